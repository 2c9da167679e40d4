package krt.wid.tour_gz.bean;

public class DeliciousFoodBean {
    private String img1;
    private String theme;
    private String title;

    public String getImg1() {
        return img1;
    }

    public String getTheme() {
        return theme;
    }

    public String getTitle() {
        return title;
    }
}

package krt.wid.tour_gz.bean.buyflow;

/** An entry of the media picker: type 0 url, 1 bitmap, 2 add-picture button, 3 add-video button. */
public class SelectImgBean {
    private Object path;
    private int type;

    public SelectImgBean(Object path, int type) {
        this.path = path;
        this.type = type;
    }

    public Object getPath() {
        return path;
    }

    public void setPath(Object path) {
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

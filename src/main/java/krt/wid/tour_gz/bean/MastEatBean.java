/*
 * Carries one page-level image url and a list of topic entries, each DataBean holding its own img,
 * a topic image, theme, title, link url and the video and VR icon strings. Every field is a String
 * with a getter only, so each stays null unless reflective parsing fills it.
 */
package krt.wid.tour_gz.bean;

import java.util.List;

/** The must-eat page: a background image and the banner topics. */
public class MastEatBean {
    private String img;
    private List<DataBean> data;

    public String getImg() {
        return img;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String img;
        private String topicImg;
        private String theme;
        private String title;
        private String url;
        private String videoIcon;
        private String vrIcon;

        public String getImg() {
            return img;
        }

        public String getTopicImg() {
            return topicImg;
        }

        public String getTheme() {
            return theme;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getVideoIcon() {
            return videoIcon;
        }

        public String getVrIcon() {
            return vrIcon;
        }
    }
}

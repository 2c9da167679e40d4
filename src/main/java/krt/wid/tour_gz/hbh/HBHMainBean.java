package krt.wid.tour_gz.hbh;

/** The story case shown in the dialog, with its VR entry. */
public class HBHMainBean {
    private VrObjBean vrObj;

    public VrObjBean getVrObj() {
        return vrObj;
    }

    public static class VrObjBean {
        private String id;
        private String img;
        private String backImg;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getBackImg() {
            return backImg;
        }
    }
}

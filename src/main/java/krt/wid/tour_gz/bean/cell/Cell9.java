/*
 * Holds values for a cell: image, info, moreImg, name, show and tagImg. It also holds a para whose
 * item has a phone value and six more strings: tjfx, gywm, yjfk, wdxx, urlAndUserPhone and
 * urlAndKrtNo. Accessors do no formatting or lookup, so each string comes back exactly as it was
 * passed in, or null if it was never set.
 */
package krt.wid.tour_gz.bean.cell;

public class Cell9 {

    private String img;
    private String info;
    private String moreImg;
    private String name;
    /**
     * show is a String, not a boolean. Boolean.parseBoolean would read "1" as false, so callers
     * must agree on the text they store here.
     */
    private String show;
    private String tagImg;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getMoreImg() {
        return moreImg;
    }

    public void setMoreImg(String moreImg) {
        this.moreImg = moreImg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public String getTagImg() {
        return tagImg;
    }

    public void setTagImg(String tagImg) {
        this.tagImg = tagImg;
    }

    private ParaBean para;

    public ParaBean getPara() {
        return para;
    }

    public void setPara(ParaBean para) {
        this.para = para;
    }
    /**
     * ParaBean keeps type apart from item; the two can be set in either order, and neither setter
     * looks at the other.
     */
    public static class ParaBean {
        private ItemBean item;
        private String type;

        public ItemBean getItem() {
            return item;
        }
        public void setItem(ItemBean item) {
            this.item = item;
        }
        public String getType() {
            return type;
        }
        public void setType(String type) {
            this.type = type;
        }
        public static class ItemBean {
            /**
             * Each of ItemBean's seven fields has its own accessors, and none are set together, so
             * a partly filled item leaves the rest null.
             */
            private String phone;
            private String tjfx;
            private String gywm;
            private String yjfk;
            private String wdxx;
            /**
             * urlAndUserPhone and urlAndKrtNo are single strings, and this class does not split
             * them into parts.
             */
            private String urlAndUserPhone;
            private String urlAndKrtNo;

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getUrlAndUserPhone() {
                return urlAndUserPhone;
            }

            public void setUrlAndUserPhone(String urlAndUserPhone) {
                this.urlAndUserPhone = urlAndUserPhone;
            }

            public String getUrlAndKrtNo() {
                return urlAndKrtNo;
            }

            public void setUrlAndKrtNo(String urlAndKrtNo) {
                this.urlAndKrtNo = urlAndKrtNo;
            }

            public String getYjfk() {
                return yjfk;
            }

            public void setYjfk(String yjfk) {
                this.yjfk = yjfk;
            }

            public String getTjfx() {
                return tjfx;
            }

            public void setTjfx(String tjfx) {
                this.tjfx = tjfx;
            }

            public String getGywm() {
                return gywm;
            }

            public void setGywm(String gywm) {
                this.gywm = gywm;
            }

            public String getWdxx() {
                return wdxx;
            }

            public void setWdxx(String wdxx) {
                this.wdxx = wdxx;
            }
        }
    }

}

/*
 * Holds a dwImg image string, a name and a ParaBean whose ItemBean carries lat and lng values. The
 * accessors only read or replace fields, so unset ones stay null.
 */
package krt.wid.tour_gz.bean.cell;

public class Cell56 {

    private String dwImg;
    private String name;
    private ParaBean para;

    public String getDwImg() {
        return dwImg;
    }

    public void setDwImg(String dwImg) {
        this.dwImg = dwImg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ParaBean getPara() {
        return para;
    }

    public void setPara(ParaBean para) {
        this.para = para;
    }

    public static class ParaBean {

        private ItemBean item;

        public ItemBean getItem() {
            return item;
        }

        public void setItem(ItemBean item) {
            this.item = item;
        }

        public static class ItemBean {

            /**
             * lat and lng are both Strings, so a caller that needs numbers must parse them and
             * handle null or malformed text itself.
             */
            private String lat;
            private String lng;

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }
        }
    }
}

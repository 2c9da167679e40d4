/*
 * Holds a named list of entries, each entry a set of string fields plus a keyword list and a
 * nested para/item pair that ends in a url string. Data moves only through getters and setters:
 * nothing is computed, parsed or checked, and every field is null until its setter runs. The outer
 * list and each entry's keyword list are stored and returned as the same references passed in, so
 * changes made through either side show up in the other.
 */
package krt.wid.tour_gz.bean.cell;

import java.util.List;

public class Cell137 {

    /**
     * Null until setList is called; an empty list and a null list are different states, and
     * callers must tell them apart themselves.
     */
    private List<ListBean> list;
    private String name;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Static nested, so instances exist without an enclosing Cell137; an entry keeps no back
     * reference to the list that holds it.
     */
    public static class ListBean {

        private String dwimg;
        /**
         * elat and elng are two separate strings with no pairing check, so one may be set while
         * the other stays null.
         */
        private String elat;
        private String elng;
        private List<String> keyword;
        private ParaBean para;
        /**
         * price, travelDays and travelNights are strings, so no numeric range or format is
         * enforced here; any arithmetic needs the caller to parse them and handle null or
         * non-numeric text.
         */
        private String price;
        private String theme;
        private String title;
        private String topicImg;
        private String travelDays;
        private String travelNights;

        public String getDwimg() {
            return dwimg;
        }

        public void setDwimg(String dwimg) {
            this.dwimg = dwimg;
        }

        public String getElat() {
            return elat;
        }

        public void setElat(String elat) {
            this.elat = elat;
        }

        public String getElng() {
            return elng;
        }

        public void setElng(String elng) {
            this.elng = elng;
        }

        public List<String> getKeyword() {
            return keyword;
        }

        public void setKeyword(List<String> keyword) {
            this.keyword = keyword;
        }

        public ParaBean getPara() {
            return para;
        }

        public void setPara(ParaBean para) {
            this.para = para;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTheme() {
            return theme;
        }

        public void setTheme(String theme) {
            this.theme = theme;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTopicImg() {
            return topicImg;
        }

        public void setTopicImg(String topicImg) {
            this.topicImg = topicImg;
        }

        public String getTravelDays() {
            return travelDays;
        }

        public void setTravelDays(String travelDays) {
            this.travelDays = travelDays;
        }

        public String getTravelNights() {
            return travelNights;
        }

        public void setTravelNights(String travelNights) {
            this.travelNights = travelNights;
        }

        /**
         * Nested two levels deep, so reaching the url takes getPara().getItem().getUrl(), and each
         * step can return null.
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

                private String url;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }
}

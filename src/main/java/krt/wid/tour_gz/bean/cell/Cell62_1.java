/*
 * Holds a name and a list of GgListBean entries. Each entry carries descriptive strings (count,
 * enterpriceNo, img, name, phone, price, region, shName) and a ParaBean with good, gsp and shop
 * fields plus a note. Every accessor only reads or replaces one field, and every field is a String
 * except the int goodnum.
 */
package krt.wid.tour_gz.bean.cell;

import java.util.List;

public class Cell62_1 {

    /**
     * The setter keeps the caller's list and the getter returns that same list, so adding to or
     * removing from it through either side changes what this bean holds. It is null until set, so
     * callers must check it before iterating.
     */
    private List<GgListBean> ggList;
    private String name;

    /**
     * Returns null, not an empty list, when setGgList has never been called.
     */
    public List<GgListBean> getGgList() {
        return ggList;
    }

    public void setGgList(List<GgListBean> ggList) {
        this.ggList = ggList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Static nested type, so entries can be created without a Cell62_1 instance and then collected
     * into the list passed to setGgList.
     */
    public static class GgListBean {

        /**
         * Held as text, so a numeric use such as summing counts across entries needs each value
         * parsed, with null entries handled.
         */
        private String count;
        private String enterpriceNo;
        private String img;
        private String name;
        /**
         * Each GgListBean has its own ParaBean reference, and nothing stops two entries from
         * sharing one object, in which case a change through one entry shows up in the other.
         */
        private ParaBean para;
        private String phone;
        private String price;
        private String region;
        private String shName;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getEnterpriceNo() {
            return enterpriceNo;
        }

        public void setEnterpriceNo(String enterpriceNo) {
            this.enterpriceNo = enterpriceNo;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getShName() {
            return shName;
        }

        public void setShName(String shName) {
            this.shName = shName;
        }

        /**
         * Every field here is independent; setting goodid, for example, does not fill or check
         * goodprice or shopid.
         */
        public static class ParaBean {

            /**
             * goodcount is a String while goodnum is an int, so both may be present with different
             * types, and the two are never kept in step by this class.
             */
            private String goodcount;
            private String goodid;
            /**
             * Defaults to 0 when never set, so an unset goodnum reads the same as an explicit
             * zero.
             */
            private int goodnum;
            /**
             * Text rather than a number, so a value such as "12.50" keeps its trailing zero, but
             * arithmetic needs parsing.
             */
            private String goodprice;
            private String goodtype;
            private String goodurl;
            private String gspid;
            private String gspname;
            private String noteDetail;
            private String shopid;
            private String shopname;

            public String getGoodcount() {
                return goodcount;
            }

            public void setGoodcount(String goodcount) {
                this.goodcount = goodcount;
            }

            public String getGoodid() {
                return goodid;
            }

            public void setGoodid(String goodid) {
                this.goodid = goodid;
            }

            public int getGoodnum() {
                return goodnum;
            }

            public void setGoodnum(int goodnum) {
                this.goodnum = goodnum;
            }

            public String getGoodprice() {
                return goodprice;
            }

            public void setGoodprice(String goodprice) {
                this.goodprice = goodprice;
            }

            public String getGoodtype() {
                return goodtype;
            }

            public void setGoodtype(String goodtype) {
                this.goodtype = goodtype;
            }

            public String getGoodurl() {
                return goodurl;
            }

            public void setGoodurl(String goodurl) {
                this.goodurl = goodurl;
            }

            public String getGspid() {
                return gspid;
            }

            public void setGspid(String gspid) {
                this.gspid = gspid;
            }

            public String getGspname() {
                return gspname;
            }

            public void setGspname(String gspname) {
                this.gspname = gspname;
            }

            public String getNoteDetail() {
                return noteDetail;
            }

            public void setNoteDetail(String noteDetail) {
                this.noteDetail = noteDetail;
            }

            public String getShopid() {
                return shopid;
            }

            public void setShopid(String shopid) {
                this.shopid = shopid;
            }

            public String getShopname() {
                return shopname;
            }

            public void setShopname(String shopname) {
                this.shopname = shopname;
            }
        }
    }
}

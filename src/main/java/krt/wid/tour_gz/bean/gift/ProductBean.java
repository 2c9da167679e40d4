/*
 * Wraps one GoodsBean, which carries a good's id, enterpriceNo, phone, state, url and a GoodItem
 * record. Every member has a getter only, so nothing here writes the fields.
 */
package krt.wid.tour_gz.bean.gift;

import krt.wid.tour_gz.bean.GoodItem;

public class ProductBean {
    private GoodsBean goods;

    public GoodsBean getGoods() {
        return goods;
    }

    public static class GoodsBean {
        private String goodsId;
        private String enterpriceNo;
        private String phone;
        /** "1" when collected */
        private String state;
        private String url;
        /**
         * Only a reference to the GoodItem record imported from krt.wid.tour_gz.bean; its contents
         * are not handled here.
         */
        private GoodItem gooditem;

        public String getGoodsId() {
            return goodsId;
        }

        public String getEnterpriceNo() {
            return enterpriceNo;
        }

        public String getPhone() {
            return phone;
        }

        public String getState() {
            return state;
        }

        public String getUrl() {
            return url;
        }

        public GoodItem getGooditem() {
            return gooditem;
        }
    }
}

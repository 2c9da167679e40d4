/*
 * Read-only container for one master card and a list of secondary cards. Master and secondary
 * entries share order id, card number, receiver name, idcard, status, stime, ftime and lasttime;
 * secondary entries add state and price. EnterpriceListBean is a separate nested record of logo,
 * lasttime and yearDays, all of them text.
 */
package krt.wid.tour_gz.bean.yearcard;

import java.util.List;

/** My year cards: the master card, the secondary cards and the merchants. */
public class YCardList {
    private MasterCardInfoBean masterCardInfo;
    /**
     * Null when absent from the source; the getter adds no empty-list default.
     */
    private List<SecondaryCardListBean> secondaryCardList;

    public MasterCardInfoBean getMasterCardInfo() {
        return masterCardInfo;
    }

    public List<SecondaryCardListBean> getSecondaryCardList() {
        return secondaryCardList;
    }

    public static class MasterCardInfoBean {
        private String orderId;
        private String cardNum;
        private String receiverName;
        private String idcard;
        private String status;
        private String stime;
        private String ftime;
        /** days left */
        private int lasttime;

        public String getOrderId() {
            return orderId;
        }

        public String getCardNum() {
            return cardNum;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public String getIdcard() {
            return idcard;
        }

        public String getStatus() {
            return status;
        }

        public String getStime() {
            return stime;
        }

        public String getFtime() {
            return ftime;
        }

        public int getLasttime() {
            return lasttime;
        }
    }

    public static class SecondaryCardListBean {
        private String orderId;
        private String cardNum;
        private String receiverName;
        private String idcard;
        private String status;
        /**
         * state sits beside status; both are text, and neither is interpreted here.
         */
        private String state;
        private String price;
        private String stime;
        private String ftime;
        /**
         * An int, like the master card's lasttime, so it reads 0 when absent.
         */
        private int lasttime;

        public String getOrderId() {
            return orderId;
        }

        public String getCardNum() {
            return cardNum;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public String getIdcard() {
            return idcard;
        }

        public String getStatus() {
            return status;
        }

        public String getState() {
            return state;
        }

        public String getPrice() {
            return price;
        }

        public String getStime() {
            return stime;
        }

        public String getFtime() {
            return ftime;
        }

        public int getLasttime() {
            return lasttime;
        }
    }

    public static class EnterpriceListBean {
        private String logo;
        /**
         * Unlike the int lasttime fields in the card beans, this one is a String, so the two
         * cannot be mixed without parsing.
         */
        private String lasttime;
        private String yearDays;

        public String getLogo() {
            return logo;
        }

        public String getLasttime() {
            return lasttime;
        }

        public String getYearDays() {
            return yearDays;
        }
    }
}

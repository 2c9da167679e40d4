/*
 * Stores one shop's delivery options together with the current choice. position, selectPrice and
 * each option's state flag are separate settable fields, so the bean does not keep them in step by
 * itself. Code that changes the choice must update all three together.
 */
package krt.wid.tour_gz.bean.buyflow;

import java.util.List;

/** The delivery options of one shop in the order form. */
public class TransportBean {
    private int position;
    private List<TransportInfo> mList;
    /**
     * A double, unlike each option's string price, so it reads 0.0 until setSelectPrice runs.
     */
    private double selectPrice;

    public List<TransportInfo> getmList() {
        return mList;
    }

    public void setmList(List<TransportInfo> mList) {
        this.mList = mList;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public double getSelectPrice() {
        return selectPrice;
    }

    public void setSelectPrice(double selectPrice) {
        this.selectPrice = selectPrice;
    }

    public static class TransportInfo {
        private String name;
        private String price;
        /**
         * False on a new object and changed only through setState.
         */
        private boolean state;

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public boolean isState() {
            return state;
        }

        public void setState(boolean state) {
            this.state = state;
        }
    }
}

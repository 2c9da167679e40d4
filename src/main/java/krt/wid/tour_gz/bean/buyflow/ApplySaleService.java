/*
 * Pairs one goods line with the return reasons offered for it. Only the reason's selected flag has
 * a setter, so the list can be marked as the user picks while the rest stays read-only.
 */
package krt.wid.tour_gz.bean.buyflow;

import java.util.List;

/** The after-sale form: the goods and the return reasons to pick from. */
public class ApplySaleService {
    private GoodsInfo goodsInfo;
    private List<ReasonListBean> reasonList;

    public GoodsInfo getGoodsInfo() {
        return goodsInfo;
    }

    public List<ReasonListBean> getReasonList() {
        return reasonList;
    }

    public static class ReasonListBean {
        private String id;
        private String reason;
        /**
         * A primitive boolean, so it starts false. setState is the only way this code changes it,
         * and nothing stops several reasons from being marked at once.
         */
        private boolean state;

        public String getId() {
            return id;
        }

        public String getReason() {
            return reason;
        }

        public boolean isState() {
            return state;
        }

        public void setState(boolean state) {
            this.state = state;
        }
    }
}

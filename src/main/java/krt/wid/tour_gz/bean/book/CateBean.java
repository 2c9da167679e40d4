/*
 * Describes one provider for booking: identity and contact fields, a lat/lng pair as Strings,
 * price and picture details, video and VR urls each with a background image, and the list of
 * bookable goods. With getters only, callers cannot change it and only reflective parsing fills
 * it.
 */
package krt.wid.tour_gz.bean.book;

import java.util.List;

/** A restaurant or hotel with its bookable goods. */
public class CateBean {
    /**
     * The spelling enterpriceNo differs from BookInfoBean's enterPriceNo, so a field-name-based
     * JSON mapping treats them as different keys.
     */
    private String enterpriceNo;
    private String shName;
    private String shareUrl;
    private String region;
    private String img;
    private String phone;
    private String servicePhone;
    private String address;
    /**
     * lat and lng are Strings; Double.parseDouble("23.1") gives 23.1, while a null value throws
     * NullPointerException and a blank one NumberFormatException.
     */
    private String lat;
    private String lng;
    private String price;
    /** picture count */
    private String num;
    private String picture;
    private String description;
    private String videoUrl;
    private String videoBackImg;
    private String vrUrl;
    private String vrBackImg;
    private List<GoodsInfo> goodsList;

    public String getEnterpriceNo() {
        return enterpriceNo;
    }

    public String getShName() {
        return shName;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getRegion() {
        return region;
    }

    public String getImg() {
        return img;
    }

    public String getPhone() {
        return phone;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public String getAddress() {
        return address;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Returns the count as text, so "3" must be parsed before arithmetic; null when absent.
     */
    public String getNum() {
        return num;
    }

    public String getPicture() {
        return picture;
    }

    public String getDescription() {
        return description;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoBackImg() {
        return videoBackImg;
    }

    public String getVrUrl() {
        return vrUrl;
    }

    public String getVrBackImg() {
        return vrBackImg;
    }

    public List<GoodsInfo> getGoodsList() {
        return goodsList;
    }

    public static class GoodsInfo {
        private String id;
        private String goodsName;
        private String goodsPic;
        /**
         * goodsPrice is a String, unlike BookInfoBean's int goodsCount, so a price must be parsed
         * before a total can be worked out.
         */
        private String goodsPrice;
        /**
         * goodsStatus is an int, so a goods entry missing the key reads 0.
         */
        private int goodsStatus;

        public String getId() {
            return id;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsPic() {
            return goodsPic;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public int getGoodsStatus() {
            return goodsStatus;
        }
    }
}

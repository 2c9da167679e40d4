/*
 * Read-only order summary: receiver name, id card and mobile, a card-types string and a total
 * price. Every field is a String, so the total must be parsed before any arithmetic.
 */
package krt.wid.tour_gz.bean.yearcard.ja_yearcard;

public class JAOrderinfoBean {
    private String receiverName;
    private String receiverIdCard;
    private String receiverMobile;
    private String cardTypsStr;
    private String totalPrice;

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverIdCard() {
        return receiverIdCard;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public String getCardTypsStr() {
        return cardTypsStr;
    }

    public String getTotalPrice() {
        return totalPrice;
    }
}

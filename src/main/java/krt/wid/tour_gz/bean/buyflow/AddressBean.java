/*
 * Carries a recipient's id, name, phone and area text through getters only, so any field never
 * filled reads as null.
 */
package krt.wid.tour_gz.bean.buyflow;

/** The delivery address chosen for an order. */
public class AddressBean {
    private String id;
    private String trueName;
    private String mobile;
    private String area_info;

    public String getId() {
        return id;
    }

    public String getTrueName() {
        return trueName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getArea_info() {
        return area_info;
    }
}

/*
 * Holds display values for a profile-style cell: image references, nickname, signature, QR code,
 * state, and a nested para that pairs a type string with an item. Each accessor reads or writes a
 * single field with no checks or conversion, so a property that was never set stays null. The
 * nested beans are held by reference, so edits made through a returned ParaBean show up in this
 * object.
 */
package krt.wid.tour_gz.bean.cell;

public class Cell121 {
    private String backgroundImg;
    private String loginImg;
    private String nickname;
    private ParaBean para;
    private String profilePicture;
    private String qrcode;
    private String scanImg;
    private String settingImg;
    private String signature;
    /**
     * state is kept as free text, and nothing in this class restricts or interprets its values.
     */
    private String state;

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public String getLoginImg() {
        return loginImg;
    }

    public void setLoginImg(String loginImg) {
        this.loginImg = loginImg;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public ParaBean getPara() {
        return para;
    }

    public void setPara(ParaBean para) {
        this.para = para;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getScanImg() {
        return scanImg;
    }

    public void setScanImg(String scanImg) {
        this.scanImg = scanImg;
    }

    public String getSettingImg() {
        return settingImg;
    }

    public void setSettingImg(String settingImg) {
        this.settingImg = settingImg;
    }

    /**
     * ParaBean is static, so it can be built on its own without a Cell121 instance; type is stored
     * as given and is never checked against item.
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

        /**
         * ItemBean declares no fields, so an item attached here carries no values of its own.
         */
        public static class ItemBean {
        }
    }
}

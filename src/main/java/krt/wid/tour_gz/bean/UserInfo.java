/*
 * Holds a session token and the user's profile (UserVOBean), which in turn holds numeric krtNo,
 * imId, an environment type, nickname, phone, profile picture, signature, tag and a list of
 * labels. Every level has setters, so a profile edit can change one field in place on the loaded
 * object.
 */
package krt.wid.tour_gz.bean;

import java.util.List;

/** The logged-in user (login JSON), kept in preferences as JSON. */
public class UserInfo {
    /**
     * token is a plain String; null means none was set, and nothing here checks its form.
     */
    private String token;
    /**
     * userVo is null until set, so calling getUserVo().getNickname() on a bare UserInfo throws
     * NullPointerException.
     */
    private UserVOBean userVo;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public UserVOBean getUserVo() {
        return userVo;
    }

    public void setUserVo(UserVOBean userVo) {
        this.userVo = userVo;
    }

    public static class UserVOBean {
        /**
         * krtNo is an int, so an absent key gives 0, which cannot be told apart from a real 0.
         */
        private int krtNo;
        private String imId;
        /** account environment: test, beta or prod */
        private String type;
        private String nickname;
        private String phone;
        private String profilePicture;
        private String signature;
        private String tag;
        private List<LabelListBean> labelList;

        public int getKrtNo() {
            return krtNo;
        }

        public void setKrtNo(int krtNo) {
            this.krtNo = krtNo;
        }

        public String getImId() {
            return imId;
        }

        public void setImId(String imId) {
            this.imId = imId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getProfilePicture() {
            return profilePicture;
        }

        public void setProfilePicture(String profilePicture) {
            this.profilePicture = profilePicture;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        /**
         * Returns the stored list itself, so adding to it changes this user's labels.
         */
        public List<LabelListBean> getLabelList() {
            return labelList;
        }

        public void setLabelList(List<LabelListBean> labelList) {
            this.labelList = labelList;
        }

        /**
         * Carries its own type field, separate from UserVOBean.type; the two Strings share a name
         * but hold independent values.
         */
        public static class LabelListBean {
            private String labelName;
            private String type;

            public String getLabelName() {
                return labelName;
            }

            public void setLabelName(String labelName) {
                this.labelName = labelName;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}

/*
 * Models one post: author krtNo, nickname and profile picture, an address, text, insert time, a
 * video url with cover image, nine separate image slots and lists of LikeVosBean and
 * CommentVosBean. The outer fields have only getters, so only reflective parsing sets them, while
 * the nested like and comment beans have setters so entries can also be built in code.
 */
package krt.wid.tour_gz.bean;

import java.util.List;

/** A moments post with its likes and comments. */
public class TalkBean {
    /**
     * id and krtNo are ints, so a missing key reads as 0 rather than null.
     */
    private int id;
    private int krtNo;
    private String nickname;
    private String profilePicture;
    private String address;
    private String description;
    private String insertTime;
    private String videoUrl;
    private String videoImg;
    /**
     * Images are nine separate fields rather than a list, so gathering them means reading img1 to
     * img9 in turn and checking each for null, since an absent slot stays null.
     */
    private String img1;
    private String img2;
    private String img3;
    private String img4;
    private String img5;
    private String img6;
    private String img7;
    private String img8;
    private String img9;
    private List<LikeVosBean> likeVos;
    private List<CommentVosBean> commentVos;

    public int getId() {
        return id;
    }

    public int getKrtNo() {
        return krtNo;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public String getAddress() {
        return address;
    }

    public String getDescription() {
        return description;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public String getImg1() {
        return img1;
    }

    public String getImg2() {
        return img2;
    }

    public String getImg3() {
        return img3;
    }

    public String getImg4() {
        return img4;
    }

    public String getImg5() {
        return img5;
    }

    public String getImg6() {
        return img6;
    }

    public String getImg7() {
        return img7;
    }

    public String getImg8() {
        return img8;
    }

    public String getImg9() {
        return img9;
    }

    /**
     * Returns null, not an empty list, when the input had no likeVos key.
     */
    public List<LikeVosBean> getLikeVos() {
        return likeVos;
    }

    public List<CommentVosBean> getCommentVos() {
        return commentVos;
    }

    /**
     * One like entry, identified by krtNo with the liker's nickname and profile picture for
     * display.
     */
    public static class LikeVosBean {
        private int krtNo;
        private String nickname;
        private String phone;
        private String profilePicture;

        public int getKrtNo() {
            return krtNo;
        }

        public void setKrtNo(int krtNo) {
            this.krtNo = krtNo;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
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
    }

    /**
     * One comment; momentsId and replyId are ints here, whereas PushReceiveBean keeps momentsId
     * and replyId as Strings, so matching a push message to a comment needs a conversion on one
     * side.
     */
    public static class CommentVosBean {
        private int id;
        private int momentsId;
        private int replyId;
        private int krtNo;
        private String nickname;
        private String profilePicture;
        private String comment;

        /**
         * id has no setter, so a comment built in code keeps id 0.
         */
        public int getId() {
            return id;
        }

        public int getMomentsId() {
            return momentsId;
        }

        public void setMomentsId(int momentsId) {
            this.momentsId = momentsId;
        }

        public int getReplyId() {
            return replyId;
        }

        public void setReplyId(int replyId) {
            this.replyId = replyId;
        }

        public int getKrtNo() {
            return krtNo;
        }

        public void setKrtNo(int krtNo) {
            this.krtNo = krtNo;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getProfilePicture() {
            return profilePicture;
        }

        public void setProfilePicture(String profilePicture) {
            this.profilePicture = profilePicture;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }
    }
}

/*
 * Holds one moments notification: who acted (nickname and profile picture), when, which post and
 * reply, the comment text, a url and a read flag. All fields are mutable, so a stored message can
 * be loaded, marked read with setReader(true) and saved again.
 */
package krt.wid.tour_gz.bean;

/** A moments push message, kept in preferences as JSON. */
public class PushReceiveBean {
    /** 1005 like, 1006 comment, 1007 reply */
    private int type;
    private String time;
    private String momentsId;
    private String replyId;
    private String nickname;
    private String profilePicture;
    private String comment;
    private String url;
    /**
     * reader starts false, so a freshly built message, or a parsed one without this key, counts as
     * unread until setReader(true).
     */
    private boolean reader;

    /**
     * Returns 0 when the type was never set, which matches none of the three listed codes.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMomentsId() {
        return momentsId;
    }

    public void setMomentsId(String momentsId) {
        this.momentsId = momentsId;
    }

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isReader() {
        return reader;
    }

    public void setReader(boolean reader) {
        this.reader = reader;
    }
}

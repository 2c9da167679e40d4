package krt.wid.tour_gz.bean;

/** The WeChat account returned by the WeChat login. */
public class WxInfo {
    private String unionid;
    private String nickname;
    private String headimgurl;

    public String getUnionid() {
        return unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}

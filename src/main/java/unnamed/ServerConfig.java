/*
 * Gathers the app's server roots, fixed parameters and storage folder names as static members, and
 * builds request URLs by joining a root with a path. Every URL builder passes its root through
 * local, so one system property can send all of them to another server without touching the
 * constants.
 */
package unnamed;

/**
 * 全局配置中心 - 管理服务器地址、系统参数、存储路径等
 */
public class ServerConfig {

    // 开发环境
    public static final String envTest = "test";
    // 生产环境
    public static final String envProd = "prod";
    // 测试环境
    public static final String envBeta = "beta";

    /**
     * baseUrl starts empty and changes only by outside assignment; while it is empty, local
     * returns it as is, so apiUrl("a") yields just "a".
     */
    public static String baseUrl = "";
    /**
     * apiBaseFormat, groupQrPageUrl and groupSharePageUrl each contain one %s, so they need
     * String.format before use; nothing in this class fills them.
     */
    public static String apiBaseFormat = "https://www.tour-service.example/tour-api-%s/api/";
    public static final String qrCodeUrl = "http://www.wx-portal.example/gzly-wxweb/weixin/qrcode?";
    public static final String weatherUrl = "https://api.seniverse.com/v3/weather/now.json?key=YOUR_API_KEY&location=ganzhou&language=zh-Hans&unit=c";
    public static final int pageSize = 10;
    public static final String smsCode = "sms001";//短信模板code
    public static final int notifyAppId = 10001;//推送
    public static final String beaconUuid = "B9407F30-F5F8-466E-AFF9-25556B57FE6D";//信标的UUID
    public static final String wechatOriginId = "YOUR_WECHAT_ORIGINAL_ID";//微信公众号原始ID
    public static final String smsTemplateKey = "smsTpl:YOUR_SMS_TEMPLATE_KEY";//短信模板key
    public static final String certFingerprint = "EE:36:2B:23:C9:D0:0B:DC:8A:D1:95:1F:27:C6:32:98:C0:54:FC:69";
    public static final String groupQrPageUrl = "http://www.tour-service.example/tour-api-%s/static/group/qcysz.html";
    public static final String groupSharePageUrl = "https://www.tour-service.example/tour-api-%s/static/group/qfb.html?groupId=";

    /**
     * sessionToken and deviceToken are mutable statics shared by every caller, both starting
     * empty.
     */
    public static String sessionToken = "";//Session校验凭证
    public static String deviceToken = "";//推送凭证



    private static final String apiRoot="http://www.sc-service.example/sc-api/api/";
    /** 视频文件存储目录 */
    public static final String videoDir= "krt.wid.tour_ja".replace("krt.wid.","")+"/video";
    /** 图片文件存储目录 */
    public static final String imageDir="krt.wid.tour_ja".replace("krt.wid.","")+"/image";
    /**
     * With the system property tour.server set (e.g. "http://127.0.0.1:43210"), returns url with its
     * scheme://host[:port] replaced by that value, so every host the code names points at this
     * machine; unset, url is returned unchanged.
     */
    public static String local(String url) {
        String server = System.getProperty("tour.server");
        int host = url == null ? -1 : url.indexOf("://");
        if (server == null || host < 0) return url;
        int path = url.indexOf('/', host + 3);
        return server + (path < 0 ? "" : url.substring(path));
    }
    public static String apiUrl(String uri){
        return local(baseUrl)+uri;
    }
    public static String momentsUrl(String uri){
        return local(apiRoot)+"moments/"+uri;
    }
    public static String userUrl(String uri){
        return local(apiRoot)+"user/"+uri;
    }
    /**
     * groupUserUrl builds on baseUrl like apiUrl, while the other builders build on apiRoot, so
     * the two groups can point at different servers when tour.server is unset.
     */
    public static String groupUserUrl(String uri){return local(baseUrl)+"group/user/"+uri;}
    public static String friendUrl(String uri){
        return local(apiRoot)+"friend/"+uri;
    }
    public static String smsUrl(String uri){
        return local(apiRoot)+"sms/"+uri;
    }
    public static String pushUrl(String uri){
        return local(apiRoot)+"push/"+uri;
    }
    public static String solrUrl(String uri){
        return local(apiRoot)+"solr/"+uri;
    }
    public static String qrCodeApiUrl(String uri){
        return local(apiRoot)+"qrcode/"+uri;
    }
    public static String uploadUrl(){
        return local(apiRoot)+"upload";
    }
    public static String batchUploadUrl(){
        return local(apiRoot)+"batchUpload";
    }
}

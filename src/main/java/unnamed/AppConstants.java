/*
 * Holds fixed build and app settings as compile-time constants: a release build with debugging
 * off, version code and name, package name, the addresses of the version file, download page and
 * splash image, the language, and identifiers for outside services.
 */
package unnamed;

/**
 * app constants.
 */

public final class AppConstants {
    public static final String  BUILD_TYPE          = "release";
    public static final boolean DEBUG               = false;
    public static final int     VERSION_CODE        = 9;
    public static final String  VERSION_NAME        = "1.3.5";
    /**
     * PermissionConstants builds its push-message permission name from this value, so changing it
     * changes that permission string too.
     */
    public static final String  PACKAGE_NAME        = "krt.wid.tour_ja";
    public static final String  VERSION_JSON_URL    = "http://203.0.113.10:8887/appCenter/upload/json/version-jazzily.json";
    public static final String  DOWNLOAD_PAGE_URL   = "https://apps.example/appCenter/downPage/seeUI?pid=75";
    public static final String  SPLASH_IMAGE_URL    = "http://cdn.example/jaic_launcher.png";
    public static final String  LANGUAGE            = "ja";
    public static final String  QQ_APP_ID             = "YOUR_QQ_APP_ID";
    public static final String  WECHAT_APP_ID       = "YOUR_WECHAT_APP_ID";
    public static final String  GROUP_CODE          = "YOUR_GROUP_CODE";
    public static final String  ACCOUNT_ID          = "YOUR_ACCOUNT_ID";

}

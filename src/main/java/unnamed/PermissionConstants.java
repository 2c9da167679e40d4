/*
 * Derives the custom push-message permission name by appending a fixed suffix to
 * AppConstants.PACKAGE_NAME.
 */
package unnamed;

/**
 * permission constants.
 */
public final class PermissionConstants {
    public static final class JPushPermission {
        //极光推送权限自定义
        public static final String JPUSH_PERMISSION = AppConstants.PACKAGE_NAME + ".permission.JPUSH_MESSAGE";
    }
}

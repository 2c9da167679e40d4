/*
 * Routes messages to android.util.Log at info, verbose, debug or error level. Each message is
 * written only when ConfigHolder reports logging enabled. The one-argument overloads use the fixed
 * tag "BaseModule" and delegate to the two-argument versions.
 */
package unnamed;

import android.util.Log;

/**
 * 功能描述: 日志打印
 */

public class BaseLogger {

    private static final String tag = "BaseModule";

    public static void info(String tag, String str) {
        // The flag is read again on every call, so switching it takes effect for the next message.
        if (ConfigHolder.getInstance().isLogEnabled()) {
            Log.i(tag, str);
        }

    }

    public static void verbose(String tag, String str) {
        if (ConfigHolder.getInstance().isLogEnabled()) {
            Log.v(tag, str);
        }

    }

    public static void debug(String tag, String str) {
        if (ConfigHolder.getInstance().isLogEnabled()) {
            Log.d(tag, str);
        }

    }

    public static void error(String tag, String str) {
        if (ConfigHolder.getInstance().isLogEnabled()) {
            Log.e(tag, str);
        }

    }

    public static void info(String str) {
        info(tag, str);
    }

    public static void verbose(String str) {
        verbose(tag, str);
    }

    public static void debug(String str) {
        debug(tag, str);
    }

    public static void error(String str) {
        error(tag, str);
    }
}

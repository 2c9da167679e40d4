/*
 * Turns a duration in milliseconds into an mm:ss string by reading the minute and second fields of
 * a UTC calendar set to that many milliseconds.
 */
package unnamed;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TimeFormatter {
    /** 格式化持续时间 */
    public static String formatDuration(long elapsed) {
        // UTC keeps the local time zone offset from shifting the minute field.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.setTime(new Date(elapsed));

        double minute = calendar.get(Calendar.MINUTE);
        double second = calendar.get(Calendar.SECOND);

        DecimalFormat df = new DecimalFormat("00");
        // For example, 125000 ms gives 02:05; hours are dropped, so 3725000 ms also gives 02:05.
        return df.format(minute) + ":" + df.format(second);
    }
}

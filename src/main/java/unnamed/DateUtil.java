/*
 * Static date helpers on SimpleDateFormat with pattern "yyyy-MM-dd" in the default locale and time
 * zone, creating a new formatter on each call. They also build a Chinese weekday label, a relative
 * "time ago" label and a day count between two dates. Parse failures print the stack trace and
 * return -1 or null instead of throwing.
 */
package unnamed;

import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtil {
	public static String today(){
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		return  formatter.format(new Date());
	}

	public static String formatDate(Date target){
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		return  formatter.format(target);
	}

	public static long parseTimeMillis(String formatDate){
		SimpleDateFormat formatter=new SimpleDateFormat("yyyy-MM-dd");
		try {
			return formatter.parse(formatDate).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// -1 marks a failed parse, so callers must test for it before using the result.
		return -1;
	}

	public static String yesterday(){
		Calendar calendar=Calendar.getInstance();
		// Calendar.add rolls month and year over, so on 1 March this yields the last day of
		// February.
		calendar.add(Calendar.DAY_OF_MONTH,-1);
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		return formatter.format(calendar.getTime());
	}

	public static String tomorrow(){
		Calendar calendar=Calendar.getInstance();
		calendar.add(Calendar.DAY_OF_MONTH,1);
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		return formatter.format(calendar.getTime());
	}

	public static String lastMonth(){
		Calendar calendar=Calendar.getInstance();
		// Adding months clamps the day, e.g. 31 March minus one month gives 28 or 29 February.
		calendar.add(Calendar.MONTH,-1);
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		return formatter.format(calendar.getTime());
	}

	public static String nextMonth(){
		Calendar calendar=Calendar.getInstance();
		calendar.add(Calendar.MONTH,1);
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		return formatter.format(calendar.getTime());
	}

	public static String chineseWeekday() {
		Calendar calendar = Calendar.getInstance();
		// Only this method fixes the zone to GMT+8; the other helpers use the device default.
		calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday and is mapped to 日 and 一 to 六, then
		// prefixed with 周.
		String weekday=String.valueOf(calendar.get(Calendar.DAY_OF_WEEK));
		if("1".equals(weekday)){
			weekday="日";
		}else if("2".equals(weekday)){
			weekday="一";
		}else if("3".equals(weekday)){
			weekday="二";
		}else if("4".equals(weekday)){
			weekday="三";
		}else if("5".equals(weekday)){
			weekday="四";
		}else if("6".equals(weekday)){
			weekday="五";
		}else if("7".equals(weekday)){
			weekday="六";
		}
		return "周"+weekday;
	}

	/**
	 * 获取距现在的描述
	 */
	public static String describeTimeAgo(long timeMill) {
		// Seconds elapsed; integer division already drops the fraction before floor is applied.
		int offset = (int)Math.floor((System.currentTimeMillis() - timeMill) / 1000L);
		String value = null;
		// On the same calendar day, e.g. 30 s gives "1分钟前", 150 s gives "2分钟前" and 7300 s gives
		// "2小时前"; a negative offset also falls in the first case.
		if(DateUtils.isToday(timeMill)) {
			if (offset < 60) value = "1分钟前";
			else if (offset >= 60 && offset < 3600) value = offset / 60 + "分钟前";
			else if (offset >= 3600 && offset < 24 * 60 * 60) value = (int) Math.floor(offset / 3600) + "小时前";
		}else if (offset <24*60*60){
			// Reached when timeMill is not today but under 86400 s ago.
			value = "昨天";
		}else {
			// Whole days plus one, added before string concatenation, e.g. 90000 s gives 1 + 1, so
			// "2天前".
			value = (int) Math.ceil(offset / 86400)+1 + "天前";
		}
		return value;
	}

	/**
	 * 计算两个日期天数差
	 */
	public static int daysBetween(Date start, Date end){
		Calendar cal = Calendar.getInstance();
		cal.setTime(start);
		Calendar nowCal = Calendar.getInstance();
		nowCal.setTime(end);

		long time1 = cal.getTime().getTime();
		long time2 = nowCal.getTime().getTime();
		// Truncated whole 24-hour spans; nowCal is then moved back that many days plus one and
		// compared by day of month. E.g. 1 Jan 10:00 to 3 Jan 09:00 is 1 span, nowCal lands on 1
		// Jan, so 2 is returned; 1 Jan 00:00 to 3 Jan 00:00 is 2 spans, nowCal lands on 31 Dec, so
		// 2.
		int between_days = (int) ((time2 - time1) / (1000*3600*24));
		nowCal.add(Calendar.DAY_OF_MONTH, -between_days);
		nowCal.add(Calendar.DAY_OF_MONTH, -1);
		if(cal.get(Calendar.DAY_OF_MONTH) == nowCal.get(Calendar.DAY_OF_MONTH)){
			return between_days + 1;
		}
		return between_days + 0;
	}

	/**
	 * 日期转换
	 */
	public static Date parseDate(String strDate){
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		try {
			// Returns null on a parse error, so callers must check before use.
			return simpleDateFormat.parse(strDate);
		} catch (ParseException e) {
			e.printStackTrace();
			return null;
		}
	}

}

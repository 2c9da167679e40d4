/*
 * Builds styled SpannableStrings for prices and labels by putting size, bold and colour spans on
 * character ranges found from the ends of the string or from the fullwidth yen sign. Sizes 11 and
 * 16 are in dp because the dip flag is true, while formatYuanSize takes pixels. An empty string
 * throws in every method except makeBold.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

/**
 * Use to format and provide specific span functions to build up specific style SpannableString
 */
public class SpanFormatter {

	/**
	 * Shrinks the first and last characters to 11dp and makes all but the last bold, so "X12Y"
	 * gets a small X and Y with X12 bold.
	 */
	public static SpannableString formatPriceTag(String msg){
		SpannableString spannableString = new SpannableString(msg);
		spannableString.setSpan(new AbsoluteSizeSpan(11,true),0,1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new AbsoluteSizeSpan(11,true),msg.length()-1,msg.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new StyleSpan(Typeface.BOLD),0,msg.length()-1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}

	public static SpannableString makeBold(String msg){
		SpannableString spannableString = new SpannableString(msg);
		spannableString.setSpan(new StyleSpan(Typeface.BOLD),0,msg.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}

	/**
	 * Unlike formatPriceTag, the bold span covers the whole string, including the shrunk first
	 * character.
	 */
	public static  SpannableString makeBoldWithSmallFirst(String msg){
		SpannableString spannableString = new SpannableString(msg);
		spannableString.setSpan(new AbsoluteSizeSpan(11,true),0,1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new StyleSpan(Typeface.BOLD),0,msg.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}

	/**
	 * All characters but the last are drawn in #ff3800 and only the last is shrunk to 11dp; empty
	 * input gives a start of -1 and setSpan throws.
	 */
	public static SpannableString highlightLastRed(String msg){

		SpannableString s=new SpannableString(msg);
		s.setSpan(new AbsoluteSizeSpan(11,true),msg.length()-1,msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		s.setSpan(new ForegroundColorSpan(Color.parseColor("#ff3800")),0,msg.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		return s;
	}

	/**
	 * 格式化金额
	 */
	public static SpannableString formatYuan(String str){
		SpannableString s=new SpannableString(str);
		// Both spans run from the first U+FFE5 to the end, so text before it keeps its style;
		// without that character indexOf returns -1 and setSpan throws.
		s.setSpan(new AbsoluteSizeSpan(16,true),str.indexOf("\uffe5"),str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		s.setSpan(new ForegroundColorSpan(Color.parseColor("#ff3800")),str.indexOf("\uffe5"),str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return s;
	}

	public static SpannableString formatYuanSize(String str,int size){
		SpannableString s=new SpannableString(str);
		// Same range as formatYuan, but size is taken in pixels because the dip flag is false.
		s.setSpan(new AbsoluteSizeSpan(size,false),str.indexOf("\uffe5"),str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		s.setSpan(new ForegroundColorSpan(Color.parseColor("#ff3800")),str.indexOf("\uffe5"),str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return s;
	}
}

/*
 * Maps a point in screen pixels to the scenic spot whose box contains it. Each box is written in a
 * 1080x1920 reference layout and scaled to the real screen through scaleX and scaleY before
 * comparing, so the hit areas follow the device size. findScenic tests the boxes in a fixed order
 * and returns the first one that holds the point, or DEFAULT when none does.
 */
package krt.wid.tour_gz.view.map;

import android.app.Activity;
import android.content.Context;

import unnamed.ScreenUtil;

/**
 * 寻找景点，判断坐标
 */

public class ScenicHelper {

	/**
	 * Must be an Activity, because the scaling methods cast it to one to read the screen size; any
	 * other Context makes that cast throw.
	 */
	private Context context;

	public ScenicHelper(Context context){
		this.context = context;
	}

	/**
	 * Multiplies before dividing so integer truncation happens only once; e.g. on a 720-pixel-wide
	 * screen scaleWidth(550) = 550*720/1080 = 366.
	 */
	private int scaleWidth(int input){
		return input * ScreenUtil.getScreenWidth((Activity)context) / 1080;
	}

	/**
	 * Same scaling against the 1920 reference height, so a reference value above 1920 maps past
	 * the bottom of the screen.
	 */
	private int scaleHeight(int input){
		return input * ScreenUtil.getScreenHeight((Activity)context) / 1920;
	}

	public int scaleX(int input){
		return scaleWidth(input);
	}

	public int scaleY(int input){
		return scaleHeight(input);
	}

	/**
	 * 判断该点属于某一景点
	 * @param x x坐标
	 * @param y y坐标
	 * @return 景点
	 */
	public Scenic findScenic(int x, int y){
		// Bounds are inclusive and some boxes overlap, so test order decides the result: the
		// reference point (300, 1840) lies in both the SBS and DNJQ boxes, and SBS wins because it
		// is tested first. Negative reference values place a box partly or fully left of the
		// screen edge.
		if (x >= scaleX(550) && x <= scaleX(850) && y >= scaleY(855) && y <= scaleY(1155))
			return Scenic.RJGHG;
		if (x >= scaleX(650) && x <= scaleX(950) && y >= scaleY(580) && y <= scaleY(854))
			return Scenic.SCTTZ;
		if (x >= scaleX(480) && x <= scaleX(780) && y >= scaleY(355) && y <= scaleY(579))
			return Scenic.NDCWF;
		if (x >= scaleX(315) && x <= scaleX(615) && y >= scaleY(1265) && y <= scaleY(1565))
			return Scenic.HCHXY;
		if (x >= scaleX(255) && x <= scaleX(555) && y >= scaleY(1566) && y <= scaleY(1866))
			return Scenic.SBS;
		if (x >= scaleX(25) && x <= scaleX(325) && y >= scaleY(1825) && y <= scaleY(2025))
			return Scenic.DNJQ;
		if (x >= scaleX(-175) && x <= scaleX(125) && y >= scaleY(1524) && y <= scaleY(1824))
			return Scenic.LNGXWW;
		if (x >= scaleX(150) && x <= scaleX(450) && y >= scaleY(710) && y <= scaleY(1110))
			return Scenic.YDPSMC;
		if (x >= scaleX(385) && x <= scaleX(530) && y >= scaleY(505) && y <= scaleY(655))
			return Scenic.SLWHFJQ;
		if (x >= scaleX(175) && x <= scaleX(325) && y >= scaleY(555) && y <= scaleY(705))
			return Scenic.XGSQGB;
		if (x >= scaleX(-700) && x <= scaleX(-300) && y >= scaleY(1146) && y <= scaleY(1234))
			return Scenic.CYYL;
		if (x >= scaleX(-600) && x <= scaleX(-250) && y >= scaleY(1325) && y <= scaleY(1525))
			return Scenic.DYYS;
		if (x >= scaleX(-495) && x <= scaleX(-345) && y >= scaleY(905) && y <= scaleY(1055))
			return Scenic.SYDS;
		if (x >= scaleX(-405) && x <= scaleX(-255) && y >= scaleY(835) && y <= scaleY(985))
			return Scenic.BSZ;
		if (x >= scaleX(-305) && x <= scaleX(-155) && y >= scaleY(905) && y <= scaleY(1055))
			return Scenic.HLSSJ;
		if (x >= scaleX(-395) && x <= scaleX(-245) && y >= scaleY(995) && y <= scaleY(1145))
			return Scenic.WZF;
		if (x >= scaleX(-140) && x <= scaleX(-10) && y >= scaleY(790) && y <= scaleY(940))
			return Scenic.BHL;
		if (x >= scaleX(-85) && x <= scaleX(65) && y >= scaleY(941) && y <= scaleY(1035))
			return Scenic.WLKJFQY;
		if (x >= scaleX(66) && x <= scaleX(180) && y >= scaleY(845) && y <= scaleY(995))
			return Scenic.GXKJWHC;
		// The else belongs only to this last test, but every earlier match returns, so DEFAULT
		// comes back whenever no box holds the point.
		if (x >= scaleX(-75) && x <= scaleX(75) && y >= scaleY(1036) && y <= scaleY(1140))
			return Scenic.TTY;
		else
			return Scenic.DEFAULT;
	}

	public enum Scenic{
		TTY,
		WLKJFQY,
		BHL,
		BSZ,
		SYDS,
		WZF,
		HLSSJ,
		GXKJWHC,
		CYYL,
		DYYS,
		DNJQ,
		LNGXWW,
		YDPSMC,
		XGSQGB,
		SLWHFJQ,
		HCHXY,
		SCTTZ,
		NDCWF,
		SBS,
		RJGHG,
		DEFAULT
	}

}

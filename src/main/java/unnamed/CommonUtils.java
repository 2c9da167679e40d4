package unnamed;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import krt.wid.tour_gz.adapter.MapAppAdapter;
import krt.wid.tour_gz.bean.LngLat;

/**
 * The app's shared helpers: design-size scaling, phone calls and numbers, map navigation,
 * amounts, dates, drawables and small file jobs.
 */
public class CommonUtils {

    /** Width of the design drawings that sizes in the code are taken from. */
    private static final int DESIGN_WIDTH = 750;

    private static final String[] MAP_PACKAGES = {"com.baidu.BaiduMap", "com.autonavi.minimap", "com.tencent.map"};

    /** Scales a size from the 750-px-wide design to the screen width. */
    public static int scaleDesignPx(int px) {
        return Resources.getSystem().getDisplayMetrics().widthPixels * px / DESIGN_WIDTH;
    }

    public static int convertDpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static boolean isLargeScreen(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isValidPhoneNumber(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /** Calls straight away when CALL_PHONE is granted, else opens the dialer with the number. */
    public static void callPhoneWithPermission(Context context, String phone) {
        boolean granted = ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED;
        context.startActivity(new Intent(granted ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /** 13812345678 becomes 138****5678; anything else is returned as it is. */
    public static String maskPhone(String phone) {
        return phone == null ? null : phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    /** 110101199001011234 becomes 1101****1234; anything else is returned as it is. */
    public static String maskIdCard(String idCard) {
        return idCard == null ? null : idCard.replaceAll("(\\d{4})\\d{10}(\\d{4})", "$1****$2");
    }

    /**
     * Offers the installed map apps (Baidu, Amap, Tencent) for a route from {@code from} to the
     * destination; with none installed a geo: link is opened. Coordinates are Baidu's bd09ll.
     */
    public static void openMapNavigation(final Context context, final LatLng from, final double lat, final double lng) {
        List<AppUtils.AppInfo> apps = new ArrayList<>();
        for (String pkg : MAP_PACKAGES) {
            if (AppUtils.isAppInstalled(pkg)) {
                apps.add(AppUtils.getAppInfo(pkg));
            }
        }
        if (apps.isEmpty()) {
            Intent geo = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + lat + "," + lng + "?q=" + lat + "," + lng));
            if (geo.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(geo);
            } else {
                ToastUtil.showToast(context, "未安装地图应用");
            }
            return;
        }
        if (apps.size() == 1) {
            startMapApp(context, apps.get(0).getPackageName(), from, lat, lng);
            return;
        }
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new GridLayoutManager(context, apps.size()));
        MapAppAdapter adapter = new MapAppAdapter(apps);
        list.setAdapter(adapter);
        final AlertDialog dialog = new AlertDialog.Builder(context).setTitle("选择地图").setView(list).create();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dialog.dismiss();
                startMapApp(context, ((AppUtils.AppInfo) adapter.getItem(position)).getPackageName(), from, lat, lng);
            }
        });
        dialog.show();
    }

    private static void startMapApp(Context context, String pkg, LatLng from, double lat, double lng) {
        String app = context.getPackageName();
        String uri;
        if (pkg.equals(MAP_PACKAGES[0])) {
            uri = "baidumap://map/direction?origin=latlng:" + from.latitude + "," + from.longitude + "|name:我的位置"
                    + "&destination=latlng:" + lat + "," + lng + "|name:目的地&coord_type=bd09ll&mode=driving&src=" + app;
        } else {
            // Amap and Tencent maps take GCJ-02 coordinates.
            LngLat start = MapCoordinateConverter.decodeFromBd09(new LngLat(from.longitude, from.latitude));
            LngLat end = MapCoordinateConverter.decodeFromBd09(new LngLat(lng, lat));
            if (pkg.equals(MAP_PACKAGES[1])) {
                uri = "amapuri://route/plan/?sourceApplication=" + app + "&slat=" + start.getLantitude() + "&slon="
                        + start.getLongitude() + "&sname=我的位置&dlat=" + end.getLantitude() + "&dlon=" + end.getLongitude()
                        + "&dname=目的地&dev=0&t=0";
            } else {
                uri = "qqmap://map/routeplan?type=drive&from=我的位置&fromcoord=" + start.getLantitude() + ","
                        + start.getLongitude() + "&to=目的地&tocoord=" + end.getLantitude() + "," + end.getLongitude()
                        + "&referer=" + app;
            }
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(pkg);
        context.startActivity(intent);
    }

    public static double addAmounts(String a, String b) {
        return new BigDecimal(a).add(new BigDecimal(b)).doubleValue();
    }

    public static double multiplyAmounts(String a, String b) {
        return new BigDecimal(a).multiply(new BigDecimal(b)).doubleValue();
    }

    /** Two decimals, e.g. 1.5 gives "1.50". */
    public static String formatPrice(double value) {
        return new DecimalFormat("0.00").format(value);
    }

    /** "yyyy-MM-dd HH:mm:ss" text to "HH:mm". */
    public static String toHourMinute(String time) {
        return reformat(time, "HH:mm");
    }

    /** "yyyy-MM-dd HH:mm:ss" text to "MM-dd HH:mm". */
    public static String toMonthDayTime(String time) {
        return reformat(time, "MM-dd HH:mm");
    }

    /** "yyyy-MM-dd HH:mm:ss" text to how long ago it was, as DateUtil.describeTimeAgo words it. */
    public static String formatTimeAgo(String time) {
        Date date = parseDateSafe(time, "yyyy-MM-dd HH:mm:ss");
        return date == null ? time : DateUtil.describeTimeAgo(date.getTime());
    }

    /** "yyyy-MM-dd HH:mm:ss" text to epoch millis, or -1 when it does not parse. */
    public static long parseDateTimeToMillis(String time) {
        Date date = parseDateSafe(time, "yyyy-MM-dd HH:mm:ss");
        return date == null ? -1 : date.getTime();
    }

    private static String reformat(String time, String pattern) {
        Date date = parseDateSafe(time, "yyyy-MM-dd HH:mm:ss");
        return date == null ? time : new SimpleDateFormat(pattern).format(date);
    }

    /** "2019-3-5" becomes "2019-03-05". */
    public static String normalizeDate(String date) {
        Date parsed = parseDateSafe(date, "yyyy-MM-dd");
        return parsed == null ? date : DateUtil.formatDate(parsed);
    }

    /** The parsed date, or null when the text does not match the pattern. */
    public static Date parseDateSafe(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    public static String formatTimestamp(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    /** A filled shape (GradientDrawable.RECTANGLE is 0) with rounded corners. */
    public static GradientDrawable createRoundedDrawable(String color, int shape, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        drawable.setColor(Color.parseColor(color));
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /** As createRoundedDrawable, with the eight corner radii of GradientDrawable.setCornerRadii. */
    public static GradientDrawable createRoundedDrawableRadii(String color, int shape, float[] radii) {
        GradientDrawable drawable = createRoundedDrawable(color, shape, 0);
        drawable.setCornerRadii(radii);
        return drawable;
    }

    public static GradientDrawable createStrokedDrawable(String color, int shape, float radius, int strokeWidth, String strokeColor) {
        GradientDrawable drawable = createRoundedDrawable(color, shape, radius);
        drawable.setStroke(strokeWidth, Color.parseColor(strokeColor));
        return drawable;
    }

    /** Lower-case hex MD5 of the UTF-8 text. */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return CipherUtil.bytesToHex(digest).toLowerCase();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The asset file as UTF-8 text, or null when it cannot be read. */
    public static String readAssetFile(Context context, String name) {
        try {
            return readText(context.getAssets().open(name));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The process's command line (its name), or null when it cannot be read. */
    public static String getProcessCmdline(int pid) {
        try {
            return readText(new FileInputStream("/proc/" + pid + "/cmdline")).replace("\u0000", "").trim();
        } catch (IOException e) {
            return null;
        }
    }

    private static String readText(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    /** Writes the bitmap as a JPEG into the cache dir and returns the file, or null on failure. */
    public static File saveBitmapToFile(Bitmap bitmap) {
        File file = new File(Utils.getApp().getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Opens the WeChat mini program at {@code path} (empty for its home page). */
    public static void launchMiniProgram(Context context, String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }
}

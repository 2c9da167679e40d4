/*
 * Converts longitude/latitude pairs into and out of the BD09 system and rounds each result to six
 * decimals. encodeToBd09 perturbs the point's polar radius and angle and then adds fixed offsets.
 * decodeFromBd09 removes the offsets first and then subtracts the same kinds of perturbation.
 */
package unnamed;

import java.math.BigDecimal;

import krt.wid.tour_gz.bean.LngLat;

public class MapCoordinateConverter {
    private static double X_PI = Math.PI * 3000.0 / 180.0;
    
    static double roundSixDecimals(int maxDecimalPlaces, double value){
        // The parameter is overwritten, so rounding is always to six places with HALF_UP, e.g.
        // 113.12345678 becomes 113.123457.
        maxDecimalPlaces = 6;
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(maxDecimalPlaces, BigDecimal.ROUND_HALF_UP);
        return bd.doubleValue();
    }


    /**
     * 转换为 BD09 坐标，支持百度地图
     */
    public static LngLat encodeToBd09(LngLat p) {
        double x = p.getLongitude(), y = p.getLantitude();
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        double lng = z * Math.cos(theta) + 0.0065;
        double lat = z * Math.sin(theta) + 0.006;
        return new LngLat(roundSixDecimals(6,lng),roundSixDecimals(6,lat));
    }

    static LngLat decodeFromBd09(LngLat p) {
        double x = p.getLongitude() - 0.0065, y =  p.getLantitude() - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        double lng = z * Math.cos(theta);
        double lat = z * Math.sin(theta);
        return new LngLat(roundSixDecimals(6,lng),roundSixDecimals(6,lat));
    }
}

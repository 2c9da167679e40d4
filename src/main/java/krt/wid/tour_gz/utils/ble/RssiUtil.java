package krt.wid.tour_gz.utils.ble;

public class RssiUtil {

    /*
     * Constants used in distance algorithm * A_Value = signal strength at 1 meter from beacon *
     * n_Value = signal propagation constant
     */
    private static final double A_Value = 50;
    private static final double n_Value = 2.5;

    public static double getDistance(int rssi) {
        // Uses |rssi|, so -75 gives 10^((75-50)/25) = 10 and -50 gives 1.
        return Math.pow(10d, ((double) Math.abs(rssi) - A_Value) / (10 * n_Value));
    }
}

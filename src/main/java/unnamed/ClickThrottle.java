package unnamed;

public class ClickThrottle {
    /**
     * Static and shared app-wide, so an accepted click anywhere throttles clicks on every other
     * view.
     */
    private static long lastClickTime;

    /**
     * Returns true when called again within 500 ms of the last accepted click.
     */
    public synchronized static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < 500) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }
}

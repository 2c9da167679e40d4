/*
 * Callback that receives one int value.
 */
package unnamed;

public interface IntCallback {
    void onValue(int value);
}

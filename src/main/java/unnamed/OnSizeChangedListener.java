/*
 * Callback that receives a new width and height, in that order.
 */
package unnamed;

public interface OnSizeChangedListener {
    public void onSizeChanged(int w, int h);
}

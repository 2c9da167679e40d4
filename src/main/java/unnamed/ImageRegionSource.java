/*
 * Supplies an image as a fresh BitmapRegionDecoder plus its size array.
 */
package unnamed;

import android.graphics.BitmapRegionDecoder;

import java.io.IOException;

public interface ImageRegionSource {
    public BitmapRegionDecoder newRegionDecoder() throws IOException;
    public int[] getImageSize();
}

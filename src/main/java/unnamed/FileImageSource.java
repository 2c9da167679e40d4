/*
 * Supplies a BitmapRegionDecoder and the image dimensions for a file path, as a
 * RegionDecoderSource. Each call opens the file again by path.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;

import java.io.File;
import java.io.IOException;

/**
 * Describes a local file image source.
 */
public class FileImageSource implements RegionDecoderSource {

    private String path;

    public FileImageSource(String path) {
        this.path = path;
    }

    public FileImageSource(File file) {
        this.path = file.getAbsolutePath();
    }

    @Override
    public BitmapRegionDecoder newRegionDecoder() throws IOException {
        // Each call builds a new decoder from the path; isShareable false lets the decoder copy
        // its input.
        return BitmapRegionDecoder.newInstance(path, false);
    }

    @Override
    public int[] getImageSize() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decode allocates no pixels; if the file cannot be decoded, outWidth and
        // outHeight are left at -1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }
}

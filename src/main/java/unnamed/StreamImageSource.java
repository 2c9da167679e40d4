/*
 * Supplies a BitmapRegionDecoder and the image dimensions from an InputStream, as a
 * RegionDecoderSource. getImageSize reads the header and rewinds, so the stream can still be
 * decoded afterwards. Both methods share the one stream field.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Describes a local stream image source.
 */
public class StreamImageSource implements RegionDecoderSource {

    private InputStream stream;

    public StreamImageSource(InputStream is) {
        this.stream = is;
    }

    @Override
    public BitmapRegionDecoder newRegionDecoder() throws IOException {
        // Reads from the stream's current position and consumes it, so getImageSize must run
        // before this, not after.
        return BitmapRegionDecoder.newInstance(stream, false);
    }

    @Override
    public int[] getImageSize() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Mark and reset need mark support, so the stream is wrapped; the field is replaced so
        // later reads use the wrapped stream.
        if (!stream.markSupported()) {
            stream = new BufferedInputStream(stream);
        }
        // A read limit of Integer.MAX_VALUE lets the buffer keep everything the bounds decode
        // reads, so reset can always rewind.
        stream.mark(Integer.MAX_VALUE);
        BitmapFactory.decodeStream(stream, new Rect(), options);
        try {
            stream.reset();
        } catch (IOException e) {
            // Position stays where the bounds decode left it; a later decode reports its own error.
        }
        // Values are -1 when the bounds decode fails.
        return new int[]{options.outWidth, options.outHeight};
    }
}

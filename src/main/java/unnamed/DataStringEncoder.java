package unnamed;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Encodes a value with the app tag into the "datastring" form that the server's QR endpoints take:
 * Base64 (no line breaks) of the UTF-8 text {@code data + "&" + tag}. It is reversible and hides
 * nothing: anyone can decode it.
 */
public class DataStringEncoder {

    public interface Callback {
        void onEncoded(String encodeStr);
    }

    public static void encode(Context context, String data, String tag, Callback callback) {
        String text = data + "&" + tag;
        callback.onEncoded(Base64.encodeToString(text.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP));
    }
}

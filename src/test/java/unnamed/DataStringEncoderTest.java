/*
 * Calls DataStringEncoder.encode with the application, a data value and a tag, and captures what
 * its callback receives. It checks the exact string and that Base64 NO_WRAP decoding gives back
 * data and tag joined by '&'.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The "datastring" that MyQrcodeCardActivity posts to createUserQrcode. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataStringEncoderTest {

    @Test
    public void encodesDataAndTagReversibly() {
        // A one-slot array lets the anonymous callback hand out its result; the assertion right
        // after the call needs the callback to have run before encode returns.
        final String[] encoded = new String[1];
        DataStringEncoder.encode(RuntimeEnvironment.getApplication(), "10086", "krt006", new DataStringEncoder.Callback() {
            @Override
            public void onEncoded(String encodeStr) {
                encoded[0] = encodeStr;
            }
        });
        assertEquals("MTAwODYma3J0MDA2", encoded[0]);
        assertEquals("10086&krt006", new String(Base64.decode(encoded[0], Base64.NO_WRAP)));
    }
}

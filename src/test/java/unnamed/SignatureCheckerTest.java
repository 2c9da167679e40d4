/*
 * Before each test the package's signatures are replaced with one certificate from a classpath
 * resource, and its raw bytes are kept. The test checks that SignatureChecker refuses both the
 * app's fingerprint and no expected value at all. It then builds the certificate's SHA-1 as
 * uppercase colon-separated hex and passes it wrapped in spaces. computeSignatureHash must return
 * the bare value, and verifySignature must accept.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/** MainActivity's signature check: the host's own certificate is not the app's. */
/** App does not compile yet, so the host's plain Application runs the check. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignatureCheckerTest {

    /** The app's expected certificate fingerprint, as MainActivity passes it. */
    private static final String APP_HASH = "EE:36:2B:23:C9:D0:0B:DC:8A:D1:95:1F:27:C6:32:98:C0:54:FC:69";

    private Application app;
    /**
     * DER bytes of the installed certificate, kept so the test hashes the same bytes the package
     * reports.
     */
    private byte[] cert;

    @Before
    public void installHostCertificate() throws Exception {
        app = RuntimeEnvironment.getApplication();
        try (InputStream in = getClass().getResourceAsStream("/host-cert.der")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            cert = out.toByteArray();
        }
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.signatures = new Signature[]{new Signature(cert)};
    }

    @Test
    public void hostCertificateIsRefusedAndItsOwnHashIsFormattedAsColonHex() throws Exception {
        assertFalse(new SignatureChecker(app, APP_HASH).verifySignature());
        assertFalse("no expected value refuses", new SignatureChecker(app).verifySignature());

        StringBuilder hex = new StringBuilder();
        // SHA-1 of the certificate bytes; each byte becomes two uppercase hex digits, with a colon
        // before every byte but the first, so bytes 0x0A, 0xFF give 0A:FF.
        for (byte b : MessageDigest.getInstance("SHA1").digest(cert)) {
            if (hex.length() > 0) hex.append(':');
            hex.append(String.format("%02X", b));
        }
        // The spaces around the expected value show that it is trimmed before comparing, while
        // computeSignatureHash returns the bare form.
        SignatureChecker checker = new SignatureChecker(app, " " + hex + " ");
        assertEquals(hex.toString(), checker.computeSignatureHash());
        assertTrue(checker.verifySignature());
    }
}

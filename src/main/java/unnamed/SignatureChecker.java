/*
 * Computes the SHA-1 fingerprint of the app's first signing certificate as colon-separated
 * uppercase hex and compares it with an expected value. The fingerprint is computed once in each
 * constructor and cached in signatureHash. verifySignature compares that cached value with the
 * expected hash, which can come from the constructor or from setExpectedHash before the check.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class SignatureChecker {

    private final static String TAG = "SignCheck";
    private String signatureHash = null;
    private Context context;
    private String expectedHash = null;

    public SignatureChecker(Context context) {
        this.context = context;
        // Computed eagerly; verifySignature never re-reads package info.
        signatureHash = computeSignatureHash();
    }

    public SignatureChecker(Context context, String expectedHash) {
        this.context = context;
        this.expectedHash = expectedHash;
        signatureHash = computeSignatureHash();
    }

    public String getExpectedHash() {
        return expectedHash;
    }

    public void setExpectedHash(String expectedHash) {
        this.expectedHash = expectedHash;
    }

    /**
     * Computes the SHA1 hash of this app's first signing certificate.
     *
     * @return The colon-separated SHA1 cert hash, or null if the digest could not be computed.
     */
    public String computeSignatureHash() {
        PackageManager pm = context
                .getPackageManager();
        String packageName = context.getPackageName();
        PackageInfo packageInfo = null;
        try {
            // GET_SIGNATURES fills in the signing certificates; only index 0 is used below.
            packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        byte[] cert = packageInfo.signatures[0].toByteArray();
        InputStream input = new ByteArrayInputStream(cert);
        CertificateFactory cf = null;
        try {
            cf = CertificateFactory.getInstance("X509");
        } catch (Exception e) {
            e.printStackTrace();
        }
        X509Certificate c = null;
        try {
            c = (X509Certificate) cf.generateCertificate(input);

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The digest covers the whole DER-encoded certificate, not only its public key; SHA-1
            // gives 20 bytes, which toHex turns into 59 characters (40 hex digits and 19 colons).
            byte[] publicKey = MessageDigest.getInstance("SHA1").digest(c.getEncoded());
            return toHex(publicKey);
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        } catch (CertificateEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    private String toHex(byte[] bytes) {
        StringBuilder buff = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // toHexString sign-extends negative bytes, so -1 gives "ffffffff" and is cut to its
            // last two digits "ff", while 10 gives "a" and is padded to "0a"; bytes {10, -1}
            // become "0A:FF".
            String tmp = Integer.toHexString(bytes[i]);
            int temp_int = tmp.length();
            if (temp_int == 1) {
                tmp = "0" + tmp;
            }
            if (temp_int > 2) {
                tmp = tmp.substring(temp_int - 2, temp_int);
            }
            buff.append(tmp.toUpperCase());
            // Colons go only between bytes, never after the last one.
            if (i < bytes.length - 1) {
                buff.append(':');
            }
        }
        return buff.toString();
    }

    public boolean verifySignature() {
        if (expectedHash != null) {
            // Trimming overwrites both fields, and equals is case-sensitive, so the expected value
            // must use the same uppercase, colon-separated form.
            signatureHash = signatureHash.trim();
            expectedHash = expectedHash.trim();
            if (signatureHash.equals(expectedHash)) {
                return true;
            }
        } else {
            // Without an expected hash the check logs an error and returns false.
            Log.e(TAG, "未给定真实的签名 SHA-1 值");
        }
        return false;
    }

}

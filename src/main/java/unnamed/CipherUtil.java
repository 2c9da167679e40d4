/*
 * Provides the same hex conversion and AES/ECB zero-padding scheme as static helpers, plus two
 * variants of the string methods. encryptToHex and decryptToString turn a null from the byte-level
 * methods into IllegalArgumentException. encryptToHexCopy passes the result on without that check.
 * decryptAndDiscard runs the whole decryption but always returns an empty string. Text is encoded
 * as UTF-8, and the key is the password's bytes.
 */
package unnamed;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CipherUtil {
    /**
     * 二进制转字符串
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuffer md5str = new StringBuffer();
        //把数组每一字节换成16进制连成字符串
        int digital;
        for (int i = 0; i < bytes.length; i++) {
            // Signed bytes are lifted into 0..255, so -128 becomes 128 and is written "80". Values
            // below 16 get a leading "0", so the output is always twice as long as the input.
            digital = bytes[i];
            if (digital < 0) {
                digital += 256;
            }
            if (digital < 16) {
                md5str.append("0");
            }
            md5str.append(Integer.toHexString(digital));
        }
        return md5str.toString().toUpperCase();
    }

    /**
     * 字符串转二进制
     */
    public static byte[] hexToBytes(String hex) {
        // Returns null for an empty string. With an odd length the final character is ignored,
        // e.g. "ABC" gives the single byte 0xAB.
        if (hex.length() < 1) {
            return null;
        }
        byte[] result = new byte[hex.length() / 2];
        for (int i = 0; i < hex.length() / 2; i++) {
            int high = Integer.parseInt(hex.substring(i * 2, i * 2 + 1), 16);
            int low = Integer.parseInt(hex.substring(i * 2 + 1, i * 2 + 2), 16);
            result[i] = (byte) (high * 16 + low);
        }
        return result;
    }


    /**
     * AES加密
     *
     * @param content 明文
     * @param keyStr  密钥
     * @return 二进制
     */
    public static byte[] aesEncrypt(byte[] content, byte[] keyStr) {
        if (content == null || content.length < 0 || keyStr == null || keyStr.length < 0) {
            System.out.println("密钥或内容为空...");
            return null;
        } else {
            try {
                // 长度不够，补齐
                if (content.length % 16 != 0) {
                    // Pads to the next multiple of 16 with zero bytes, since the NoPadding cipher
                    // takes only whole blocks: 16 bytes stay 16, and 17 become 32.
                    int newLength = content.length + (16 - content.length % 16);
                    byte[] newData = new byte[newLength];
                    for (int i = 0; i < content.length; i++) {
                        newData[i] = content[i];
                    }
                    content = newData;
                }
                // The key must be 16, 24 or 32 bytes for AES. Otherwise init throws, the catch
                // prints the stack trace, and the method returns null.
                SecretKeySpec secretKey = new SecretKeySpec(keyStr, "AES");// 转换为AES专用密钥
                Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");// 不够16的位数的倍数的，可以在后面补全
                cipher.init(Cipher.ENCRYPT_MODE, secretKey);
                return cipher.doFinal(content);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return null;
    }

    /**
     * AES解密
     *
     * @param content (二进制)
     */
    public static byte[] aesDecrypt(byte[] content, byte[] keyStr) {
        if (content == null || content.length == 0 || keyStr == null || keyStr.length < 0) {
            System.out.println("密钥或内容为空...");
            return null;
        } else {
            try {
                SecretKeySpec secKey = new SecretKeySpec(keyStr, "AES");// 转换为AES专用密钥
                Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");// 创建密码器
                cipher.init(Cipher.DECRYPT_MODE, secKey);// 初始化为解密模式的密码器
                // Ciphertext whose length is not a multiple of 16 makes doFinal throw, which also
                // ends in null.
                byte[] result = cipher.doFinal(content);// 明文
                return result;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return null;
    }

    /**
     * AES加密
     *
     * @param input    明文（字符串）
     * @param password 密钥
     * @return 二进制字符串
     */
    public static String encryptToHex(String input, String password) throws UnsupportedEncodingException {
        byte[] result = CipherUtil.aesEncrypt(input.getBytes("UTF-8"), password.getBytes());
        if (result == null) {
            throw new IllegalArgumentException("AES加密失败，密钥长度须为16、24或32字节");
        }
        return bytesToHex(result);
    }

    /**
     * AES加密
     *
     * @param input    明文（字符串）
     * @param password 密钥
     * @return 二进制字符串
     */
    public static String encryptToHexCopy(String input, String password) throws UnsupportedEncodingException {
        // Unlike encryptToHex, this passes the result to bytesToHex unchecked.
        byte[] result = CipherUtil.aesEncrypt(input.getBytes("UTF-8"), password.getBytes());
        return bytesToHex(result);
    }

    /**
     * AES解密，结果被丢弃
     *
     * @param input    二进制字符串
     * @param password 密钥
     * @return 空字符串
     */
    public static String decryptAndDiscard(String input, String password) throws UnsupportedEncodingException, IOException {
        byte[] result = CipherUtil.aesDecrypt(CipherUtil.hexToBytes(input), password.getBytes());
        // If decryption returned null, this String constructor throws, so the method ends with an
        // exception instead of a return value.
        String AES_Decode = new String(result, "UTF-8").replaceAll("\0", "");
        // The decoded text is overwritten, so callers always receive "".
        AES_Decode = "";
        return AES_Decode;
    }

    /**
     * AES解密
     *
     * @param input    二进制字符串
     * @param password 密钥
     * @return 字符串
     */
    public static String decryptToString(String input, String password) throws UnsupportedEncodingException, IOException {
        byte[] result = CipherUtil.aesDecrypt(CipherUtil.hexToBytes(input), password.getBytes());
        if (result == null) {
            throw new IllegalArgumentException("AES解密失败，密钥或密文长度不正确");
        }
        // Stripping "\0" removes the zero padding added by aesEncrypt, and with it any NUL
        // characters in the original text.
        return new String(result, "UTF-8").replaceAll("\0", "");
    }
}

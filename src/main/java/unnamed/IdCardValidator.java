/*
 * Runs its checks in a fixed order and returns the message of the first one that fails, or "" if
 * all pass. The order is length, digits, birth date, province prefix, and then the check
 * character, which applies only to 18-character numbers. A 15-character number has a two-digit
 * year, read as 19xx, and no check character.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Checks a mainland ID card number: 15 or 18 characters, a valid date of birth, a known
 * province code and, for 18 characters, the ISO 7064 MOD 11-2 check character.
 */
public class IdCardValidator {

    private static final List<String> PROVINCES = Arrays.asList("11", "12", "13", "14", "15", "21", "22", "23",
            "31", "32", "33", "34", "35", "36", "37", "41", "42", "43", "44", "45", "46", "50", "51", "52", "53",
            "54", "61", "62", "63", "64", "65", "71", "81", "82", "91");
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CHARS = "10X98765432";

    /** "" when the number is valid, else the message that tells what is wrong. */
    public static String validate(String idCard) {
        if (idCard == null || (idCard.length() != 15 && idCard.length() != 18)) {
            return "身份证长度必须为15或者18位！";
        }
        // In 18-character numbers the last character may be X, so only the first 17 must be
        // digits.
        String digits = idCard.length() == 18 ? idCard.substring(0, 17) : idCard;
        if (!digits.matches("\\d+")) {
            return "身份证15位号码都应为数字；18位号码除最后一位外，都应为数字！";
        }
        // Example: a 15-character number with "800101" at positions 6 to 11 gives "19800101".
        String birth = idCard.length() == 18 ? idCard.substring(6, 14) : "19" + idCard.substring(6, 12);
        if (!isValidBirthDate(birth)) {
            return "身份证日期验证无效！";
        }
        if (!PROVINCES.contains(idCard.substring(0, 2))) {
            return "身份证地区编码错误！";
        }
        // Uppercasing accepts a lowercase x as the check character.
        if (idCard.length() == 18 && Character.toUpperCase(idCard.charAt(17)) != checkChar(digits)) {
            return "身份证无效，不是合法的身份证号码！";
        }
        return "";
    }

    private static boolean isValidBirthDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Strict parsing rejects dates such as 19990230 instead of rolling them into March.
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            // Years before 1900 and dates after the current moment are also rejected.
            return Integer.parseInt(yyyyMMdd.substring(0, 4)) >= 1900 && !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }

    private static char checkChar(String first17) {
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Each digit is weighted and summed, and sum % 11 indexes CHECK_CHARS, so a remainder
            // of 2 gives 'X' and a remainder of 0 gives '1'.
            sum += (first17.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CHARS.charAt(sum % 11);
    }
}

/*
 * Checks the CommonUtils amount sums and products, the phone rule and the phone and ID masks
 * against exact expected values.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Cart and order totals and the phone rule of login, register and forms. */
public class CommonUtilsTest {

    @Test
    public void amountsAreExactDecimals() {
        // A delta of 0 demands exact equality: plain doubles give 0.1 + 0.2 = 0.30000000000000004,
        // so this passes only when the sum is done in decimal.
        assertEquals(0.3, CommonUtils.addAmounts("0.1", "0.2"), 0);
        assertEquals(29.97, CommonUtils.multiplyAmounts("9.99", "3"), 0);
        assertEquals(12.5, CommonUtils.addAmounts("" + 0.0, "" + 12.5), 0);
    }

    @Test
    public void phoneIsElevenDigitsStartingWithOne() {
        // Only 11 characters, all digits, starting with 1 pass; each rejected case breaks one
        // rule, and null gives false rather than an exception.
        assertTrue(CommonUtils.isValidPhoneNumber("13812345678"));
        assertFalse(CommonUtils.isValidPhoneNumber("23812345678"));
        assertFalse(CommonUtils.isValidPhoneNumber("1381234567"));
        assertFalse(CommonUtils.isValidPhoneNumber("138123456789"));
        assertFalse(CommonUtils.isValidPhoneNumber("1381234567a"));
        assertFalse(CommonUtils.isValidPhoneNumber(null));
    }

    @Test
    public void masksKeepTheEnds() {
        assertEquals("138****5678", CommonUtils.maskPhone("13812345678"));
        // The ID mask keeps the first four and last four characters with four asterisks between,
        // so for 18 characters ten are hidden.
        assertEquals("1101****0021", CommonUtils.maskIdCard("110105194912310021"));
    }
}

/*
 * Passes fixed ID numbers to IdCardValidator.validate and compares its return: an empty string
 * when the number is valid, otherwise one exact message per failed rule.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The ID card rules that year-card activation, bookings and the direct train rest on. */
public class IdCardValidatorTest {

    @Test
    public void validNumbersGiveEmptyMessage() {
        // A lowercase x check character is accepted like X, and the 15-digit form, which has no
        // check character, also passes.
        assertEquals("", IdCardValidator.validate("11010519491231002X"));
        assertEquals("", IdCardValidator.validate("11010519491231002x"));
        assertEquals("", IdCardValidator.validate("110105491231002"));
    }

    @Test
    public void wrongCheckCharacterIsRejected() {
        // Same digits as the valid number but ending in 1 instead of X, so only the check
        // character fails.
        assertEquals("身份证无效，不是合法的身份证号码！", IdCardValidator.validate("110105194912310021"));
    }

    @Test
    public void wrongLengthAndDateGiveTheMessagesCallersCompare() {
        assertEquals("身份证长度必须为15或者18位！", IdCardValidator.validate("1101051949123100"));
        assertEquals("身份证长度必须为15或者18位！", IdCardValidator.validate(""));
        // The date part 19490230, 30 February, fails the date rule.
        assertEquals("身份证日期验证无效！", IdCardValidator.validate("110105194902301234"));
    }

    @Test
    public void digitsAndRegionAreChecked() {
        assertEquals("身份证15位号码都应为数字；18位号码除最后一位外，都应为数字！", IdCardValidator.validate("1101051949123A002X"));
        // A leading 99 is refused as a region code, while the 11 of the valid numbers is accepted.
        assertEquals("身份证地区编码错误！", IdCardValidator.validate("99010519491231002X"));
    }
}

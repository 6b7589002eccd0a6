/*
 * Tests InputValidator's four checks on literal strings: a caller-set regex of forbidden
 * characters, a printable-ASCII test, a symbol and emoji test, and a letters-plus-digits password
 * rule. Each test builds its own validator through forbidding, after the app process is reset.
 */
package unnamed;

import static org.junit.Assert.*;

import com.telvetor.oneconnect.AppProcess;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The checks InputValidator makes for the name, SSID and password fields of every screen. */
@RunWith(RobolectricTestRunner.class)
public class InputValidatorTest {

    @Before
    public void freshProcess() throws Exception {
        AppProcess.reset();
    }

    /**
     * Only the pattern differs between the name and SSID validators, so the forbidden set comes
     * entirely from the regex passed here.
     */
    private static InputValidator forbidding(String regex) {
        InputValidator validator = new InputValidator();
        validator.setPattern(regex);
        return validator;
    }

    @Test
    public void forbiddenCharactersAreTheOnesOfThePatternSet() {
        InputValidator names = forbidding("['`\"<>^$&]");
        for (char c : "'`\"<>^$&".toCharArray()) {
            assertTrue(String.valueOf(c), names.hasInvalidChar("Home" + c + "Net"));
        }
        // Hyphen, underscore, dot, space, parentheses, plus, equals, bang and question mark all
        // pass the name set.
        assertFalse(names.hasInvalidChar("Home-Net_2.4 (Dads) +=!?"));
        // Pipe and semicolon are allowed for names, but the SSID set below adds them to the
        // forbidden class.
        assertFalse(names.hasInvalidChar("a|b;c"));
        assertFalse(names.hasInvalidChar(""));

        InputValidator ssids = forbidding("['`\"<>^$&|;]");
        assertTrue(ssids.hasInvalidChar("a|b"));
        assertTrue(ssids.hasInvalidChar("a;b"));
        assertTrue(ssids.hasInvalidChar("^"));

        // An empty pattern forbids nothing, not even every character of both sets together.
        InputValidator none = forbidding("");
        assertFalse(none.hasInvalidChar("'`\"<>^$&|;"));
    }

    @Test
    public void onlyPrintableAsciiCountsAsSupported() {
        InputValidator validator = forbidding("");
        // The string spans space to tilde, with the digit and letter range ends, so every
        // printable ASCII boundary is accepted.
        assertFalse(validator.hasNonAsciiChar(" !\"#$%&'()*+,-./09:;<=>?@AZ[\\]^_`az{|}~"));
        assertFalse(validator.hasNonAsciiChar(""));
        assertTrue(validator.hasNonAsciiChar("Café"));
        assertTrue(validator.hasNonAsciiChar("ＡＢＣ"));
        assertTrue(validator.hasNonAsciiChar("家"));
        // Tab is ASCII but below space, so it counts as unsupported, like the surrogate pair on
        // the next line.
        assertTrue(validator.hasNonAsciiChar("tab\there"));
        assertTrue(validator.hasNonAsciiChar("smile\uD83D\uDE00"));
    }

    @Test
    public void emojiAndOtherSymbolsAreFound() {
        InputValidator validator = forbidding("");
        assertTrue(validator.hasEmoji("Kid's \uD83D\uDCF1"));
        assertTrue(validator.hasEmoji("I \u2764 Wi-Fi"));
        assertTrue(validator.hasEmoji("\u00A9 2024"));
        assertFalse(validator.hasEmoji("Living-Room TV"));
        assertFalse(validator.hasEmoji("Café ÄÖÜ 家"));
        assertFalse(validator.hasEmoji(""));
    }

    @Test
    public void passwordRuleWantsLettersAndDigitsOnly() {
        InputValidator validator = forbidding("");
        // Any mix of at least one letter and one digit passes, and "1a" shows two characters are
        // enough.
        assertTrue(validator.meetsPasswordRule("abc123"));
        assertTrue(validator.meetsPasswordRule("1a"));
        assertTrue(validator.meetsPasswordRule("Z9Z9Z9"));
        assertFalse(validator.meetsPasswordRule("abcdef"));
        assertFalse(validator.meetsPasswordRule("123456"));
        // Hyphen, space or an accented letter fail even when letters and digits are present, and
        // empty input fails.
        assertFalse(validator.meetsPasswordRule("abc-12"));
        assertFalse(validator.meetsPasswordRule("abc 12"));
        assertFalse(validator.meetsPasswordRule("abcé12"));
        assertFalse(validator.meetsPasswordRule(""));
    }
}

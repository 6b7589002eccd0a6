package unnamed;

import java.util.regex.Pattern;

/**
 * Checks the text typed into name, SSID and password fields. Each screen sets a regex character
 * class of forbidden characters, chosen by the gateway model; an empty pattern forbids nothing.
 */
public class InputValidator {
    private Pattern pattern;

    public void setPattern(String regex) {
        this.pattern = regex.length() == 0 ? null : Pattern.compile(regex);
    }

    /**
     * True when the text contains a character the pattern matches, e.g. "a&b" with
     * "['`\"<>^$&]".
     */
    public boolean hasInvalidChar(String text) {
        return this.pattern != null && this.pattern.matcher(text).find();
    }

    /**
     * True when the text contains a character outside printable ASCII (space through tilde), such
     * as a full-width or accented letter or an emoji. Supported models accept only printable
     * ASCII in SSIDs and passwords.
     */
    public boolean hasNonAsciiChar(String text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < ' ' || c > '~') {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the text contains an emoji: a character outside the Basic Multilingual Plane or
     * one of the "other symbol" category (such as U+2764).
     */
    public boolean hasEmoji(String text) {
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            if (Character.isSupplementaryCodePoint(codePoint) || Character.getType(codePoint) == Character.OTHER_SYMBOL) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }

    /**
     * Letters and digits only, with at least one of each: "abc123" passes, "abcdef" and "abc-12"
     * fail.
     */
    public boolean meetsPasswordRule(String text) {
        return text.matches("^(?=.*[a-zA-Z])(?=.*[0-9])[a-zA-Z0-9]+$");
    }
}

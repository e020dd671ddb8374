package strings;

/** Small text checks. */
public final class StringUtils {
    private StringUtils() {
    }

    /** True for null, "" and text of whitespace only. */
    public static boolean isBlank(CharSequence text) {
        if (text == null) {
            return true;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}

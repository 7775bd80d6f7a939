/*
 * String helpers; isBlank is true for null, empty, or whitespace-only text as trim sees it.
 */
package app.util;

import java.util.regex.Pattern;

public class StringUtils {

    private final static Pattern VARIABLE_PATTERN = Pattern.compile("\\$\\{(.*?)\\}");

    public static boolean isBlank(final String str) {
        return str == null || str.trim().isEmpty();
    }
}

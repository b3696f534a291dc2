/*
 * Prints to standard output, one quoted line each, the text inside every <strong>…</strong> pair
 * found in the given string.
 */
package is.renbevex.pos;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PrintHtmlPatternMatcher {
    public static void main(String s) {
        String text = s;
        // Group 1 accepts only non-whitespace characters, so "<strong>total</strong>" prints
        // 'total' while "<strong>two words</strong>" is not matched at all.
        String patternString = "<strong>(\\S+)</strong>";

        Pattern pattern = Pattern.compile(patternString);
        Matcher matcher = pattern.matcher(text);

        while (matcher.find()) {
            String match = matcher.group(1);
            System.out.format("'%s'\n", match);
        }
    }
}

/*
 * Compiles a pattern read from a client config flag once, at construction, and returns the first
 * substring that matches it.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public final class RegexExtractor {
	/** Null when the configured pattern is not a valid regex. */
	public final Pattern pattern;
	
	public RegexExtractor() {
		Pattern compiled = null;
		try {
			ConfigFlag<String> flag = ConfigFlags.EXTRACTION_PATTERN;
			compiled = Pattern.compile(ClientConfig.INSTANCE.flagValues.get(flag));
		} catch (PatternSyntaxException patternSyntaxException) {
		}
		pattern = compiled;
	}
	
	public final String findFirstMatch(String string) {
		Pattern pattern = this.pattern;
		if (pattern != null && string != null) {
			Matcher matcher = pattern.matcher(string);
			if (matcher.find()) {
				return matcher.group();
			}
		}
		// Returns null for a rejected pattern, a null input or no match; otherwise it returns the
		// whole matched text, group zero.
		return null;
	}
}

// Stand-in for the Cast SDK's internal CastUtils under the renamed name that CastOptionsProvider
// reads (play-services-cast cannot run here): the pattern of a language tag.
package text;

import java.util.regex.Pattern;

public final class LocaleFormat {
    public static final Pattern PATTERN = Pattern.compile("[a-zA-Z]{2,8}(-[a-zA-Z0-9]{1,8})*");

    private LocaleFormat() {
    }
}

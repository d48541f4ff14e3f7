// Stand-in for Kotlin's kotlin.text.StringsKt under the renamed name the screens use:
// replace = replace(ignoreCase = false), trim = trim.
package app.strings;

import kotlin.text.StringsKt;

public final class Strings {
    private Strings() {
    }

    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}

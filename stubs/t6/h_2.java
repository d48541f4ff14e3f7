// Stand-in for Kotlin's kotlin.text.StringsKt under its shrunk name t6.h_2: E0 = isBlank.
package t6;

import kotlin.text.StringsKt;

public final class h_2 {
    private h_2() {
    }

    public static boolean E0(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}

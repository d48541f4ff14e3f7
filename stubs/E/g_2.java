// Stand-in for the androidx.core helper (shrunk name g_2) whose static lock object a the inlined
// ContextCompat.getColor reads first; nothing else uses it.
package E;

public final class g_2 {
    public static final Object a = new Object();

    private g_2() {
    }
}

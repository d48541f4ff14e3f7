// Stand-in for app.cash.quickjs.QuickJs (quickjs-android). The served library's native QuickJS
// engine is built for Android devices and cannot load on this JVM, so this class runs the same
// scripts with Mozilla Rhino (org.mozilla:rhino) behind the calls the app makes.
package app.cash.quickjs;

import java.io.Closeable;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextFactory;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.Wrapper;

public final class QuickJs implements Closeable {

    private Scriptable scope;
    private boolean isClosed;

    private QuickJs() {
    }

    public static QuickJs create() {
        return new QuickJs();
    }

    private static Context enter() {
        Context context = ContextFactory.getGlobal().enterContext();
        context.setLanguageVersion(Context.VERSION_ES6);
        // Interpreted: the scripts carry whole pages as string literals, too large for compiled classes.
        context.setOptimizationLevel(-1);
        return context;
    }

    /** Evaluates the script and returns its value as QuickJs hands it over: String, Integer,
     * Double, Boolean, or null for null and undefined. */
    public Object evaluate(String script) {
        if (isClosed) {
            throw new IllegalStateException("QuickJs instance is closed");
        }
        Context context = enter();
        try {
            if (scope == null) {
                scope = context.initStandardObjects();
            }
            Object result = context.evaluateString(scope, script, "?", 1, null);
            if (result == null || result instanceof Undefined) {
                return null;
            }
            if (result instanceof Wrapper) {
                result = ((Wrapper) result).unwrap();
            }
            if (result instanceof CharSequence) {
                return result.toString();
            }
            if (result instanceof Number) {
                double value = ((Number) result).doubleValue();
                if (value == Math.rint(value) && value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE) {
                    return (int) value;
                }
                return value;
            }
            if (result instanceof Boolean) {
                return result;
            }
            throw new IllegalArgumentException("Cannot marshal value of type " + result.getClass().getSimpleName());
        } finally {
            Context.exit();
        }
    }

    @Override
    public void close() {
        scope = null;
        isClosed = true;
    }
}

// Stand-in for the Cast SDK's internal logger (com.google.android.gms.cast.internal.Logger) under
// the renamed name that app/cast and media.Controller use (play-services-cast cannot run here).
package log;

import android.util.Log;

import java.util.Locale;

public class Logger {
    public final String tag;
    private final String prefix;

    public Logger(String tag, String prefix) {
        this.tag = tag;
        this.prefix = prefix;
    }

    public String format(String message, Object... args) {
        String text = args.length == 0 ? message : String.format(Locale.ROOT, message, args);
        return prefix == null ? text : prefix + text;
    }

    public void debug(String message, Object... args) {
        Log.d(tag, format(message, args));
    }
}

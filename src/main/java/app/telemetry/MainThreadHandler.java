package app.telemetry;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler bound to the given looper. The trailing int selects a variant; every variant behaves the same.
 */
public class MainThreadHandler extends Handler {

  /**
   * The variant argument is ignored in both constructors; the handler runs on whatever looper is
   * passed in.
   */
  public MainThreadHandler(Looper looper, int variant) {
    super(looper);
    Looper.getMainLooper();
  }

  public MainThreadHandler(
      Looper mainThreadLooper, Callback callback, int variant) {
    super(mainThreadLooper, callback);
    Looper.getMainLooper();
  }
}

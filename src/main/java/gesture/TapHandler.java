package gesture;

/**
 * Target of SearchTouchListener's kinds other than 0: a tap action, with the time of the last tap
 * and whether a tap came shortly before it.
 */
public abstract class TapHandler {
    public long lastTapTime;
    public boolean recentTap;

    public abstract void onTap();
}

package app.snackbar;

/** Stand-in for material's BaseTransientBottomBar as the swipe callback reads it: its manager callback. */
public class TransientBar {
    public final Object managerCallback = new Object();
}

package callbacks

/** The screens' name for the shared single-argument callback. */
typealias FragmentCallback = app.dispatch.UiCallback

package app.ui;

/** The fragments' generated injector (nothing is injected into them: the cast is all that is asked). */
public interface BaseHiltFragmentInjector {
}

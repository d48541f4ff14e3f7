package retained;

/** Stand-in for Hilt's ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint under its shrunk name. */
public interface RetainedEntryPoint {
}

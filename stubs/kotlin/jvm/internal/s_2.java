package kotlin.jvm.internal;

/** Stand-in for kotlin.jvm.internal.Ref.ObjectRef under its shrunk name s_2: G is the element. */
public final class s_2 {
    public Object G;
}

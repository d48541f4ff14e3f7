package kotlin.jvm.internal;

/** Stand-in for kotlin.jvm.internal.Lambda under its shrunk name k_2: a function object of the given arity. */
public abstract class k_2 extends Lambda<Object> {
    public k_2(int arity) {
        super(arity);
    }
}

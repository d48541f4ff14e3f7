package kotlin.jvm.internal;

/**
 * Stand-in for kotlin.jvm.internal.PropertyReference0Impl under its shrunk name m_2: a bound property
 * reference whose value comes from b().
 */
public abstract class m_2 extends PropertyReference0 {
    public m_2(Object receiver, Class owner, String name, String signature) {
        super(receiver, owner, name, signature, 0);
    }

    public abstract Object b();

    @Override
    public Object get() {
        return b();
    }
}

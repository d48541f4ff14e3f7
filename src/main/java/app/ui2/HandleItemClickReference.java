package app.ui2;

import com.android.app.models.Server;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** The bound reference serversSheetFragment::handleItemClick, in the form Kotlin compiles it. */
public final class HandleItemClickReference extends FunctionReferenceImpl implements Function1<Object, Unit> {

    public HandleItemClickReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public Unit invoke(Object server) {
        ((ServersSheetFragment) this.receiver).handleItemClick((Server) server);
        return Unit.INSTANCE;
    }
}

/*
 * Serves Cast ISessionProvider calls over Binder for one CastSessionProvider. Code 1 builds a new
 * CastDeviceSession from the provider's context, category, options and router plus a fresh
 * SessionSupport, and returns its wrapped handle. Codes 2 to 4 answer with the recover-sessions
 * flag, the category and a fixed integer.
 */
package app.cast2;

import android.content.Context;
import android.os.Parcel;

import binder.BinderStubBase;

import castsupport.SessionSupport;

import com.google.android.gms.internal.cast.CastSessionProvider;
import com.google.android.gms.internal.cast.ParcelHelper;

import wrappers.WrappedObjectHandle;

public final class SessionProviderStub extends BinderStubBase {

    public final CastSessionProvider provider;

    public SessionProviderStub(CastSessionProvider provider) {
        super("com.google.android.gms.cast.framework.ISessionProvider", 2);
        this.provider = provider;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply) {
        int recoverable = 0;
        switch (code) {
            case 1:
                String string = parcel.readString();
                ParcelHelper.enforceNoDataAvail(parcel);
                CastSessionProvider sessionProvider = this.provider;
                // Calling getClass() here throws a NullPointerException when the provider is null,
                // before any session is built.
                sessionProvider.getClass();
                // Touch both classes so their static state is initialized first.
                Object sessionLog = CastDeviceSession.LOG;
                Object supportLog = SessionSupport.LOG;
                String name = sessionProvider.category;
                com.google.android.gms.internal.cast.MediaRouterWrapper options = sessionProvider.router;
                Context context = sessionProvider.context;
                // A new session is created on every code 1 call; the string read from the parcel
                // is its third argument, and the same options and router go to both the session
                // and its SessionSupport.
                WrappedObjectHandle handle = new CastDeviceSession(context, name, string, sessionProvider.options, options, new SessionSupport(context, sessionProvider.options, options)).wrap();
                reply.writeNoException();
                ParcelHelper.write(reply, handle);
                break;
            case 2:
                // recoverSessions is written as an int: 1 when it is true, otherwise the initial
                // 0.
                if (this.provider.options.recoverSessions) {
                    recoverable = 1;
                }
                reply.writeNoException();
                int ignored = ParcelHelper.a;
                reply.writeInt(recoverable);
                break;
            case 3:
                String providerName = this.provider.category;
                reply.writeNoException();
                reply.writeString(providerName);
                break;
            case 4:
                reply.writeNoException();
                reply.writeInt(12451000);
                break;
            default:
                return false;
        }
        return true;
    }
}

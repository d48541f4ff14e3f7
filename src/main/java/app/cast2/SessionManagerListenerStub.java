/*
 * Receives Cast ISessionManagerListener calls over Binder and turns them into SessionEventListener
 * callbacks. dispatchTransaction switches on the transaction code, reads that code's arguments
 * from the parcel in the order the caller wrote them, unwraps the session handle and calls the
 * matching listener method. Code 1 hands back the listener itself as a wrapped object, and code 11
 * returns a fixed integer.
 */
package app.cast2;

import android.os.Parcel;

import binder.BinderStubBase;

import com.google.android.gms.internal.cast.ParcelHelper;

import wrappers.WrappedObject;
import wrappers.WrappedObjectHandle;

public final class SessionManagerListenerStub extends BinderStubBase {

    /**
     * Set to CastDeviceSession.class in the constructor, and used both to test each unwrapped
     * session and to cast it before the callback.
     */
    public final Class listenerClass;

    /**
     * Receiver of every session event; when it is null, the event codes still read their arguments
     * and reply, but call nothing.
     */
    public final SessionEventListener listener;

    public SessionManagerListenerStub(SessionEventListener listener) {
        super("com.google.android.gms.cast.framework.ISessionManagerListener", 2);
        this.listener = listener;
        this.listenerClass = CastDeviceSession.class;
    }

    // Forwards each event to the listener only when the unwrapped session is a CastDeviceSession.
    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply) {
        switch (code) {
            case 1: {
                // Code 1 takes no arguments: the listener is wrapped and written to the reply
                // after the no-exception header.
                WrappedObject wrapper = new WrappedObject(this.listener);
                reply.writeNoException();
                ParcelHelper.write(reply, wrapper);
                break;
            }
            case 2: {
                // Code 2 carries only a session handle; all arguments are read before
                // enforceNoDataAvail is called, keeping the read order equal to the caller's write
                // order.
                WrappedObjectHandle handle = WrappedObject.asInterface(parcel.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(parcel);
                Class sessionClass = this.listenerClass;
                // The handle is unwrapped and cast to SessionBase first; a session of any other
                // SessionBase subclass then fails isInstance and is dropped without a callback.
                SessionBase session = (SessionBase) WrappedObject.unwrap(handle);
                if (sessionClass.isInstance(session)) {
                    SessionEventListener target = this.listener;
                    if (target != null) {
                        target.onSessionStarting((SessionBase) this.listenerClass.cast(session));
                    }
                }
                // The no-exception header is written whether or not the listener was called, so
                // the caller cannot tell a dropped event from a delivered one.
                reply.writeNoException();
                break;
            }
            case 3: {
                WrappedObjectHandle handle = WrappedObject.asInterface(parcel.readStrongBinder());
                // Code 3 reads a string after the handle and passes it unchanged to
                // onSessionStarted.
                String string = parcel.readString();
                ParcelHelper.enforceNoDataAvail(parcel);
                Class sessionClass = this.listenerClass;
                SessionBase session = (SessionBase) WrappedObject.unwrap(handle);
                if (sessionClass.isInstance(session)) {
                    SessionEventListener target = this.listener;
                    if (target != null) {
                        target.onSessionStarted((SessionBase) this.listenerClass.cast(session), string);
                    }
                }
                reply.writeNoException();
                break;
            }
            case 4: {
                WrappedObjectHandle handle = WrappedObject.asInterface(parcel.readStrongBinder());
                // Code 4 reads an int after the handle and passes it to onSessionStartFailed;
                // codes 6, 9 and 10 follow the same int pattern for ended, resume-failed and
                // suspended.
                int value = parcel.readInt();
                ParcelHelper.enforceNoDataAvail(parcel);
                Class sessionClass = this.listenerClass;
                SessionBase session = (SessionBase) WrappedObject.unwrap(handle);
                if (sessionClass.isInstance(session)) {
                    SessionEventListener target = this.listener;
                    if (target != null) {
                        target.onSessionStartFailed((SessionBase) this.listenerClass.cast(session), value);
                    }
                }
                reply.writeNoException();
                break;
            }
            case 5: {
                // Code 5 has only the handle, like code 2, and reports the session ending.
                WrappedObjectHandle handle = WrappedObject.asInterface(parcel.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(parcel);
                Class sessionClass = this.listenerClass;
                SessionBase session = (SessionBase) WrappedObject.unwrap(handle);
                if (sessionClass.isInstance(session)) {
                    SessionEventListener target = this.listener;
                    if (target != null) {
                        target.onSessionEnding((SessionBase) this.listenerClass.cast(session));
                    }
                }
                reply.writeNoException();
                break;
            }
            case 6: {
                WrappedObjectHandle handle = WrappedObject.asInterface(parcel.readStrongBinder());
                int value = parcel.readInt();
                ParcelHelper.enforceNoDataAvail(parcel);
                Class sessionClass = this.listenerClass;
                SessionBase session = (SessionBase) WrappedObject.unwrap(handle);
                if (sessionClass.isInstance(session)) {
                    SessionEventListener target = this.listener;
                    if (target != null) {
                        target.onSessionEnded((SessionBase) this.listenerClass.cast(session), value);
                    }
                }
                reply.writeNoException();
                break;
            }
            case 7: {
                WrappedObjectHandle handle = WrappedObject.asInterface(parcel.readStrongBinder());
                // Code 7 mirrors code 3: the string read after the handle goes to
                // onSessionResuming.
                String string = parcel.readString();
                ParcelHelper.enforceNoDataAvail(parcel);
                Class sessionClass = this.listenerClass;
                SessionBase session = (SessionBase) WrappedObject.unwrap(handle);
                if (sessionClass.isInstance(session)) {
                    SessionEventListener target = this.listener;
                    if (target != null) {
                        target.onSessionResuming((SessionBase) this.listenerClass.cast(session), string);
                    }
                }
                reply.writeNoException();
                break;
            }
            case 8: {
                WrappedObjectHandle handle = WrappedObject.asInterface(parcel.readStrongBinder());
                int ignored = ParcelHelper.a;
                // Code 8 sends its flag as an int; any non-zero value, for example 1 or -1,
                // becomes true, and only 0 becomes false before onSessionResumed.
                boolean flag = parcel.readInt() != 0;
                ParcelHelper.enforceNoDataAvail(parcel);
                Class sessionClass = this.listenerClass;
                SessionBase session = (SessionBase) WrappedObject.unwrap(handle);
                if (sessionClass.isInstance(session)) {
                    SessionEventListener target = this.listener;
                    if (target != null) {
                        target.onSessionResumed((SessionBase) this.listenerClass.cast(session), flag);
                    }
                }
                reply.writeNoException();
                break;
            }
            case 9: {
                WrappedObjectHandle handle = WrappedObject.asInterface(parcel.readStrongBinder());
                int value = parcel.readInt();
                ParcelHelper.enforceNoDataAvail(parcel);
                Class sessionClass = this.listenerClass;
                SessionBase session = (SessionBase) WrappedObject.unwrap(handle);
                if (sessionClass.isInstance(session)) {
                    SessionEventListener target = this.listener;
                    if (target != null) {
                        target.onSessionResumeFailed((SessionBase) this.listenerClass.cast(session), value);
                    }
                }
                reply.writeNoException();
                break;
            }
            case 10: {
                WrappedObjectHandle handle = WrappedObject.asInterface(parcel.readStrongBinder());
                int value = parcel.readInt();
                ParcelHelper.enforceNoDataAvail(parcel);
                Class sessionClass = this.listenerClass;
                SessionBase session = (SessionBase) WrappedObject.unwrap(handle);
                if (sessionClass.isInstance(session)) {
                    SessionEventListener target = this.listener;
                    if (target != null) {
                        target.onSessionSuspended((SessionBase) this.listenerClass.cast(session), value);
                    }
                }
                reply.writeNoException();
                break;
            }
            case 11:
                reply.writeNoException();
                // Code 11 takes no arguments and answers with this fixed integer after the
                // no-exception header.
                reply.writeInt(12451000);
                break;
            default:
                // Any code outside 1 to 11 returns false, reporting the transaction as not handled
                // here; nothing is written to the reply.
                return false;
        }
        // Every handled code returns true, including events that the class check dropped.
        return true;
    }
}

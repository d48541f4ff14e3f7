// Stand-in (play-services-cast-framework cannot run here) for a Cast analytics proto message (the
// session details of an event), which SessionCallbacks sets through its static setters.
package com.google.android.gms.internal.cast;

public final class EventDetails implements Cloneable {
    public int reason;
    public boolean resumed;
    public int transferType;

    public static EventDetailsBuilder toBuilder(Object message) {
        return new EventDetailsBuilder((EventDetails) message);
    }

    public static void setReason(EventDetails message, int reason) {
        message.reason = reason;
    }

    public static void setResumed(EventDetails message, boolean resumed) {
        message.resumed = resumed;
    }

    public static void setTransferType(EventDetails message, int transferType) {
        message.transferType = transferType;
    }

    @Override
    public EventDetails clone() {
        try {
            return (EventDetails) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}

// Stand-in for a Cast channel controller under the renamed name that DispatchingWrapper
// dispatches messages to.
package channel;

import com.google.android.gms.internal.cast.EventMessage;

import java.util.ArrayList;
import java.util.List;

public class ChannelController {
    public final List<EventMessage> messages = new ArrayList<>();

    public static void dispatch(ChannelController controller, EventMessage message) {
        controller.messages.add(message);
    }
}

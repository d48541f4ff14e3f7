// Stand-in (see issue 9) for a Cast channel controller under the renamed name that DispatchingWrapper
// dispatches messages to.
package channel;

import com.google.android.gms.internal.cast.k3_2;

import java.util.ArrayList;
import java.util.List;

public class ChannelController {
    public final List<k3_2> messages = new ArrayList<>();

    public static void dispatch(ChannelController controller, k3_2 message) {
        controller.messages.add(message);
    }
}

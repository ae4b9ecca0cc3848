/* Stand-in for FuzeJni's dispatcher: delivers a recorded event to its subscription on the main thread. */
package fuzejni;

import com.valrivio.fuzemeeting.dispatch.Dispatcher;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Dispatcher.class)
public class ShadowDispatcher {
    @Implementation
    public static void dispatcherCallback(long callbackHandle, long eventId) {
        Fuze.deliver(callbackHandle, eventId);
    }
}

// Stand-in for EventBus under its shrunk name; g posts to the real org.greenrobot EventBus it wraps.
package wl;

import org.greenrobot.eventbus.EventBus;

public class e_2 {
    public final EventBus bus;

    public e_2(EventBus bus) {
        this.bus = bus;
    }

    public void g(Object event) {
        bus.post(event);
    }
}

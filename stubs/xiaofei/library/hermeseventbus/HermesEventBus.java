/*
 * Stand-in for HermesEventBus (xiaofei.library.hermeseventbus), which no registry here serves.
 * The library carries EventBus events between processes; this app runs in one process, so the
 * stand-in hands every call on to the served greenrobot EventBus.
 */
package xiaofei.library.hermeseventbus;

import org.greenrobot.eventbus.EventBus;

public class HermesEventBus {

    private static final HermesEventBus DEFAULT = new HermesEventBus();

    private final EventBus eventBus = EventBus.getDefault();

    public static HermesEventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        eventBus.register(subscriber);
    }

    public void unregister(Object subscriber) {
        eventBus.unregister(subscriber);
    }

    public void post(Object event) {
        eventBus.post(event);
    }

    /** Ends the bus's link to other processes; in one process there is none to close. */
    public void destroy() {
    }
}

/*
 * Builds one EventBus on first use, with this class as its subscriber index, then registers and
 * unregisters objects on it. For each class EventBus inspects, getSubscriberInfo turns the public
 * one-argument methods carrying @EventSubscribe into subscriber entries with that annotation's
 * thread mode, priority and sticky flag.
 */
package events;

import annotation.EventSubscribe;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * The app's one event bus. EventBus only knows its own @Subscribe, so an index hands it the
 * methods marked @EventSubscribe.
 */
public class EventBusHelper implements SubscriberInfoIndex {

    public static EventBus bus;

    /**
     * synchronized so that two concurrent first calls can't build two buses.
     */
    public static synchronized EventBus getInstance() {
        if (bus == null) {
            bus = EventBus.builder().addIndex(new EventBusHelper()).build();
        }
        return bus;
    }

    public static void register(Object subscriber) {
        // EventBus throws on a second register of the same object, so this check makes repeated
        // calls harmless.
        if (!getInstance().isRegistered(subscriber)) {
            getInstance().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (getInstance().isRegistered(subscriber)) {
            getInstance().unregister(subscriber);
        }
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        ArrayList<SubscriberMethodInfo> infos = new ArrayList<>();
        // Only this class's own methods are scanned; the true flag below lets EventBus ask again
        // for the superclass.
        for (Method method : subscriberClass.getDeclaredMethods()) {
            EventSubscribe a = method.getAnnotation(EventSubscribe.class);
            if (a != null && Modifier.isPublic(method.getModifiers()) && method.getParameterTypes().length == 1) {
                infos.add(new SubscriberMethodInfo(method.getName(), method.getParameterTypes()[0], a.threadMode(), a.priority(), a.sticky()));
            }
        }
        // null lets EventBus fall back to its own @Subscribe lookup for this class
        return infos.isEmpty() ? null : new SimpleSubscriberInfo(subscriberClass, true, infos.toArray(new SubscriberMethodInfo[0]));
    }
}

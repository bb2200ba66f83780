/*
 * Marks a method as an event subscriber and carries its delivery options; runtime retention lets
 * these options be read by reflection while the app runs.
 */
package annotation;

import org.greenrobot.eventbus.ThreadMode;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a bus subscriber method; EventBusHelper's index hands these methods to EventBus.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventSubscribe {
    /**
     * The defaults are delivery on the posting thread, not sticky, and priority 0.
     */
    ThreadMode threadMode() default ThreadMode.POSTING;

    boolean sticky() default false;

    int priority() default 0;
}

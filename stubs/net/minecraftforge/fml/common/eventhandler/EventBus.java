package net.minecraftforge.fml.common.eventhandler;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in for Forge's event bus: hands each posted event to the registered objects' @SubscribeEvent
 * methods that take it.
 */
public class EventBus {
    private final Set<Object> listeners = new CopyOnWriteArraySet<>();

    public void register(Object target) {
        listeners.add(target);
    }

    public void post(Object event) {
        for (Object target : listeners) call(target, SubscribeEvent.class, event);
    }

    /**
     * Calls each public method of target that carries the marker and whose one parameter takes
     * the event.
     */
    public static void call(Object target, Class<? extends Annotation> marker, Object event) {
        for (Method method : target.getClass().getMethods()) {
            if (method.isAnnotationPresent(marker) && method.getParameterCount() == 1
                    && method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(target, event);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}

// Stand-in for Forge 47, the host, which cannot be had here: only what the mod calls.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/** Calls each registered static @SubscribeEvent method whose parameter type takes the event. */
public class IEventBus {
    public final List<Class<?>> registered = new ArrayList<>();
    private final List<Method> handlers = new ArrayList<>();

    public void register(Class<?> subscriber) {
        registered.add(subscriber);
        for (Method m : subscriber.getMethods()) {
            if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers()) && m.getParameterCount() == 1) handlers.add(m);
        }
    }

    /** Returns true when a handler cancelled the event; a cancelled event reaches no later handler. */
    public boolean post(Event event) {
        for (Method m : handlers) {
            if (event.isCanceled()) break;
            if (!m.getParameterTypes()[0].isInstance(event)) continue;
            try {
                m.invoke(null, event);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return event.isCanceled();
    }
}

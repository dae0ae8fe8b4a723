/*
 * Keeps a registry of service interfaces bound to implementation classes and hands out one
 * instance per interface. add or change validates a binding and records it. getService returns the
 * cached instance, or on the first call creates the bound class through its no-argument
 * constructor and caches it. setService puts a ready instance straight into the cache. The factory
 * takes no lock itself, so callers that share it across threads must synchronize.
 */
package ch.bellevo.edec.service;

import ch.bellevo.edec.util.Check;

import java.util.HashMap;
import java.util.Map;

public class ServiceFactory {

    private Map<Class<?>, Class<?>> implementations = new HashMap<>();
    private Map<Class<?>, Object> services = new HashMap<>();

    /**
     * Same as add: the binding is overwritten, but an instance already cached by getService or
     * setService keeps being returned.
     */
    public void change(Class<?> serviceInterface, Class<?> implementation) {
        add(serviceInterface, implementation);
    }

    public void add(Class<?> serviceInterface, Class<?> implementation) {
        checkIsInterface(serviceInterface);
        checkIsClass(implementation);
        checkIsAssignable(serviceInterface, implementation);
        implementations.put(serviceInterface, implementation);
    }

    private void checkIsAssignable(Class<?> serviceInterface, Class<?> implementation) {
        Check.assertTrue(serviceInterface.isAssignableFrom(implementation),
            implementation, "does not implement", serviceInterface);
    }

    @SuppressWarnings("unchecked")
    public <T> T getService(Class<T> serviceInterface) {
        checkIsInterface(serviceInterface);
        Object result = services.get(serviceInterface);
        if (result == null) {
            Class<?> serviceType = implementations.get(serviceInterface);
            // Neither a cached instance nor a binding exists, so the lookup stops here instead of
            // creating anything.
            Check.assertNotNull(serviceType, "no service registered for interface", serviceInterface);
            try {
                result = serviceType.newInstance();
            } catch (Exception e) {
                Check.fail(e);
            }
            services.put(serviceInterface, result);
        }
        return (T) result;
    }

    public void setService(Class<?> serviceInterface, Object implementation) {
        checkIsAssignable(serviceInterface, implementation.getClass());
        services.put(serviceInterface, implementation);
    }

    private <T> void checkIsInterface(Class<T> interfaze) {
        Check.assertTrue(interfaze.isInterface(),
                interfaze.getSimpleName(), "is not an interface");
    }

    private <T> void checkIsClass(Class<T> clazz) {
        Check.assertFalse(clazz.isInterface(),
                clazz.getSimpleName(), "is an interface");
    }
}

package com.huawei.rcs.common;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the listeners of one interface and builds a proxy of that interface which passes each
 * call on to every listener, in the order they were added.
 */
public class ListenProxy {

    private final Class<?> listenerInterface;

    private final List<Object> listeners = new ArrayList<Object>();

    public ListenProxy(Class<?> listenerInterface) {
        this.listenerInterface = listenerInterface;
    }

    public synchronized void add(Object listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void remove(Object listener) {
        listeners.remove(listener);
    }

    private synchronized Object[] snapshot() {
        return listeners.toArray();
    }

    /**
     * Returns the fan-out proxy. Calls return nothing (null, or the primitive default); the
     * Object methods answer for the proxy itself.
     */
    public Object createProxyListener() {
        return Proxy.newProxyInstance(listenerInterface.getClassLoader(),
                new Class<?>[] {listenerInterface}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args)
                            throws Throwable {
                        if (method.getDeclaringClass() == Object.class) {
                            if ("equals".equals(method.getName())) {
                                return proxy == args[0];
                            } else if ("hashCode".equals(method.getName())) {
                                return System.identityHashCode(proxy);
                            }
                            return "ListenProxy(" + listenerInterface.getName() + ")";
                        }
                        for (Object listener : snapshot()) {
                            try {
                                method.invoke(listener, args);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                        }
                        return defaultValue(method.getReturnType());
                    }
                });
    }

    private static Object defaultValue(Class<?> type) {
        if (!type.isPrimitive() || type == void.class) {
            return null;
        } else if (type == boolean.class) {
            return Boolean.FALSE;
        } else if (type == char.class) {
            return Character.valueOf((char) 0);
        } else if (type == long.class) {
            return 0L;
        } else if (type == float.class) {
            return 0f;
        } else if (type == double.class) {
            return 0d;
        } else if (type == byte.class) {
            return (byte) 0;
        } else if (type == short.class) {
            return (short) 0;
        }
        return 0;
    }
}

/*
 * Handles calls on a dynamic proxy in one of two modes chosen at construction. Mode 0 stores the
 * called Method in a MethodHolder target, so a caller can later read which method was invoked. Any
 * other mode forwards the call by reflection to a ProxyTarget. The forwarding path looks the
 * method up again through ProxyTarget's class loader, so the proxy's interface and the target's
 * class may come from different loaders.
 */
package com.facebook.ads.internal.dynamicloading;

import delegate.ProxyTarget;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveProxyHandler implements InvocationHandler {
    public final int mode;
    public final Object target;

    public ReflectiveProxyHandler(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // java.lang.reflect.InvocationHandler
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        switch (this.mode) {
            case 0:
                // Records the called method, ignoring toString calls
                if (!"toString".equals(method.getName())) {
                    ((MethodHolder) this.target).method = method;
                    break;
                }
                break;
            default:
                // Forwards the call to the same method as seen by the target's class loader
                ProxyTarget proxyTarget = (ProxyTarget) this.target;
                ClassLoader classLoader = ProxyTarget.class.getClassLoader();
                try {
                    return Class.forName(method.getDeclaringClass().getName(), true, classLoader).getDeclaredMethod(method.getName(), method.getParameterTypes()).invoke(proxyTarget, args);
                } catch (InvocationTargetException e) {
                    // Unwraps the reflection wrapper, so callers see the exception the target
                    // itself threw.
                    throw e.getTargetException();
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Reflection failed for method " + method, e);
                }
        }
        // Only mode 0 reaches here, and its result is always null.
        return null;
    }
}

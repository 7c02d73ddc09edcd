/*
 * Builds a dynamic proxy for an interface, and the proxy sends every call to a
 * NoOpServiceProxyHandler. A null class or a class that is not an interface gives null.
 */
package app.feed;

import java.lang.reflect.Proxy;

public final class ProxyFactory {
   public static <T> T createProxy(Class<?> clazz) {
      return clazz == null || !clazz.isInterface() ? null : (T)Proxy.newProxyInstance(clazz.getClassLoader(), new Class[]{clazz}, new NoOpServiceProxyHandler());
   }
}

/*
 * Shared maps for TextLayoutCompat.findMethod: TextView methods found by name, and the names whose
 * lookup has already failed.
 */
package app.feed;

import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;

public final class ReflectionCache {
	public static final ConcurrentHashMap<String, Method> methodCache = new ConcurrentHashMap<>();
	public static final ConcurrentHashMap<String, Boolean> missingMethods = new ConcurrentHashMap<>();
}

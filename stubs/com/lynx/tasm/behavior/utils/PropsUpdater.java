// Stand-in for the outside hybrid page framework (Lynx): the registry of generated props setters,
// by the setter's class name.
package com.lynx.tasm.behavior.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PropsUpdater {
    public static final Map<String, Object> LB = new ConcurrentHashMap<>();
}

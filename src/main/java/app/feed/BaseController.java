package app.feed;

import android.ss.com.vboost.CapabilityType;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the boost controllers: the set of capabilities this device offers, which the capability
 * controller fills when it starts and the request scheduler consults before queueing a request.
 * One set for the process, so it is also reachable as SUPPORTED_TYPES.
 */
public abstract class BaseController {
    public static final Set<CapabilityType> SUPPORTED_TYPES = Collections.newSetFromMap(new ConcurrentHashMap<>());

    public final Set<CapabilityType> supported = SUPPORTED_TYPES;
}

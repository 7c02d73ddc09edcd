/*
 * Routes security events raised through the innerProtocol proxy to the services registered for the
 * interface that declares the called method. INSTANCE checks each service and files it into one of
 * three maps: plain observers, one rule-engine service per interface, or one interceptable service
 * per interface. On each proxy call the handler runs every observer, then the rule-engine service,
 * then the interceptable service only if no handled result exists yet. The maps, the enable flag
 * and reportHelper are static and shared across threads.
 */
package com.bytedance.hybrid.spark.security.api;

import common.ProtocolInvocation;
import app.feed.SecurityEvent;
import app.feed.SecurityResult;
import common.ReportHelper;
import app.feed.ObjectRef;
import common.ResultChecker;
import app.feed.FailureFactory;

import android.util.AndroidRuntimeException;

import com.bytedance.hybrid.spark.security.api.protocols.DynamicSparkSecurityService;
import com.bytedance.hybrid.spark.security.api.protocols.SparkSecurityService;
import com.bytedance.hybrid.spark.security.api.protocols.SparkSecurityServiceProtocol;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SparkSecurityServiceCenter {

    public static final SparkSecurityServiceCenter INSTANCE = new SparkSecurityServiceCenter();

    /**
     * Volatile so that a change made through setEnable on one thread is seen by proxy calls on
     * other threads; when false, every protocol method returns null without reaching any service.
     */
    public volatile static boolean enable = true;

    // Dispatches each protocol call to the services registered for the method's interface.
    public static final InvocationHandler handler = (proxy, method, args) -> {
        if (!enable) {
            return null;
        }
        long start = System.nanoTime();
        final ObjectRef<SecurityResult> retV = new ObjectRef<SecurityResult>();
        try {
            // The first argument must be a SecurityEvent; otherwise the exception thrown below is
            // swallowed by the outer catch, and the call returns null because retV is still empty.
            final SecurityEvent event = args[0] instanceof SecurityEvent ?
                    (SecurityEvent) args[0] : null;
            if (event == null) {
                throw new IllegalArgumentException("");
            }
            // The key is the sub-interface that declares the method: a call to
            // handleWillLoadLynxTemplateWithEvent looks up SparkSecurityLynxService.class, so
            // services only receive calls from the interface they were registered under.
            Set<SparkSecurityService> serviceList = SparkSecurityServiceCenter.serviceMapList.get(method.getDeclaringClass());
            // We don't have to handle return values from non-interceptable services.
            if (serviceList != null) {
                for (SparkSecurityService service : serviceList) {
                    try {
                        long startTime = System.nanoTime();
                        // Observer return values are discarded, and each observer gets its own
                        // shallow copy of the argument array; failures are caught per service, so
                        // one throwing observer does not stop the loop.
                        method.invoke(service, Arrays.copyOf(args, args.length));
                        double cost = (System.nanoTime() - startTime) / 1e6;
                        String.format("%.2f", cost);
                        if (SparkSecurityServiceCenter.reportHelper != null) {
                            method.getName();
                        }
                    } catch (InvocationTargetException e) {
                        if (SparkSecurityServiceCenter.reportHelper != null) {
                            method.getDeclaringClass();
                            method.getName();
                            e.getTargetException();
                        }
                    } catch (Throwable t) {
                        if (SparkSecurityServiceCenter.reportHelper != null) {
                            method.getDeclaringClass();
                            method.getName();
                        }
                    }
                }
            }
            SparkSecurityService dynamicServiceList = SparkSecurityServiceCenter.ruleEngineServiceMap.get(method.getDeclaringClass());
            if (dynamicServiceList != null) {
                Object outcome;
                try {
                    // The invocation receives retV, and the handled check below reads retV.element
                    // after it has run.
                    Function0<Unit> invocation = new ProtocolInvocation(retV, method, dynamicServiceList, args);
                    long startTime = System.nanoTime();
                    invocation.invoke();
                    double cost = (System.nanoTime() - startTime) / 1e6;
                    String.format("%.2f", cost);
                    if (SparkSecurityServiceCenter.reportHelper != null) {
                        method.getName();
                    }
                    outcome = Unit.INSTANCE;
                } catch (Throwable t) {
                    outcome = FailureFactory.createFailure(t);
                }
                // Success is marked with Unit and any throwable is wrapped as a failure, so the
                // checker alone decides its effect; anything it throws reaches the outer catch.
                ResultChecker.check(outcome);
            }
            // The interceptable service runs only when no result exists yet or the result reports
            // getHandled() false, so a rule-engine result with getHandled() true is returned
            // unchanged.
            if (retV.element != null ? !retV.element.getHandled() : true) {
                SparkSecurityService interceptableService = SparkSecurityServiceCenter.interceptableServiceMap.get(method.getDeclaringClass());
                if (interceptableService != null) {
                    try {
                        long startTime = System.nanoTime();
                        Object returnValue = method.invoke(interceptableService, Arrays.copyOf(args, args.length));
                        // A null or non-SecurityResult return clears any earlier result, while a
                        // throwing call leaves the rule-engine result in place.
                        retV.element = returnValue instanceof SecurityResult ? (SecurityResult) returnValue : null;
                        double cost = (System.nanoTime() - startTime) / 1e6;
                        String.format("%.2f", cost);
                        if (SparkSecurityServiceCenter.reportHelper != null) {
                            method.getName();
                        }
                        method.getName();
                    } catch (InvocationTargetException e) {
                        if (SparkSecurityServiceCenter.reportHelper != null) {
                            method.getDeclaringClass();
                            method.getName();
                            e.getTargetException();
                        }
                        method.getName();
                        e.getTargetException().getMessage();
                    } catch (Throwable t) {
                        if (SparkSecurityServiceCenter.reportHelper != null) {
                            method.getDeclaringClass();
                            method.getName();
                        }
                        method.getName();
                        t.getMessage();
                    }
                }
            }
        } catch (Throwable t) {
            if (SparkSecurityServiceCenter.reportHelper != null) {
                method.getDeclaringClass();
                method.getName();
            }
        }
        double cost = (System.nanoTime() - start) / 1e6;
        String.format("%.2f", cost);
        if (SparkSecurityServiceCenter.reportHelper != null) {
            method.getName();
        }
        return retV.element;
    };

    /**
     * Observers per interface, held in concurrent sets so that registration and the handler's
     * iteration can run on different threads.
     */
    public final static ConcurrentHashMap<Class<? extends SparkSecurityService>, Set<SparkSecurityService>> serviceMapList = new ConcurrentHashMap();
    /**
     * At most one interceptable, non-dynamic service per interface; only its return value can
     * replace the call's result.
     */
    public final static ConcurrentHashMap<Class<? extends SparkSecurityService>, SparkSecurityService> interceptableServiceMap = new ConcurrentHashMap();
    /**
     * At most one DynamicSparkSecurityService per interface; it runs before the interceptable
     * service.
     */
    public final static ConcurrentHashMap<Class<? extends SparkSecurityService>, SparkSecurityService> ruleEngineServiceMap = new ConcurrentHashMap();
    public static ReportHelper reportHelper = null;

    public final void setEnable(boolean enable) {
        SparkSecurityServiceCenter.enable = enable;
    }

    public final void setReportHelper(ReportHelper reportHelper) {
        SparkSecurityServiceCenter.reportHelper = reportHelper;
    }

    public final ReportHelper getReportHelper() {
        return reportHelper;
    }

    /**
     * Passes only types between SparkSecurityService and the combined protocol, which must extend
     * SparkSecurityService and be a supertype of SparkSecurityServiceProtocol;
     * SparkSecurityLynxService.class passes, while the protocol's own subtypes and unrelated types
     * throw.
     */
    private final void checkServiceClazz(Class<? extends SparkSecurityService> clazz) {
        if (!SparkSecurityService.class.isAssignableFrom(clazz)) {
            throw new IllegalArgumentException("");
        } else if (!clazz.isAssignableFrom(SparkSecurityServiceProtocol.class)) {
            throw new IllegalArgumentException("");
        }
    }

    private final void checkServiceMatch(Class<? extends SparkSecurityService> clazz, SparkSecurityService service) {
        checkServiceClazz(clazz);
        // The instance must implement clazz, so that method.invoke in the handler can call clazz's
        // methods on it.
        if (!clazz.isAssignableFrom(service.getClass())) {
            throw new IllegalArgumentException("");
        }
    }

    public final void registerService(Class<? extends SparkSecurityService> clazz, SparkSecurityService service) {
        checkServiceMatch(clazz, service);
        // An interceptable non-dynamic service goes to interceptableServiceMap, where a second one
        // only prints a stack trace and the first stays; any DynamicSparkSecurityService goes to
        // ruleEngineServiceMap, where later ones are ignored; all others join the observer set,
        // where a repeated instance has no effect.
        if (service.interceptable() && !(service instanceof DynamicSparkSecurityService)) {
            if (interceptableServiceMap.containsKey(clazz)) {
                new AndroidRuntimeException("").printStackTrace();
            } else {
                interceptableServiceMap.put(clazz, service);
            }
        } else {
            if (service instanceof DynamicSparkSecurityService) {
                if (!ruleEngineServiceMap.containsKey(clazz)) {
                    ruleEngineServiceMap.put(clazz, service);
                }
            } else {
                ConcurrentMap serviceClz = serviceMapList;
                Object serviceSet = serviceClz.get(clazz);
                if (serviceSet == null) {
                    serviceSet = Collections.newSetFromMap((Map) (new ConcurrentHashMap()));
                    // putIfAbsent makes two threads registering under the same new interface share
                    // one set rather than one replacing the other.
                    Object existingSet = serviceClz.putIfAbsent(clazz, serviceSet);
                    if (existingSet != null) {
                        serviceSet = existingSet;
                    }
                }
                ((Set) serviceSet).add(service);
            }
        }
    }

    public final void unregisterService(Class<? extends SparkSecurityService> clazz, SparkSecurityService service) {
        checkServiceMatch(clazz, service);
        // The service is removed from the interceptable map only if it is the instance stored for
        // clazz, and then from the observer set; ruleEngineServiceMap is not touched.
        if (service.interceptable()) {
            interceptableServiceMap.remove(clazz, service);
        }

        ConcurrentMap serviceClz = serviceMapList;
        Object serviceSet = serviceClz.get(clazz);
        if (serviceSet == null) {
            serviceSet = Collections.newSetFromMap((Map) (new ConcurrentHashMap()));
            Object existingSet = serviceClz.putIfAbsent(clazz, serviceSet);
            if (existingSet != null) {
                serviceSet = existingSet;
            }
        }
        ((Set) serviceSet).remove(service);
    }


    /**
     * Built after handler has been assigned, so the proxy never holds a null handler; every
     * protocol method called on it runs the handler and returns its SecurityResult.
     */
    public final static SparkSecurityService innerProtocol = (SparkSecurityService) Proxy.newProxyInstance((ClassLoader) SparkSecurityServiceProtocol.class.getClassLoader(), new Class[]{SparkSecurityServiceProtocol.class}, handler);
}

/*
 * Routes each incoming JS message to a native method. It looks in handlers, which hold sync and
 * async methods, first and falls back to bridgeHandlers, whose providers supply a stateful method
 * per message. Every call must pass dispatchCall, a permission check made by MessageDispatcher and
 * skipped in trace mode. Parameters are decoded to the type named by the method's generic
 * superclass. Calls that throw MethodException are queued and resent by flushPendingCalls. release
 * tears down the accepted stateful methods and removes the router from the core's router set,
 * which the constructor added it to.
 */
package app.feed;

import android.text.TextUtils;

import app.feed.bridge.CallResult;
import app.feed.bridge.CallbackHolder;

import com.bytedance.ies.web.jsbridge2.TimeLineEvent;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsMessageRouter implements MessageFlusher {
    public final MessageHost hostInfo;
    public final JsonEncoder serializer;
    /**
     * Fixed methods by message name, searched before bridgeHandlers.
     */
    public final Map<String, BridgeMethodBase> handlers = new HashMap();
    /**
     * Providers by message name, consulted only when no sync or async method handled the name.
     */
    public final Map<String, MethodProvider> bridgeHandlers = new HashMap();
    /**
     * Messages whose call threw MethodException, held until flushPendingCalls resends them.
     */
    public final List<JsMessage> pendingCalls = new ArrayList();
    public final Set<JsEventListener> listeners;
    public final MessageDispatcher nativeMessageSender;
    /**
     * Stateful methods accepted by dispatch; release terminates and destroys each one.
     */
    public final Set<StatefulMethod> activeHandlers = new HashSet();
    public final boolean debugMode;
    public final boolean traceEnabled;

    public JsMessageRouter(BridgeConfig bridgeConfig, MessageHost messageHost, HostContext hostContext) {
        this.hostInfo = messageHost;
        this.serializer = bridgeConfig.encoder;
        this.nativeMessageSender = new MessageDispatcher(hostContext, bridgeConfig.hostOnlyNames, bridgeConfig.secondaryNames);
        BridgeCore core = this.nativeMessageSender.core;
        // Registration pairs with the removal in release; without a core the router is never
        // tracked.
        if (core != null) {
            core.routers.add(this);
        }
        this.listeners = bridgeConfig.listeners;
        this.debugMode = bridgeConfig.debugMode;
        this.traceEnabled = bridgeConfig.traceEnabled;
        MapBuilder builder = new MapBuilder();
        // instanceof Object is true exactly when hostContext is non-null.
        builder.put(LogKeys.HAS_HOST_CONTEXT, Boolean.valueOf(hostContext instanceof Object));
        builder.put(LogKeys.ROUTER_EXTRA, bridgeConfig.extra);
    }

    private CallStatus dispatchCall(String namespace, BridgeMethodBase method, List<TimeLineEvent> timeline) {
        // In trace mode every method is accepted as PRIVATE without asking the dispatcher.
        if (this.traceEnabled) {
            MapBuilder builder = new MapBuilder();
            builder.put(LogKeys.NAMESPACE, namespace);
            builder.put(LogKeys.METHOD_NAME, method.getName());
            builder.put(LogKeys.METHOD_CLASS, method.getClass().getSimpleName());
            builder.put(LogKeys.PERMISSION_GROUP, method.getPermissionGroup());
            builder.put(LogKeys.TRACE_ENABLED, Boolean.valueOf(true));
            builder.put(LogKeys.CALL_STATUS, CallStatus.PRIVATE.toString());
            builder.put(LogKeys.TRACE_TIMELINE, timeline);
            return CallStatus.PRIVATE;
        }
        // A null status from the dispatcher means rejection, which handleMessage turns into a
        // BridgeException.
        return this.nativeMessageSender.dispatch(this.debugMode, namespace, method, timeline);
    }

    private Object parseParams(String params, BridgeMethodBase method) throws JSONException {
        JsonEncoder encoder = this.serializer;
        // The first type argument of the method's direct generic superclass is the parameter type;
        // e.g. a class extending SyncMethod<Foo, Bar> decodes to Foo. A class whose direct
        // superclass is not parameterized fails the cast in getTypeArguments.
        Type type = getTypeArguments(method)[0];
        // Params must start with "{" and end with "}"; otherwise IllegalArgumentException escapes
        // handleMessage, which catches only MethodException.
        JsonEncoder.checkJsonObject(params);
        // JSONObject and its subclasses get a raw JSONObject; every other type goes through the
        // adapter.
        if (!type.equals(JSONObject.class)
                && (!(type instanceof Class) || !JSONObject.class.isAssignableFrom((Class<?>) type))) {
            return encoder.adapter.fromJson(params, type);
        }
        return new JSONObject(params);
    }

    private void notifyListeners(String namespace, int status, String message, List<TimeLineEvent> timeline) {
        for (JsEventListener listener : this.listeners) {
            // Each listener receives its own EventData wrapping the same timeline.
            listener.onEventWithData(namespace, status, message, new EventData(timeline));
        }
    }

    private void iterateListeners() {
        for (Object obj : this.listeners) {
        }
    }

    public static Type[] getTypeArguments(Object obj) {
        Type genericSuperclass = obj.getClass().getGenericSuperclass();
        if (genericSuperclass == null) {
            throw new IllegalStateException("");
        }
        return ((ParameterizedType) genericSuperclass).getActualTypeArguments();
    }

    public final CallResult handleMessage(JsMessage message, CallParams callParams) throws BridgeException, JSONException {
        BridgeMethodBase method = this.handlers.get(message.name);
        try {
            String namespace = callParams.namespace;
            // An empty or placeholder namespace is replaced by the host id, but only a non-empty
            // host id is written back into callParams.
            if (TextUtils.isEmpty(namespace) || LogKeys.PLACEHOLDER_NAMESPACE.equals(namespace)) {
                namespace = this.hostInfo.getHostId();
                if (!TextUtils.isEmpty(namespace)) {
                    callParams.namespace = namespace;
                    MapBuilder builder = new MapBuilder();
                    builder.put(LogKeys.NAMESPACE, namespace);
                    builder.put(LogKeys.NAMESPACE_TIMELINE, message.events);
                }
            }
            if (method != null) {
                // Permission is checked before any parameters are parsed, so a rejected call never
                // decodes its params.
                CallStatus dispatchCall = dispatchCall(callParams.namespace, method, message.events);
                if (dispatchCall == null) {
                    String tag = LogKeys.METHOD_REJECTED;
                    // The tag tells listeners whether rejection happened with no usable namespace.
                    if (TextUtils.isEmpty(callParams.namespace) || LogKeys.PLACEHOLDER_NAMESPACE.equals(callParams.namespace)) {
                        tag = LogKeys.METHOD_REJECTED_NO_NAMESPACE;
                    }
                    MapBuilder builder = new MapBuilder();
                    builder.put(LogKeys.ERROR_TYPE, LogKeys.METHOD_REJECTED);
                    builder.put(LogKeys.ERROR_TIMELINE, message.events);
                    // Status 1 marks a rejection; status 2 below marks an unknown name.
                    notifyListeners(message.name, 1, tag, message.events);
                    iterateListeners();
                    throw new BridgeException(-1);
                }
                new MapBuilder().put(LogKeys.ACCEPTED_TIMELINE, message.events);
                // A handler that is neither SyncMethod nor AsyncMethod falls through to the
                // provider lookup.
                if (method instanceof SyncMethod) {
                    SyncMethod syncMethod = (SyncMethod) method;
                    Object result = syncMethod.invoke(parseParams(message.params, syncMethod), callParams);
                    // A result convertible to a JSONObject is returned as an object; otherwise the
                    // serializer encodes it to a string.
                    JSONObject json = JsonUtils.toJsonObject(result);
                    if (json != null) {
                        return new CallResult(json, (byte) 0);
                    }
                    String jsonString = JsonUtils.toJsonString(this.serializer, result);
                    return new CallResult(true, jsonString, (byte) 0);
                } else if (method instanceof AsyncMethod) {
                    AsyncMethod asyncMethod = (AsyncMethod) method;
                    ResultSender resultSender = new ResultSender(this, message);
                    // The dispatch status travels with the ResultSender, so the method sees how it
                    // was accepted.
                    asyncMethod.invokeJsonMethod(message, new CallbackHolder(dispatchCall, resultSender));
                    return new CallResult(false, "", (byte) 0);
                }
            }
            MethodProvider methodProvider = this.bridgeHandlers.get(message.name);
            if (methodProvider != null) {
                // The provider is asked for a method on every message, and the method is named
                // after the message.
                StatefulMethod provideMethod = methodProvider.provideMethod();
                provideMethod.name = message.name;
                CallStatus dispatchCall2 = dispatchCall(callParams.namespace, provideMethod, message.events);
                if (dispatchCall2 == null) {
                    String tag2 = LogKeys.PROVIDER_REJECTED;
                    if (TextUtils.isEmpty(callParams.namespace) || LogKeys.PLACEHOLDER_NAMESPACE.equals(callParams.namespace)) {
                        tag2 = LogKeys.PROVIDER_REJECTED_NO_NAMESPACE;
                    }
                    MapBuilder builder2 = new MapBuilder();
                    builder2.put(LogKeys.ERROR_TYPE, LogKeys.PROVIDER_REJECTED);
                    builder2.put(LogKeys.ERROR_TIMELINE, message.events);
                    notifyListeners(message.name, 1, tag2, message.events);
                    iterateListeners();
                    // A rejected method is destroyed at once and never enters activeHandlers.
                    provideMethod.onDestroy();
                    throw new BridgeException(-1);
                }
                new MapBuilder().put(LogKeys.ACCEPTED_TIMELINE, message.events);
                // Tracked before invoking, so release can tear it down even if invokeActual is
                // still running.
                this.activeHandlers.add(provideMethod);
                Object parseParams = parseParams(message.params, provideMethod);
                provideMethod.invokeActual(parseParams, callParams, new AsyncResultSender(this, message, provideMethod));
                return new CallResult(false, "", (byte) 0);
            }
        } catch (MethodException e) {
            MapBuilder builder = new MapBuilder();
            builder.put(LogKeys.EXCEPTION_CLASS, e.getClass().getSimpleName());
            builder.put(LogKeys.EXCEPTION_MESSAGE, e.getMessage());
            builder.put(LogKeys.EXCEPTION_TIMELINE, message.events);
            this.pendingCalls.add(message);
            return new CallResult(false, "", (byte) 0);
        }
        MapBuilder builder3 = new MapBuilder();
        builder3.put(LogKeys.ERROR_TYPE, LogKeys.METHOD_NOT_FOUND);
        builder3.put(LogKeys.ERROR_TIMELINE, message.events);
        // Reached when neither map has the name, or a fixed method was neither sync nor async;
        // callers get null.
        notifyListeners(message.name, 2, LogKeys.METHOD_NOT_FOUND, message.events);
        return null;
    }

    public final void release() {
        // Every active method gets onTerminate before onDestroy.
        for (StatefulMethod handler : this.activeHandlers) {
            handler.onTerminate();
            handler.onDestroy();
        }
        this.activeHandlers.clear();
        this.handlers.clear();
        this.bridgeHandlers.clear();
        // Unregistering from the core mirrors the add in the constructor.
        BridgeCore core = this.nativeMessageSender.core;
        if (core != null) {
            core.routers.remove(this);
        }
    }

    @Override
    public final void flushPendingCalls() {
        ArrayList<String> arrayList = new ArrayList<>();
        // Copying and clearing first means anything added to pendingCalls during resending lands
        // in the new list and is not visited in this pass.
        LinkedList<JsMessage> pending = new LinkedList<>(this.pendingCalls);
        this.pendingCalls.clear();
        for (JsMessage message : pending) {
            this.hostInfo.sendMessage(message);
            arrayList.add(message.toString());
        }
        MapBuilder builder = new MapBuilder();
        builder.put(LogKeys.FLUSHED_CALLS, (Object) arrayList);
        builder.put(LogKeys.FLUSH_TIMELINE, JsBridge.timeLineEvents);
    }
}

/*
 * Bridge invoker that looks up a ParamModel class in its ModelRegistry by platform type and method
 * name, creates a new instance on each call and runs it against the request. invoke chooses the
 * request wrapper from the type of the params: a JSONObject goes with the request context into a
 * WebSduiBridgeContext, and a ReadableMap, or its nested "data" map, goes into a
 * LynxBridgeContext. RequestProcessor.process then handles the call and answers the responder; an
 * unknown method gets the -2 not-found reply.
 */
package app.feed;

import com.lynx.react.bridge.ReadableMap;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class ProcessorDispatcher implements BridgeInvoker {
    public ModelRegistry loader;
    public final String name;
    /**
     * Instances are stored here per platform type and method name after creation; loadProcessor
     * writes to this map and looks classes up in loader on each call.
     */
    public ConcurrentHashMap<BridgePlatformType, ConcurrentHashMap<String, ParamModel>> processorCache;
    public BridgeModelRegistryContext hook;

    public ProcessorDispatcher(String name) {
        this.name = name;
        // The registry starts empty of processors; classes are added later, for example by
        // ContainerBridgeRuntime.notifyClassUsage under platform type ALL.
        this.loader = new ModelRegistry(false, null);
        this.processorCache = new ConcurrentHashMap<>();
    }

    public final ParamModel loadProcessor(ContainerBridgeContext context, String name) {
        try {
            BridgePlatformType scope = BridgePlatformResolver.resolve(context);
            // A null class means nothing is registered for this scope and name; invoke turns that
            // into the not-found reply.
            Class<?> processorClass = this.loader.findClass(scope, name);
            if (processorClass == null) {
                return null;
            }
            // newInstance needs an accessible no-argument constructor; any failure is rethrown
            // unwrapped rather than reported through the callback.
            ParamModel processor = (ParamModel)processorClass.newInstance();
            ConcurrentHashMap<String, ParamModel> cache = this.processorCache.get(scope);
            // The inner map for a scope is created on its first use and then read back from the
            // outer map before the instance is stored.
            if (cache == null) {
                this.processorCache.put(scope, new ConcurrentHashMap<>());
                cache = this.processorCache.get(scope);
            }
            cache.put(name, processor);
            return processor;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    @Override
    public void invoke(ContainerBridgeContext context, BridgeRequest request, BridgeResultCallback responder) {
        Object requestData;
        ParamModel processor = this.loadProcessor(context, request.methodName);
        if (processor == null) {
            NotFoundResponder.sendNotFound(responder);
            return;
        }
        // The hook is attached only when one is set; otherwise this call gives the processor no
        // bridge context.
        BridgeModelRegistryContext context2 = this.hook;
        if (context2 != null) {
            processor.setBridgeContext(context2);
        }
        requestData = request.params;
        RequestProcessor yv;
        if (requestData instanceof JSONObject) {
            JSONObject jsonData = (JSONObject)requestData;
            BridgeRequestSource ctx = request.getRequestContext();
            yv = new WebSduiBridgeContext(processor, jsonData, ctx);
        } else {
            // Params that are neither a JSONObject nor a ReadableMap end the call without any
            // reply to the responder.
            if (!(requestData instanceof ReadableMap)) {
                return;
            }
            ReadableMap readableData = (ReadableMap)requestData;
            ReadableMap effectiveData = readableData;
            // A ReadableMap with a nested "data" map is replaced by that map, otherwise used as
            // is; for example {data: {id: 1}} yields {id: 1}.
            if (readableData != null) {
                ReadableMap unwrapped = readableData.getMap("data");
                effectiveData = unwrapped != null ? unwrapped : effectiveData;
            }
            yv = new LynxBridgeContext(processor, effectiveData);
        }
        yv.process(responder);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}

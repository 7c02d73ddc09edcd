/*
 * Bridge invoker used as a container's router: it takes a cached ParamModel for the method from
 * its ProcessorRegistry, falls back to the registered BridgeFallback handlers or the not-found
 * reply when there is none, and otherwise runs the processor. When the processor's options leave
 * passRawParams false, it goes through a RequestProcessor wrapper chosen by the params type; when
 * it is set, the processor gets the params as a plain map and answers through a ResponderCallback.
 * attachHook shares one bridge context between the router and the registry's config.
 */
package app.feed;

import com.lynx.react.bridge.ReadableMap;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public final class ProcessorRouter implements BridgeInvoker {
    public ProcessorRegistry registry = new ProcessorRegistry();
    public BridgeFallbackDispatcher fallbacks;
    public boolean detached;
    public BridgeModelRegistryContext hook;

    /**
     * Returns the nested "data" map when there is one, else the map itself; a null map gives null.
     */
    public static ReadableMap unwrapData(ReadableMap readableMap) {
        ReadableMap map;
        if ((readableMap != null) && ((map = readableMap.getMap("data")) != null)) {
            return map;
        }
        return readableMap;
    }

    @Override
    public void invoke(ContainerBridgeContext context, BridgeRequest request, BridgeResultCallback responder) {
        BridgePlatformType scope = BridgePlatformResolver.resolve(context);
        ParamModel processor = registry.getProcessor(request.methodName, scope);

        if (processor == null) {
            BridgeFallbackDispatcher dispatcher = this.fallbacks;
            if (dispatcher != null) {
                // Check if there are any fallbacks
                Iterator<Map.Entry<String,BridgeFallback>> iterator = dispatcher.methods.entrySet().iterator();
                // Only the first fallback entry is started here; the iterator, already past that
                // entry, is passed along with it.
                if (iterator.hasNext()) {
                    Map.Entry<String, BridgeFallback> firstEntry = iterator.next();
                    dispatcher.invokeMethod(context, request, firstEntry.getValue(), responder, iterator);
                } else {
                    // An empty fallback map and a missing dispatcher both end with the -2
                    // not-found reply.
                    NotFoundResponder.sendNotFound(responder);
                }
            } else {
                NotFoundResponder.sendNotFound(responder);
            }
            return;
        }

        Object requestData = request.params;
        BridgeModelRegistryContext bridgeContext = this.hook;
        if (bridgeContext != null) {
            processor.setBridgeContext(bridgeContext);
        }

        // passRawParams picks the path: false means the params are converted by a
        // RequestProcessor, which reports failures as error codes; true hands the processor a map
        // directly, and nothing here catches its exceptions.
        if (!processor.getOptions().passRawParams) {
            RequestProcessor yv;
            if (requestData instanceof JSONObject) {
                BridgeRequestSource requestContext = request.getRequestContext();
                WebSduiBridgeContext yf = new WebSduiBridgeContext(processor, (JSONObject)requestData, requestContext);
                // Each wrapper also gets the hook as bridgeInfo, which ProcessorDispatcher's path
                // does not set.
                yf.bridgeInfo = this.hook;
                yv = yf;
            } else if (requestData instanceof ReadableMap) {
                ReadableMap readableMap = (ReadableMap)requestData;
                ReadableMap unwrapped = unwrapData(readableMap);
                ReadableMap effectiveData = unwrapped != null ? unwrapped : readableMap;
                LynxBridgeContext yh = new LynxBridgeContext(processor, effectiveData);
                yh.bridgeInfo = this.hook;
                yv = yh;
            } else {
                // Params of any other type end the call with no reply.
                return;
            }

            yv.process(responder);
            return;
        }

        ResponderCallback responderCallback = new ResponderCallback(responder);
        if (requestData instanceof JSONObject) {
            // JSON params become a Map through JsonConverter, ReadableMap params are unwrapped and
            // copied with toHashMap, and anything else, including null, becomes an empty map; all
            // three pass platform type ALL rather than the resolved scope.
            Map<String, Object> dataMap = JsonConverter.toMap((JSONObject)requestData);
            processor.handle(dataMap, responderCallback, BridgePlatformType.ALL);
        } else if (requestData instanceof ReadableMap) {
            ReadableMap readableMap = (ReadableMap)requestData;
            ReadableMap unwrapped = unwrapData(readableMap);
            ReadableMap effectiveData = unwrapped != null ? unwrapped : readableMap;
            HashMap<String, Object> hashMap = effectiveData.toHashMap();
            processor.handle(hashMap, responderCallback, BridgePlatformType.ALL);
        } else {
            processor.handle(EmptyMap.INSTANCE, responderCallback, BridgePlatformType.ALL);
        }
    }

    /**
     * The same context becomes the router's hook, which is handed to each processor, and the
     * config of the registry's ProviderManager, which the getConfig call here creates if it does
     * not exist yet.
     */
    public final void attachHook(BridgeModelRegistryContext x) {
        this.hook = x;
        this.registry.getConfig().config = x;
    }
}

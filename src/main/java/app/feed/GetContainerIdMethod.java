package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Bridge method x.getContainerID: answers the id of the container the page runs in, or fails with
 * code 0 when the host provides no container.
 */
public final class GetContainerIdMethod extends BaseBridgeMethod2 {
    @Override
    public void handle(MapReader params, MapListener callback, BridgeRuntime runtime) {
        HybridContainer container = getService(HybridContainer.class);
        String containerId = container != null ? container.getContainerId() : null;
        if (containerId == null) {
            sendResponse(callback, 0, "container not provided in host", new LinkedHashMap<String, Object>());
            return;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("containerID", containerId);
        sendResult(callback, data, "");
    }

    @Override
    public String getName() {
        return "x.getContainerID";
    }
}

package app.feed;

import com.bytedance.geckox.model.CheckRequestBodyModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Asks the update client about the resource channels that ship inside the app (name -> bundled
 * version), under the request's access key, so newer versions replace the bundled ones.
 */
public final class GeckoChannelUpdater {
    /**
     * With latest, only the channel names are sent and the newest version of each is asked for;
     * otherwise each channel asks for its bundled version as the target.
     */
    public static void update(GeckoInitRequest request, Map<String, Long> builtInChannels, boolean latest) {
        if (builtInChannels.isEmpty()) {
            return;
        }
        List<CheckRequestBodyModel.TargetChannel> channels = new ArrayList<>();
        for (Map.Entry<String, Long> entry : builtInChannels.entrySet()) {
            channels.add(latest ? new CheckRequestBodyModel.TargetChannel(entry.getKey())
                    : new CheckRequestBodyModel.TargetChannel(entry.getKey(), entry.getValue()));
        }
        GeckoClientManager.getInstance().checkUpdate(
                Collections.singletonMap(request.config.mainConfig.accessKey, channels));
    }

    private GeckoChannelUpdater() {
    }
}

/*
 * Retries a failed playback using the most recent play request. A SimKitPlayer_PLAY event stores
 * the request. A later PlayerCallback_FAILED event whose source ID equals that request's aid, and
 * whose error type is 1, rebuilds player params from the request with no surface, sanitizes them
 * and passes them to the executor's retry handler. A failure before any play event, or one for
 * another source, is ignored.
 */
package app.feed;

import android.text.TextUtils;
import android.view.Surface;

import java.util.Arrays;
import java.util.List;

/** Retries the current play request when its playback fails with error type 1. */
public final class ByteVC1RetryStrategy extends BaseStrategy {
    /**
     * The last request seen on a play event. Each play replaces it, and nothing here clears it.
     */
    public PlayItem currentRequest;

    public ByteVC1RetryStrategy(final SceneHolder sceneHolder) {
        super(sceneHolder);
    }

    @Override
    public final String getStrategyName() {
        return "ByteVC1RetryStrategy";
    }

    @Override
    public final boolean isEnabled() {
        EmptyConfigHolder.emptyConfig.simKitConfig.getByteVC1Config();
        return true;
    }

    @Override
    public final List<String> getEventNames() {
        return Arrays.asList("PlayerCallback_FAILED", "SimKitPlayer_PLAY");
    }

    @Override
    public final void onEvent(final String event, final Object data) {
        if (!event.equals("SimKitPlayer_PLAY")) {
            if (event.equals("PlayerCallback_FAILED")) {
                final PlayFailedEvent failEvent = (PlayFailedEvent) data;
                final String sourceId = failEvent.sourceId;
                if (!TextUtils.isEmpty(sourceId)) {
                    final PlayItem currentItem = this.currentRequest;
                    if (currentItem != null && TextUtils.equals(currentItem.getAid(), sourceId)
                            && 1 == failEvent.error.type) {
                        // The params are built without a surface. If sanitizing yields null, or
                        // the executor has no retry handler, no retry happens.
                        final PlayerParams byteVCParams = PlayerModelFactory.sanitizeParams(
                                PlayerModelFactory.buildPlayerParams(this.currentRequest, (Surface) null));
                        if (byteVCParams != null
                                && this.executor.getRetryHandler() != null) {
                            this.executor.getRetryHandler().retry(byteVCParams);
                        }
                    }
                }
                return;
            }
        } else {
            this.currentRequest = (PlayItem) data;
        }
    }
}

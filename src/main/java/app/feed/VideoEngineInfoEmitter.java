/*
 * Relays each engine info report to its PlayerListener listeners by wrapping it in an
 * EngineInfosEvent and passing it to emit.
 */
package app.feed;

import com.ss.android.ugc.aweme.player.sdk.event.dispatch.EngineInfosEvent;

public final class VideoEngineInfoEmitter extends BaseListenerEmitter<PlayerListener> implements PlayerListener {
    @Override
    public final void onVideoEngineInfos(EngineInfo engineInfo) {
        emit(new EngineInfosEvent(engineInfo));
    }
}

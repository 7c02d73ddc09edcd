/*
 * Relays PlaybackCallback calls to the PlaybackCallback listeners it holds. Each method wraps its
 * arguments, in the order given, in a matching dispatch event and passes that event to emit from
 * BaseListenerEmitter. Because the class is itself a PlaybackCallback, one instance can stand
 * wherever a single callback is expected and relay to many listeners. onEngineIntExtraAlt and
 * onEngineIntExtra have empty bodies and emit nothing.
 */
package app.feed;

import com.ss.android.ugc.aweme.player.sdk.event.dispatch.IntEvent;
import com.ss.android.ugc.aweme.player.sdk.event.dispatch.IntPairEvent;
import com.ss.android.ugc.aweme.player.sdk.event.dispatch.IntTripleEvent;
import com.ss.android.ugc.aweme.player.sdk.event.dispatch.ErrorNotifyEvent;
import com.ss.android.ugc.aweme.player.sdk.event.dispatch.ErrorMessageEvent;
import com.ss.android.ugc.aweme.player.sdk.event.dispatch.EngineIntEvent;
import com.ss.android.ugc.aweme.player.sdk.event.dispatch.EngineEvent;
import com.ss.android.ugc.aweme.player.sdk.event.dispatch.EngineStopEvent;
import com.ss.android.ugc.aweme.player.sdk.event.dispatch.EngineIntValueEvent;
import com.ss.android.ugc.aweme.player.sdk.event.dispatch.EngineCacheEvent;
import com.ss.android.ugc.aweme.player.sdk.event.dispatch.EngineResetEvent;
import com.ss.android.ugc.aweme.player.sdk.event.dispatch.RateEvent;
import com.ss.android.ugc.aweme.player.sdk.event.dispatch.EngineLoopEvent;
import com.ss.android.ugc.aweme.player.sdk.event.dispatch.EngineReleaseEvent;
import com.ss.android.ugc.aweme.player.sdk.event.dispatch.EngineFlushEvent;
import com.ss.android.ugc.aweme.player.sdk.event.dispatch.EngineCacheSizeEvent;
import com.ss.android.ugc.aweme.player.sdk.event.dispatch.EngineIntPairEvent;
import com.ss.android.ugc.aweme.player.sdk.event.dispatch.BitrateEvent;
import com.ss.android.ugc.aweme.player.sdk.event.dispatch.EnginePrepareEvent;
import com.ss.android.ugc.aweme.player.sdk.event.dispatch.SeekEvent;
import com.ss.android.ugc.aweme.player.sdk.event.dispatch.OptionsEvent;
import com.ss.android.ugc.aweme.player.sdk.event.dispatch.EngineStatsEvent;
import com.ss.android.ugc.aweme.player.sdk.event.dispatch.PairEvent;
import com.ss.android.ugc.aweme.player.sdk.event.dispatch.EngineErrorEvent;
import com.ss.ttvideoengine.TTVideoEngine;

import java.util.Map;

public final class PlayerEventEmitter extends BaseListenerEmitter<PlaybackCallback> implements PlaybackCallback {
    @Override
    public final void onErrorMessage(ErrorEvent errorEvent, String str) {
        // The error and its message go into one event, so a listener receives both together.
        emit(new ErrorMessageEvent(errorEvent, str));
    }

    @Override
    public final void onEngine(TTVideoEngine tTVideoEngine) {
        emit(new EngineEvent(tTVideoEngine));
    }

    @Override
    public final void onEngineStats(TTVideoEngine tTVideoEngine, int i, long j, long j2, Map<Integer, String> map) {
        // The stats call carries the engine, an int, two longs and a map; all five are placed in
        // one EngineStatsEvent unchanged and in their given order.
        emit(new EngineStatsEvent(tTVideoEngine, i, j, j2, map));
    }

    @Override
    public final void onEngineFlush(TTVideoEngine tTVideoEngine) {
        emit(new EngineFlushEvent(tTVideoEngine));
    }

    @Override
    public final void onInt(int i) {
        emit(new IntEvent(i));
    }

    @Override
    public final void onIntPair(int i, int i2) {
        // The two ints keep the caller's order inside the event.
        emit(new IntPairEvent(i, i2));
    }

    @Override
    public final void onIntTriple(int i, int i2, int i3) {
        emit(new IntTripleEvent(i, i2, i3));
    }

    @Override
    public final void onPair(int i, int i2) {
        // onPair and onIntPair take the same two ints but emit different event classes, so
        // listeners can tell the two calls apart only by event type.
        emit(new PairEvent(i, i2));
    }

    @Override
    public final void onEngineIntPair(TTVideoEngine tTVideoEngine, int i, int i2) {
        // The engine goes into the event with both ints, so a listener can tell which engine
        // produced the pair.
        emit(new EngineIntPairEvent(tTVideoEngine, i, i2));
    }

    @Override
    public final void onEngineCacheSize(TTVideoEngine tTVideoEngine, int i) {
        emit(new EngineCacheSizeEvent(tTVideoEngine, i));
    }

    @Override
    public final void onEngineStart(TTVideoEngine tTVideoEngine) {
        // The event built here is the EngineStopEvent class, so listeners that wait for this call
        // must match on that type.
        emit(new EngineStopEvent(tTVideoEngine));
    }

    @Override
    public final void onEngineRelease(TTVideoEngine tTVideoEngine) {
        emit(new EngineReleaseEvent(tTVideoEngine));
    }

    @Override
    public final void onEngineCache(TTVideoEngine tTVideoEngine) {
        emit(new EngineCacheEvent(tTVideoEngine));
    }

    @Override
    public final void onEngineLoop(TTVideoEngine tTVideoEngine) {
        emit(new EngineLoopEvent(tTVideoEngine));
    }

    @Override
    public final void onSeek(int i) {
        emit(new SeekEvent(i));
    }

    @Override
    public final void onVideoStreamBitrateChanged(VideoStreamInfo videoStreamInfo, int i) {
        // The stream info and the int are wrapped together, so one bitrate change reaches
        // listeners as a single event.
        emit(new BitrateEvent(videoStreamInfo, i));
    }

    @Override
    public final void onOptions(Map map) {
        // The options map is handed on as it arrives, with no filtering.
        emit(new OptionsEvent(map));
    }

    @Override
    public final void onEngineError(TTVideoEngine tTVideoEngine, int i, EngineError engineError) {
        // The engine, the int code and the EngineError object travel in one event.
        emit(new EngineErrorEvent(tTVideoEngine, i, engineError));
    }

    @Override
    public void onEngineIntExtraAlt(TTVideoEngine tTVideoEngine, int i) {
    }

    @Override
    public final void onEnginePrepare(TTVideoEngine tTVideoEngine) {
        emit(new EnginePrepareEvent(tTVideoEngine));
    }

    @Override
    public final void onEngineReset(TTVideoEngine tTVideoEngine) {
        emit(new EngineResetEvent(tTVideoEngine));
    }

    @Override
    public void onEngineIntExtra(TTVideoEngine tTVideoEngine, int i) {
    }

    @Override
    public final void onError(ErrorEvent errorEvent) {
        // A bare error becomes an ErrorNotifyEvent, while onErrorMessage sends an
        // ErrorMessageEvent, so the two stay distinct for listeners.
        emit(new ErrorNotifyEvent(errorEvent));
    }

    @Override
    public final void onEngineInt(TTVideoEngine tTVideoEngine, int i) {
        emit(new EngineIntEvent(tTVideoEngine, i));
    }

    @Override
    public final void onEngineIntValue(TTVideoEngine tTVideoEngine, int i) {
        // onEngineInt and onEngineIntValue take the same arguments but produce different event
        // classes.
        emit(new EngineIntValueEvent(tTVideoEngine, i));
    }

    @Override
    public final void onRate(int i) {
        // The rate int is passed on as it arrives.
        emit(new RateEvent(i));
    }
}

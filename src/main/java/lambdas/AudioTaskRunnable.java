/*
 * Wraps four unrelated background tasks in one Runnable: run() picks a static method by the kind
 * code, and each method casts the untyped target and arg fields to the types it needs. Kind 0
 * builds a MediaTrackInfo from a track's trim range and media info, then creates and prepares an
 * audio reader on an AudioDecodeWorker. If preparation fails it falls back to a MediaAudioDecoder,
 * and on both paths it leaves trackInfo as the worker's player with enabled set to false. Kinds 1
 * and 2 add or remove a listener, held through weak references, under each of its event names in a
 * ListenerRegistry, and kind 3 resumes a continuation with Unit.
 */
package lambdas;

import app.feed.AudioDecodeWorker;
import app.feed.AudioReaderFactory;
import app.feed.EngineHolder;
import app.feed.ListenerRef;
import app.feed.ListenerRegistry;
import app.feed.MediaAudioDecoder;
import app.MediaTrackInfo;
import app.feed.CancellableContinuation;

import android.content.Context;
import android.media.AudioManager;
import android.util.Pair;

import com.ss.android.vesdklite.log.LELogcat;
import com.ss.android.vesdklite.record.VETrackParams;
import com.ss.android.vesdklite.utils.VEUtilsLite;
import com.ss.android.vesdklite.utils.mediaInfo.VEMediaInfo;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineDispatcher;

public class AudioTaskRunnable implements Runnable {

    // Selects which of the static tasks run() performs.
    public final int kind;
    /**
     * Receiver of the task: an AudioDecodeWorker, ListenerRegistry or CoroutineDispatcher
     * depending on kind; if it does not match kind, the cast throws ClassCastException when the
     * task runs.
     */
    public Object target;
    /**
     * Input of the task: VETrackParams, ListenerRef or CancellableContinuation, cast the same way
     * as target.
     */
    public Object arg;

    public AudioTaskRunnable(Object target, Object arg, int kind) {
        super();
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    public static final void prepareDecoder(AudioTaskRunnable task) {
        // Without media info nothing is prepared, and the worker's reader, player and enabled
        // fields are left untouched.
        VEMediaInfo info = VEUtilsLite.getMediaInfo(((VETrackParams) task.arg).path);
        if (info == null) {
            return;
        }

        MediaTrackInfo trackInfo = new MediaTrackInfo();
        // Trim values are scaled by 1000 into the track info, so a trimIn of 500 gives a startTime
        // of 500000.
        trackInfo.startTime = ((VETrackParams) task.arg).trimIn * 1000L;
        long endTime;
        // A trimOut of zero or less means untrimmed, so the end falls back to the file's audio
        // duration before the same scaling.
        if (((VETrackParams) task.arg).trimOut <= 0) {
            endTime = info.audioDuration;
        } else {
            endTime = ((VETrackParams) task.arg).trimOut;
        }

        trackInfo.pts = endTime * 1000L;
        trackInfo.path = ((VETrackParams) task.arg).path;
        trackInfo.volume = info.channelCount;
        trackInfo.speed = 1.0F;
        trackInfo.volumeDuration = info.encoderDelay;
        ((AudioDecodeWorker) task.target).audioReader = AudioReaderFactory.createAudioReader(trackInfo.copy());
        Context context = EngineHolder.INSTANCE.engine.context;
        Pair<Integer, Integer> outputProperty = null;
        if (context != null) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // getProperty can return null, and Integer.parseInt then throws; the catch below turns
            // that into a log line and leaves outputProperty null.
            String sampleRateProperty = audioManager.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE);
            String framesPerBufferProperty = audioManager.getProperty(AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER);

            try {
                int outputSampleRate = Integer.parseInt(sampleRateProperty);
                int framesPerBuffer = Integer.parseInt(framesPerBufferProperty);
                outputProperty = new Pair<>(outputSampleRate, framesPerBuffer);
            } catch (Exception e) {
                LELogcat.Log(4, "VESystemUtils", "Failed to getSuggestedOutputProperty: ".concat(String.valueOf(e)));
            }
        }

        // 44100 is the default, but the rate is applied only when an output property was read;
        // otherwise no setSampleRate call is made on either reader.
        int sampleRate = 44100;
        if (outputProperty != null) {
            // A reported rate of 0 is treated as unknown and replaced by 44100, while a reported
            // 48000 is used as is.
            if (outputProperty.first == 0) {
                sampleRate = 44100;
            } else {
                sampleRate = outputProperty.first;
            }

            ((AudioDecodeWorker) task.target).audioReader.setSampleRate(sampleRate);
            trackInfo.sampleRate = sampleRate;
        }

        // A non-zero result means the first reader failed, so it is released before being replaced
        // by a MediaAudioDecoder built from the same trackInfo, which gets the same rate choice.
        int result = ((AudioDecodeWorker) task.target).audioReader.prepareDecoder();
        if (result != 0) {
            ((AudioDecodeWorker) task.target).audioReader.releaseAudioDecoder();
            ((AudioDecodeWorker) task.target).audioReader = new MediaAudioDecoder(trackInfo);
            if (outputProperty != null) {
                if (outputProperty.first != 0) {
                    sampleRate = outputProperty.first;
                }

                ((AudioDecodeWorker) task.target).audioReader.setSampleRate(sampleRate);
                trackInfo.sampleRate = sampleRate;
            }

            ((AudioDecodeWorker) task.target).audioReader.prepareDecoder();
        }

        ((AudioDecodeWorker) task.target).player = trackInfo;
        ((AudioDecodeWorker) task.target).enabled = false;
        return;
    }

    /**
     * Registers the listener under every event name it reports. Each entry is a WeakReference, so
     * registration alone does not keep the listener reachable. An identity check on the referent
     * keeps one entry per listener per name, even when called twice or when a name repeats. A null
     * listener or a null or empty name list does nothing.
     */
    public static final void registerListener(AudioTaskRunnable task) {
        ListenerRegistry registry = (ListenerRegistry) task.target;
        ListenerRef listener = (ListenerRef) task.arg;
        if (listener != null) {
            List<String> keys = listener.getEventNames();
            if (keys != null && keys.size() > 0) {
                Iterator<String> keyIterator = keys.iterator();

                while (keyIterator.hasNext()) {
                    String key = keyIterator.next();
                    // A name with no list yet gets a new one, which only reaches the map through
                    // the put below.
                    List listeners = (List) registry.listenerMap.get(key);
                    if (listeners == null) {
                        listeners = new ArrayList();
                    }

                    Iterator iterator = listeners.iterator();
                    boolean registered = false;

                    while (iterator.hasNext()) {
                        Reference reference = (Reference) iterator.next();
                        if (reference.get() == listener) {
                            registered = true;
                            break;
                        }
                    }

                    if (!registered) {
                        listeners.add(new WeakReference(listener));
                    }
                    ((Map) registry.listenerMap).put(key, listeners);
                }
            }
        }

        return;
    }

    /**
     * Removes every weak entry whose referent is this listener under each of its event names, with
     * the same null and empty guards as registration.
     */
    public static final void unregisterListener(AudioTaskRunnable task) {
        ListenerRegistry registry = (ListenerRegistry) task.target;
        ListenerRef listener = (ListenerRef) task.arg;
        if (listener != null) {
            List<String> keys = listener.getEventNames();
            if (keys != null && keys.size() > 0) {
                Iterator<String> keyIterator = keys.iterator();

                while (keyIterator.hasNext()) {
                    String key = keyIterator.next();
                    List listeners = (List) registry.listenerMap.get(key);
                    if (listeners != null && listeners.size() > 0) {
                        // Matches are gathered first and removed with removeAll afterwards,
                        // because removing from the list while its iterator walks it would throw
                        // ConcurrentModificationException.
                        ArrayList removed = new ArrayList();
                        Iterator iterator = listeners.iterator();

                        while (iterator.hasNext()) {
                            Reference reference = (Reference) iterator.next();
                            if (reference.get() == listener) {
                                removed.add(reference);
                            }
                        }

                        listeners.removeAll(removed);
                    }

                    ((Map) registry.listenerMap).put(key, listeners);
                }
            }
        }

        return;
    }

    /**
     * Resumes the continuation with Unit, passing target as the dispatcher.
     */
    public static final void resumeContinuation(AudioTaskRunnable task) {
        ((CancellableContinuation) task.arg).resumeUndispatched((CoroutineDispatcher) task.target, Unit.INSTANCE);
        return;
    }

    @Override
    public final void run() {
        // Kinds outside 0 to 3 are ignored.
        switch (kind) {
            case 0:
                prepareDecoder(this);
                return;
            case 1:
                registerListener(this);
                return;
            case 2:
                unregisterListener(this);
                return;
            case 3:
                resumeContinuation(this);
                return;
            default:
                return;
        }
    }
}

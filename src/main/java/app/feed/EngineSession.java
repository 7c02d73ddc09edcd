/*
 * Holds the shared state of one engine session: a cancel flag, a ready condition, an atomic state
 * starting at IDLE, a random UUID session id, and the worker thread, settings and renderers that
 * other code assigns. The constructor ties a callback bridge, a renderer and a frame saver to the
 * given encode session.
 */
package app.feed;

import android.os.ConditionVariable;
import android.util.Pair;

import com.ss.android.vesdklite.editor.encode.param.VECompileSetting;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class EngineSession {
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    public final ConditionVariable readyCondition = new ConditionVariable(false);
    public final EncodeSession engine;
    public Thread workerThread;
    public VECompileSetting exportSetting;
    public NativeCallback callback;
    public final FrameImageSaver messageQueue;
    public final MediaEngineEventCallback listener;
    public CompileParams sourceConfig;
    public VideoEffectRenderer commandHandler;

    public MvpRenderer renderer;
    public WatermarkProcessor frameSink;
    public EglCore stateHolder;

    public final String sessionId;
    public final AtomicReference<MediaEngineState> currentState = new AtomicReference<>(MediaEngineState.IDLE);
    public VECompileSetting previewSetting;


    public EngineSession(EncodeSession encodeSession) {
        listener = new CallbackBridge(this);
        sessionId = UUID.randomUUID().toString();
        engine = encodeSession;
        this.commandHandler = new VideoEffectRenderer(encodeSession);
        this.messageQueue = new FrameImageSaver();
    }

    /**
     * Walks both lists once and assumes each is sorted ascending by zIndex or index. Equal keys
     * pair the clip with the entry's text and advance both lists. A smaller clip key advances only
     * list1, and any other case advances only list2. Example: zIndex 1,3,5 against index 1,2,5
     * yields clips 1 and 5 with their texts. Empty input gives two empty lists.
     */
    public static Pair<List<MediaClip>, List<String>> pairMatchingEntries(
            List<MediaClip> list1, List<ImageCompileInfo> list2) {
        List<MediaClip> res0 = new ArrayList();
        List<String> res1 = new ArrayList();
        int index1 = 0;
        int index2 = 0;

        while (index1 < list1.size() && index2 < list2.size()) {
            ImageCompileInfo entry = list2.get(index2);
            if (list1.get(index1).zIndex == entry.index) {
                res0.add(list1.get(index1));
                res1.add(entry.text);
                ++index1;
            } else if (list1.get(index1).zIndex < entry.index) {
                ++index1;
                continue;
            }

            ++index2;
        }

        return Pair.create(res0, res1);
    }

    public static void reportError(EngineSession session, String message) {
        session.listener.onEvent(4113, 0, 0.0F, message);
    }

    /**
     * Sets the table's clip-resolution flag and picks the matching image or video playback decode
     * mode.
     */
    public final void setImageMode(boolean isClipResolutionPrimary) {
        engine.sourceTable.useClipResolution = isClipResolutionPrimary;
        if (isClipResolutionPrimary)
            this.commandHandler.setDecodeMode(DecodeType.VE_DECODE_PLAY_IMAGE);
        else
            this.commandHandler.setDecodeMode(DecodeType.VE_DECODE_PLAY_VIDEO);
    }
}

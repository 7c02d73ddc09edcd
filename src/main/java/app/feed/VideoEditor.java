package app.feed;

import android.view.SurfaceView;

import com.ss.android.vesdklite.utils.VEResolution;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the light editor engine: it keeps the scene's sizes, play state and the timing
 * fields the first-frame report reads, and reports the first frame once a scene is prepared, but
 * decodes and renders nothing, so mediaController stays
 * null.
 */
public class VideoEditor {
    public final SurfaceView surfaceView;
    public MediaController mediaController;
    public boolean ready;
    public final List<NativeCallback> listeners = new ArrayList<>();
    public boolean firstFrameReported;
    public long initTime;
    public long firstPlayTime;
    public long firstSeekTime;
    public long playStartTime = -1L;
    public boolean looping;
    public long position;
    public MediaEngineState state = MediaEngineState.IDLE;
    public final VEResolution layerSize = new VEResolution();
    public final VEResolution outputSize = new VEResolution();
    /** Set once initialize has run. */
    public boolean initialized;
    /** The preview resolution updateResolution applies. */
    public VEResolution resolution = new VEResolution();
    /** Where the preview is drawn. */
    public final Renderer renderer = new Renderer();

    /** An editor with no preview surface, as compiling and off-screen work use. */
    public VideoEditor() {
        this(null);
    }

    public VideoEditor(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        this.initTime = System.currentTimeMillis();
    }

    /**
     * Zooms the preview of the item at index in or out around (x, y) on a double tap. The
     * stand-in renders nothing, so there is nothing to zoom.
     */
    public void doubleTapZoom(int index, float x, float y) {
    }

    public void setListener(NativeCallback listener) {
        listeners.add(listener);
    }

    /**
     * Sets the editor up before a scene is given to it (VideoEditorController calls it right after
     * construction): the state returns to IDLE and the init time the first-frame report measures
     * from is taken now.
     */
    public void initialize() {
        initTime = System.currentTimeMillis();
        state = MediaEngineState.IDLE;
        initialized = true;
    }

    /** Takes resolution as the output size, then redraws. */
    public void updateResolution() {
        setOutputSize(resolution.mWidth, resolution.mHeight);
        refreshFrame();
    }

    /** The engine that sizes the preview layer: the stand-in is its own engine. */
    public VideoEditor getEngine() {
        return this;
    }

    /** Shows the item at this index: the stand-in keeps it as the position. */
    public void seekTo(int index) {
        seekTo((long) index, EngineSeekState.TE_ENGINE_LAST_SEEK);
    }

    /** The surface the preview is drawn on, with its size; the stand-in draws nothing on it. */
    public static final class Renderer {
        public android.view.Surface surface;
        public int width;
        public int height;

        public void setSurface(android.view.Surface surface, int width, int height) {
            this.surface = surface;
            this.width = width;
            this.height = height;
        }
    }

    /** Returns 0: the stand-in accepts every scene. */
    public int initScene(EditorParam param) {
        return 0;
    }

    public void setSize(int width, int height) {
        layerSize.mWidth = width;
        layerSize.mHeight = height;
    }

    public void setOutputSize(int width, int height) {
        outputSize.mWidth = width;
        outputSize.mHeight = height;
    }

    /** The layer index is ignored: the stand-in has one layer. */
    public VEResolution getLayerSize(int layer) {
        return layerSize;
    }

    /**
     * Prepares the scene. On the first prepare the listeners are told of the first frame
     * (FIRST_FRAME) afterwards, as the engine tells them once it has drawn it.
     */
    public void prepare() {
        ready = true;
        state = MediaEngineState.PREPARED;
        if (!firstFrameDrawn) {
            firstFrameDrawn = true;
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
                for (NativeCallback listener : new ArrayList<>(listeners)) {
                    listener.onCallback(FIRST_FRAME, 0L, 0.0d, "first Frame");
                }
            });
        }
    }

    public void play() {
        if (firstPlayTime <= 0L) {
            firstPlayTime = System.currentTimeMillis();
        }
        state = MediaEngineState.STARTED;
    }

    public void pause() {
        state = MediaEngineState.PAUSED;
    }

    public void stop() {
        state = MediaEngineState.STOPPED;
    }

    public void resume() {
        play();
    }

    public void suspend() {
        pause();
    }

    /** The scene's length in ms; the stand-in loads no media, so it is 0. */
    public int getDuration() {
        return 0;
    }

    public void release() {
        ready = false;
        listeners.clear();
    }

    public MediaEngineState getState() {
        return state;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void seekTo(long time, EngineSeekState seekState) {
        if (firstSeekTime <= 0L) {
            firstSeekTime = System.currentTimeMillis();
        }
        position = time;
    }

    public int seek(long time, EngineSeekState seekState, boolean accurate, boolean flush) {
        seekTo(time, seekState);
        return 0;
    }

    /** Playback start and end in ms of the scene (playRange[1] -1: to its end). */
    public final int[] playRange = {0, -1};

    /** Limits playback to [start, end] ms of the scene; a position outside it moves to start. */
    public void setPlayRange(int start, int end) {
        playRange[0] = start;
        playRange[1] = end;
        if (position < start || (end >= 0 && position > end)) {
            position = start;
        }
    }

    public long currentPosition() {
        return position;
    }

    public long getPlayPosition() {
        return position;
    }

    /** No frames are decoded, so there is nothing to refresh or draw. */
    public void refreshFrame() {
    }

    /** The frame shown at time (ms); the stand-in decodes no frames, so it is 0 as getDuration. */
    public int getFrameAt(long time, int flags) {
        return 0;
    }

    public void renderFrame() {
    }

    /**
     * Decodes the frames at the given times, within [start, end], and hands each to the processor.
     * The stand-in decodes nothing, so no frame arrives; 0 is the engine's success code.
     */
    public int extractFrames(int[] times, int start, int end, BufferProcessor processor) {
        return 0;
    }

    /**
     * Called once the last frame of a stream segment from extractFrames has been handed to its
     * callback. The stand-in keeps no extraction state, so nothing happens.
     */
    public void notifyChanged() {
    }

    /**
     * Reads the audio samples at the given times (ms), within [start, end], for the voice-over
     * waveform and hands them to the callback. Like extractFrames, the stand-in decodes nothing,
     * so no sample arrives; 0 is the engine's success code.
     */
    public int extractSamples(java.util.List<Integer> times, int start, int end, WaveformSampleRequest callback) {
        return 0;
    }

    /** Track index of the scene's video; audio tracks added later follow it. */
    public static final int VIDEO_TRACK = 0;

    /** The code the editor reports once it has drawn the scene's first frame. */
    public static final int FIRST_FRAME = 4097;

    /** Set once the first frame was reported. */
    public boolean firstFrameDrawn;

    /** The code the editor reports when a compile fails in the encoder. */
    public static final int COMPILE_FAILED = 4113;

    public boolean photoPreview;
    public boolean surfaceAttached;
    /** Set once the preview surface may be used; the surface callbacks do nothing before. */
    public boolean surfaceReady;
    /** The preview surface's size, as the surface last reported it. */
    public VEResolution surfaceResolution = new VEResolution();
    /** Told of each non-zero preview surface size; does nothing until one is set. */
    public SizeListener sizeListener = (width, height) -> { };

    /** Lays the preview out for the surface: the preview takes the surface's size. */
    public void updateLayout() {
        setPreviewSize(surfaceResolution.mWidth, surfaceResolution.mHeight);
    }

    /** The preview surface is gone: the scene is no longer bound to it. */
    public void onSurfaceDestroyed() {
        surfaceAttached = false;
        if (mediaController != null) {
            mediaController.outputSurface = null;
        }
    }

    public interface SizeListener {
        void onSizeChanged(int width, int height);
    }
    public EditorParam editorParam;
    public CompileParams compileParams;
    public final SdkEditor sdkEditor = new SdkEditor();
    public final VEResolution previewSize = new VEResolution();
    public final VEResolution compileSize = new VEResolution();
    /** Audio tracks by index; the video track holds index 0, so the first one added is 1. */
    public final Map<Integer, AudioTrack> audioTracks = new LinkedHashMap<>();
    public final Map<Integer, Float> trackVolumes = new LinkedHashMap<>();
    public int nextTrackIndex = VIDEO_TRACK + 1;
    public final StickerEditor stickerEditor = new StickerEditor();
    public final FilterEditor filterEditor = new FilterEditor();
    public final SlowMotionEditor effectEditor = new SlowMotionEditor();

    /** Replaces the inputs of a live scene, as the segment editor does after reset(). */
    public void setEditorParam(EditorParam param) {
        editorParam = param;
    }

    /** Drops the scene's inputs and play range; playback is back at IDLE from position 0. */
    public void reset() {
        editorParam = null;
        state = MediaEngineState.IDLE;
        position = 0L;
        playRange[0] = 0;
        playRange[1] = -1;
    }

    /** Marks the scene as a photo preview; must come before initWith. */
    public void setPhotoPreview() {
        photoPreview = true;
    }

    /** Takes the scene's inputs; 0 on success, any other code is a failure. */
    public int initWith(EditorParam param) {
        editorParam = param;
        return initScene(param);
    }

    /**
     * Copies the scene, sizes, tracks and stickers of another editor, so this one can be resized
     * and compiled without touching it.
     */
    public void initFromEditor(VideoEditor source) {
        photoPreview = source.photoPreview;
        editorParam = source.editorParam;
        setSize(source.layerSize.mWidth, source.layerSize.mHeight);
        setPreviewSize(source.previewSize.mWidth, source.previewSize.mHeight);
        setCompileSize(source.compileSize.mWidth, source.compileSize.mHeight);
        audioTracks.putAll(source.audioTracks);
        trackVolumes.putAll(source.trackVolumes);
        nextTrackIndex = source.nextTrackIndex;
        stickerEditor.stickers.putAll(source.stickerEditor.stickers);
        stickerEditor.nextId = source.stickerEditor.nextId;
        filterEditor.filters.putAll(source.filterEditor.filters);
        filterEditor.nextId = source.filterEditor.nextId;
    }

    public void setPreviewSize(int width, int height) {
        previewSize.mWidth = width;
        previewSize.mHeight = height;
    }

    public void setCompileSize(int width, int height) {
        compileSize.mWidth = width;
        compileSize.mHeight = height;
    }

    /** Binds the scene to the preview surface given at construction. */
    public void attachSurface() {
        surfaceAttached = surfaceView != null;
    }

    /** Applies pending edits; the stand-in keeps them as they are set. */
    public void commit() {
    }

    /** The scene's video input at the index (-1: the first), or null when there is none. */
    public com.ss.android.vesdklite.model.MediaInfo getVideoStream(int index) {
        if (editorParam == null || editorParam.videoInfos.isEmpty()) {
            return null;
        }
        int i = index < 0 ? 0 : index;
        return i < editorParam.videoInfos.size() ? editorParam.videoInfos.get(i) : null;
    }

    public int getVideoTrack() {
        return VIDEO_TRACK;
    }

    /** The clip's own sound plays on the video track, so its volume is set there. */
    public int getAudioTrack() {
        return VIDEO_TRACK;
    }

    /** Sets a track's volume; unknown tracks are refused with -1. */
    public int setTrackParam(int track, float volume) {
        if (track != VIDEO_TRACK && !audioTracks.containsKey(track)) {
            return -1;
        }
        trackVolumes.put(track, volume);
        return 0;
    }

    /**
     * Adds an audio track playing [trimIn, trimOut] of the file (trimOut -1: to its end) at
     * [sequenceIn, sequenceOut] of the scene, and returns its index.
     */
    public int addAudioTrack(String path, int trimIn, int trimOut, int sequenceIn, int sequenceOut, boolean loop) {
        int index = nextTrackIndex++;
        audioTracks.put(index, new AudioTrack(path, trimIn, trimOut, sequenceIn, sequenceOut, loop));
        trackVolumes.put(index, 1.0f);
        return index;
    }

    /** Removes the audio track at the index; unknown tracks are refused with -1. */
    public int removeAudioTrack(int index) {
        if (audioTracks.remove(index) == null) {
            return -1;
        }
        trackVolumes.remove(index);
        return 0;
    }

    public StickerEditor getStickerEditor() {
        return stickerEditor;
    }

    public StickerEditor stickerManager() {
        return stickerEditor;
    }

    public ClipOperations getClipOperations() {
        return filterEditor;
    }

    /** Scale and offset the image pages' pinch and drag gestures give each clip (1 and 0, 0 until moved). */
    public final ClipGestureHelper clipGestures = new ClipGestureHelper();

    public float getClipScale(int index) {
        return clipGestures.getClipScale(index);
    }

    public Point2F getClipOffset(int index) {
        return clipGestures.getClipOffset(index);
    }

    /** Moves the clip by the given deltas. */
    public void setClipOffset(int index, float dx, float dy) {
        clipGestures.translateBy(index, dx, dy);
    }

    /** Scales the clip by factor about the focus point, so the point under the fingers stays put. */
    public void scaleClip(int index, float factor, float focusX, float focusY) {
        clipGestures.scale(index, factor, focusX, focusY);
    }

    public void scaleTo(int index, float scale) {
        clipGestures.scaleTo(index, scale);
    }

    /** Back to scale 1 and offset 0, 0 for the clip. */
    public void reset(int index) {
        clipGestures.reset(index);
    }

    /** The engine's clip table the sticker and filter invokers edit; null while no scene is loaded. */
    public SourceTable sequence;

    /** Takes the clip table's compile resolution as the scene's compile size, then redraws. */
    public void applyResolution() {
        if (sequence != null) {
            setCompileSize(sequence.compileResolution.mWidth, sequence.compileResolution.mHeight);
        }
        refreshFrame();
    }

    /** Runs the builder's crop, scale and move steps on its clip in the clip table; -1 with no scene. */
    public int applyTransform(TransformBuilder param) {
        return sequence != null ? sequence.applyClipEdit(param) : -1;
    }

    public SlowMotionEffects getEffectEditor() {
        return effectEditor;
    }

    /**
     * Compiles the scene to a video. The stand-in encodes nothing, so the listeners are told the
     * compile failed; returns that code.
     */
    public int compile(CompileParams params) {
        compileParams = params;
        for (NativeCallback listener : new ArrayList<>(listeners)) {
            listener.onCallback(COMPILE_FAILED, 0L, 0.0d, "no encoder in this editor");
        }
        return COMPILE_FAILED;
    }

    /** Compiles the scene's images; like compile, the stand-in writes none and reports failure. */
    public int compileImage(CompileParams params) {
        return compile(params);
    }

    /** Stops the compile with the given id; nothing runs in the stand-in, so 0. */
    public int cancel(int saveId) {
        compileParams = null;
        return 0;
    }

    /** The engine editor underneath the preview. */
    public static final class SdkEditor {
        public boolean photoMode;

        /**
         * Whether the engine compiles in parallel (to the parallel path) while publishing; the
         * publish context keeps it as its compile info's flag. The stand-in compiles nothing, so it
         * stays off unless set. Written with little to go on.
         */
        public boolean parallelCompile;

        public void initPhotoMode() {
            photoMode = true;
        }

        public boolean isParallelCompileEnabled() {
            return parallelCompile;
        }
    }

    public static final class AudioTrack {
        public final String path;
        public final int trimIn;
        public final int trimOut;
        public final int sequenceIn;
        public final int sequenceOut;
        public final boolean loop;

        public AudioTrack(String path, int trimIn, int trimOut, int sequenceIn, int sequenceOut, boolean loop) {
            this.path = path;
            this.trimIn = trimIn;
            this.trimOut = trimOut;
            this.sequenceIn = sequenceIn;
            this.sequenceOut = sequenceOut;
            this.loop = loop;
        }
    }

    public static final class Sticker {
        public final String path;
        /** Text stickers' bounds as strings (left, right, bottom, top); null for info stickers. */
        public final String[] bounds;
        /** Image the sticker sits on in photo mode; -1 for the whole video. */
        public final int imageIndex;
        public float x = 0.5f;
        public float y = 0.5f;
        public float rotation;
        public float scale = 1.0f;
        public int startTime = -1;
        public int endTime = -1;

        public Sticker(String path, String[] bounds, int imageIndex) {
            this.path = path;
            this.bounds = bounds;
            this.imageIndex = imageIndex;
        }
    }

    /** This editor as a PlayerControl: what its PreviewPlayer's getController hands out. */
    public final PlayerControl controller = new EditorControl(this);

    /**
     * Playback control over an editor. A trim of a playable sticker segment becomes that sticker's
     * time range; muting silences the clip's own sound.
     */
    public static final class EditorControl implements PlayerControl {
        public final VideoEditor editor;

        public EditorControl(VideoEditor editor) {
            this.editor = editor;
        }

        @Override
        public void seekTo(long ms) {
            editor.seekTo(ms, EngineSeekState.TE_ENGINE_LAST_SEEK);
        }

        @Override
        public void setTrim(int id, int startMs, int endMs) {
            editor.stickerManager().setTimeRange(id, startMs, endMs);
        }

        @Override
        public void setMuted(boolean muted) {
            editor.setTrackParam(editor.getAudioTrack(), muted ? 0.0f : 1.0f);
        }

        @Override
        public void release() {
            editor.release();
        }

        @Override
        public void play() {
            editor.play();
        }
    }

    /** Stickers by id; setters return 0, or -1 for an unknown id. */
    public static final class StickerEditor {
        public final Map<Integer, Sticker> stickers = new LinkedHashMap<>();
        public int nextId;

        public void clearStickers() {
            stickers.clear();
        }

        public int addSticker(String path, String[] bounds, int imageIndex) {
            int id = nextId++;
            stickers.put(id, new Sticker(path, bounds, imageIndex));
            return id;
        }

        public int addSticker(String path, String[] bounds) {
            return addSticker(path, bounds, -1);
        }

        public int setPosition(int id, float x, float y) {
            Sticker sticker = stickers.get(id);
            if (sticker == null) {
                return -1;
            }
            sticker.x = x;
            sticker.y = y;
            return 0;
        }

        public int setRotation(int id, float rotation) {
            Sticker sticker = stickers.get(id);
            if (sticker == null) {
                return -1;
            }
            sticker.rotation = rotation;
            return 0;
        }

        public int setScale(int id, float scale) {
            Sticker sticker = stickers.get(id);
            if (sticker == null) {
                return -1;
            }
            sticker.scale = scale;
            return 0;
        }

        public int setStickerScale(int id, float scale) {
            return setScale(id, scale);
        }

        public int setTimeRange(int id, int startTime, int endTime) {
            Sticker sticker = stickers.get(id);
            if (sticker == null) {
                return -1;
            }
            sticker.startTime = startTime;
            sticker.endTime = endTime;
            return 0;
        }
    }

    /** Filters by id, each with the clip it applies to (-1: the whole scene). */
    public static final class FilterEditor implements ClipOperations {
        public final Map<Integer, Map.Entry<Integer, FilterParam>> filters = new LinkedHashMap<>();
        public int nextId;

        @Override
        public int setFilterParam(int clipIndex, FilterParam param) {
            int id = nextId++;
            filters.put(id, new java.util.AbstractMap.SimpleEntry<>(clipIndex, param));
            return id;
        }

        @Override
        public int addFilterParam(FilterParam param) {
            return setFilterParam(-1, param);
        }

        @Override
        public int removeFilters(int[] filterIds) {
            for (int id : filterIds) {
                filters.remove(id);
            }
            return 0;
        }

        @Override
        public int updateFilterParam(int filterId, FilterParam param) {
            Map.Entry<Integer, FilterParam> filter = filters.get(filterId);
            if (filter == null) {
                return -1;
            }
            filter.setValue(param);
            return 0;
        }
    }

    /** Slow-motion ranges by id: {track index, track type, start, end} with their speed. */
    public static final class SlowMotionEditor implements SlowMotionEffects {
        public final Map<Integer, int[]> ranges = new LinkedHashMap<>();
        public final Map<Integer, Float> speeds = new LinkedHashMap<>();
        public int nextId;

        @Override
        public int addSlowMotionEffect(int trackIndex, int trackType, int startTime, int endTime, float speed) {
            int id = nextId++;
            ranges.put(id, new int[]{trackIndex, trackType, startTime, endTime});
            speeds.put(id, speed);
            return id;
        }

        @Override
        public int updateSlowMotionEffect(int id, int startTime, int endTime, float speed) {
            int[] range = ranges.get(id);
            if (range == null) {
                return -1;
            }
            range[2] = startTime;
            range[3] = endTime;
            speeds.put(id, speed);
            return 0;
        }

        @Override
        public int deleteSlowMotionEffect(int id) {
            speeds.remove(id);
            return ranges.remove(id) == null ? -1 : 0;
        }
    }
}

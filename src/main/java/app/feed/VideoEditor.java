package app.feed;

import android.view.SurfaceView;

import com.ss.android.vesdklite.utils.VEResolution;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the light editor engine: it keeps the scene's sizes, play state and the timing
 * fields the first-frame report reads, but decodes and renders nothing, so mediaController stays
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
    public PlayerState2 state = PlayerState2.IDLE;
    public final VEResolution layerSize = new VEResolution();
    public final VEResolution outputSize = new VEResolution();

    /** An editor with no preview surface, as compiling and off-screen work use. */
    public VideoEditor() {
        this(null);
    }

    public VideoEditor(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        this.initTime = System.currentTimeMillis();
    }

    public void setListener(NativeCallback listener) {
        listeners.add(listener);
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

    public void prepare() {
        ready = true;
        state = PlayerState2.PREPARED;
    }

    public void play() {
        if (firstPlayTime <= 0L) {
            firstPlayTime = System.currentTimeMillis();
        }
        state = PlayerState2.STARTED;
    }

    public void pause() {
        state = PlayerState2.PAUSED;
    }

    public void stop() {
        state = PlayerState2.STOPPED;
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

    public PlayerState2 getState() {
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

    public long currentPosition() {
        return position;
    }

    public long getPlayPosition() {
        return position;
    }

    /** No frames are decoded, so there is nothing to refresh or draw. */
    public void refreshFrame() {
    }

    public void renderFrame() {
    }
}

package app.feed;

import com.ss.ttvideoengine.TTVideoEngine;

/**
 * Plain stand-in for the video engine's surface render task: VideoSurfaceHolder binds one to the
 * engine when playback is prepared. The engine's render pipeline that would run it is not part of
 * this build, so the task carries nothing and renders nothing.
 */
public final class SurfaceRenderTask {

    public SurfaceRenderTask(TTVideoEngine engine, VideoSurfaceHolder holder) {
    }
}

package app.feed;

/** Told when the engine switches the video stream to another bitrate. */
public interface VideoStreamListener {
    void onVideoStreamBitrateChanged(VideoStreamInfo streamInfo, int type);
}

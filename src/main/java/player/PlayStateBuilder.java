package player;

import app.feed.PlayReportEvent;

/** Fills in the play facts of one play report. */
public final class PlayStateBuilder {
    public final PlayReportEvent event = new PlayReportEvent();

    public PlayStateBuilder(byte unused) {
    }

    public void setPreloaded(int preloaded) {
        event.preloaded = preloaded;
    }

    public void setDecoderName(String decoderName) {
        event.decoderName = decoderName;
    }

    public void setPreloadSize(int preloadSize) {
        event.preloadSize = preloadSize;
    }

    public void setCodecId(int codecId) {
        event.codecId = codecId;
    }

    public void setSourceKey(String sourceKey) {
        event.sourceKey = sourceKey;
    }
}

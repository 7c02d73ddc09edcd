package player;

/** Fills in one first-frame play quality event. */
public final class PlayEventBuilder {
    public final PlayQualityEvent event = new PlayQualityEvent();

    public PlayEventBuilder(byte unused) {
    }

    public void setQualityType(int qualityType) {
        event.qualityType = qualityType;
    }
}

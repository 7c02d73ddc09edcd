package app.feed;

public class EncodeScaleFactors {
    /**
     * Float literals widen to double, so 0.8f is not exactly 0.8.
     */
    public double bitrateScale = 1.0f;

    public double frameRateScale = 0.75f;

    public double resolutionScale = 1.0f;

    public double qualityScale = 0.8f;

    public double gopScale = 1.0f;

    public double latencyScale = 1.0f;
}

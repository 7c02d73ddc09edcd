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

    /**
     * Bitrate ratios of the compile settings, by output tier: LB below and at 576x1024 (also the
     * floor), L at 1080p, LCC at 2K and LCCII at 4K (0 leaves a tier unset), LBL at 60 fps (0 turns
     * the high-fps factor off), LC for HEVC, and value the hardware encoder's own factor.
     */
    public double LB = 1.0;
    public double L;
    public double LCC;
    public double LCCII;
    public double LBL;
    public double LC = 1.0;
    public double value = 1.0;
}

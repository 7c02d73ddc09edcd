package app.feed;

/**
 * The outcome of a video or image synthesis: resultCode (0 on success), outputPath (the error
 * message on failure), duration (reported as the synthetic error code), whether hardware encoding
 * (isHdr), remux (isHevc) and fast remux (isFast) were used, and path, the produced file.
 */
public class SynthesisError {
    public int resultCode;
    public String outputPath;
    public double duration;
    public boolean isHdr;
    /** Passed by callers, read by none. */
    public boolean extraFlag;
    public boolean isHevc;
    public boolean isFast;
    public String path;
    public Object extra;
    public long waitSyntheticTime;

    public SynthesisError(int resultCode, String outputPath, double duration, boolean isHdr, boolean extraFlag,
            boolean isHevc, boolean isFast, String path, Object extra) {
        this.resultCode = resultCode;
        this.outputPath = outputPath;
        this.duration = duration;
        this.isHdr = isHdr;
        this.extraFlag = extraFlag;
        this.isHevc = isHevc;
        this.isFast = isFast;
        this.path = path;
        this.extra = extra;
    }
}

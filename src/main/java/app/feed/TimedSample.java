/*
 * Holds six float readings with a timestamp taken when the sample is built.
 */
package app.feed;

public final class TimedSample {
    public long timestamp;
    public float valueA;
    public float valueB;
    public float valueC;
    public float valueD;
    public float valueE;
    public float valueF;

    public TimedSample(FrameRateSampler source, float now1, float now2, float now3, float now4, float now5, float now6) {
        // Wall-clock milliseconds minus the sampler's sampleIntervalUs, so 10000 ms with an
        // interval of 500 stores 9500.
        this.timestamp = System.currentTimeMillis() - source.sampleIntervalUs;
        this.valueA = now1;
        this.valueB = now2;
        this.valueC = now3;
        this.valueD = now4;
        this.valueE = now5;
        this.valueF = now6;
    }
}

/*
 * Summed current and sample count for one window; PowerSampleHandler stores the start level in
 * maxValue and the end level in minValue.
 */
package app.feed;

public final class BatterySample {
    public float totalCurrent = 0.0f;
    public int sampleCount = 0;
    public float maxValue = 0.0f;
    public float minValue = 0.0f;

    public BatterySample(byte b) {
    }
}

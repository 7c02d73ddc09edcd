/*
 * A peak limiter that scales samples so their magnitude stays under limit, with the gain smoothed
 * across samples.
 */
package app.feed;

public final class AudioLimiter {
    public float limit = 0.99f;
    public float gain = 1.0f;
    public float envelope = 1.00f;

    public final void process(float[] data, float[] out, int size, int offset) {
        // Steps by 2 from offset up to the index size, so it handles every other sample. Over the
        // limit the local gain is limit / amp, so 1.98 gives 0.5.
        for (int i = offset; i < size; i += 2) {
            float amp = Math.abs(data[i]);
            float gain = 1f;
            if (amp > this.limit) {
                gain = this.limit / amp;
            }
            this.envelope =
                    0.8999f * this.envelope + 0.0999f * gain;
            this.gain = 0.9999f * this.gain + 0.0001f;
            // The gain falls at once to the smaller cap, then recovers slowly toward 1.
            if (this.gain > this.envelope) {
                this.gain = this.envelope;
            }
            if (this.gain > gain) {
                this.gain = gain;
            }
            out[i] = data[i] * this.gain;
        }
    }
}

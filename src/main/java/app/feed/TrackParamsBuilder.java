/*
 * Fluent builder around a VETrackParams. setSeqIn stores seqIn and returns this builder.
 */
package app.feed;

import com.ss.android.vesdklite.record.VETrackParams;

public final class TrackParamsBuilder {
    public VETrackParams params =
            new VETrackParams();

    public TrackParamsBuilder setSeqIn(int seq_in) {
        params.seqIn = seq_in;
        return this;
    }
}

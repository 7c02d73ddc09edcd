/*
 * Plain holder for one media track's source path, trim and sequence in/out points, size and
 * rotation. Its fields are public and set directly, and the getters just return them. toString
 * builds the text that LECallbackClient logs when it starts audio extraction.
 */
package com.ss.android.vesdklite.record;

import com.ss.android.vesdklite.utils.VESize;

public class VETrackParams {
    public String path;
    public int trimIn;
    /**
     * The out-points default to -1, while the in-points and rotation default to 0.
     */
    public int trimOut = -1;
    public int seqIn;
    public int seqOut = -1;
    public VESize size;
    public int rotation;


    public String getPath() {
        return path;
    }


    public int getTrimIn() {
        return trimIn;
    }


    public int getTrimOut() {
        return trimOut;
    }


    public int getSeqIn() {
        return seqIn;
    }


    public int getSeqOut() {
        return seqOut;
    }


    public VESize getSize() {
        return size;
    }


    public int getRotation() {
        return rotation;
    }

    @Override
    public String toString() {
        return "VETrackParams{" +
                "path='" + path + '\'' +
                ", trimIn=" + trimIn +
                ", trimOut=" + trimOut +
                ", seqIn=" + seqIn +
                ", seqOut=" + seqOut +
                ", size=" + size +
                ", rotation=" + rotation +
                '}';
    }
}

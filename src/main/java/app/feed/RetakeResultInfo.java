/*
 * Immutable result of a retake: an index, the recorded video segments and the frame-extraction
 * info. equals, hashCode and toString are all built from the array of these three fields.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.common.model.ExtractFrameInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo;

import java.util.List;
import java.util.Objects;

public final class RetakeResultInfo
{
    public final int index;
    public final List<VideoSegmentInfo> segments;
    public final ExtractFrameInfo extractInfo;
    
    public RetakeResultInfo(final int index, final List<VideoSegmentInfo> segments, final ExtractFrameInfo extractInfo) {
        this.index = index;
        // The list is stored by reference and becomes part of this object's hash and equality.
        this.segments = segments;
        this.extractInfo = extractInfo;
    }
    
    private Object[] fieldValues() {
        return new Object[] { this.index, this.segments, this.extractInfo };
    }
    
    @Override
    public final boolean equals(final Object o) {
        boolean b = true;
        if (this != o) {
            if (o instanceof RetakeResultInfo) {
                // Compares the field arrays with FormatUtils.arrayEquals, so the outcome depends
                // on the equality of the list and of ExtractFrameInfo.
                b = FormatUtils.arrayEquals(((RetakeResultInfo)o).fieldValues(), this.fieldValues());
            }
            else {
                b = false;
            }
        }
        return b;
    }
    
    @Override
    public final int hashCode() {
        // The array is passed as the varargs array itself, giving Arrays.hashCode over the index,
        // the list and extractInfo.
        return Objects.hash(this.fieldValues());
    }
    
    @Override
    public final String toString() {
        return FormatUtils.format("RetakeResultInfo:%s,%s,%s", this.fieldValues());
    }
}

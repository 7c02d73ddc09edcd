/*
 * Carries the outcome of a video compile: a result code, output path, duration, HDR, mute, HEVC
 * and fast flags, a codec and warnings. Equality, hashing and printing run through one field
 * array, and isSuccess reads only the result code.
 */
package app.feed;

import java.util.List;
import java.util.Objects;

public final class CompileVideoResult {
    public final int resultCode;
    public String outputPath;
    public final double duration;
    public boolean isHdr;
    public boolean isMute;
    public boolean isHevc;
    public boolean isFast;
    public String codec;
    public List<String> warnings;

    public CompileVideoResult(int i9, String str, double d9, boolean z9, boolean z10, boolean z11, boolean z12, String str2, List<String> list) {
        this.resultCode = i9;
        this.outputPath = str;
        this.duration = d9;
        this.isHdr = z9;
        this.isMute = z10;
        this.isHevc = z11;
        this.isFast = z12;
        this.codec = str2;
        this.warnings = list;
    }

    private Object[] fieldValues() {
        // Slots 4 to 7 hold constant zeros that are the same in every instance. They never tell
        // two results apart, but they still fill four of the thirteen placeholders in toString.
        return new Object[]{this.resultCode, this.outputPath, this.duration, 0, 0, 0, 0, this.isHdr, this.isMute, this.isHevc, this.isFast, this.codec, this.warnings};
    }

    public final boolean isSuccess() {
        // Any non-zero code, positive or negative, counts as failure.
        return this.resultCode == 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompileVideoResult)) {
            return false;
        }
        return FormatUtils.arrayEquals(((CompileVideoResult) obj).fieldValues(), fieldValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("CompileVideoResult:%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s", fieldValues());
    }
}

/*
 * Immutable outcome of a frame upload: a success flag, an optional message and an optional error
 * code. equals, hashCode and toString use all three.
 */
package app.feed;

/**
 * Result reported after attempting to upload an extracted frame.
 */
public final class UploadFrameResult {
    public final boolean success;
    public final String message;
    public final Integer errorCode;

    /**
     * Bit 2 forces message to null and bit 4 forces errorCode to null. Bit 1 is never checked, so
     * success is always taken as passed. For example, mask 6 with success true gives (true, null,
     * null).
     */
    public UploadFrameResult(boolean success, String message, Integer errorCode, int mask) {
        String actualMessage = (mask & 2) != 0 ? null : message;
        Integer actualErrorCode = (mask & 4) != 0 ? null : errorCode;
        this.success = success;
        this.message = actualMessage;
        this.errorCode = actualErrorCode;
    }

    private Object[] toValueArray() {
        // errorCode may be null; a null entry hashes as 0 inside Objects.hash.
        return new Object[]{this.success, this.message, this.errorCode};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UploadFrameResult)) {
            return false;
        }
        UploadFrameResult other = (UploadFrameResult) obj;
        return FormatUtils.arrayEquals(other.toValueArray(), this.toValueArray());
    }

    @Override
    public final int hashCode() {
        return java.util.Objects.hash(this.toValueArray());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("UploadFrameResult:%s,%s,%s",
                this.toValueArray());
    }
}

/*
 * Value object for the twelve fields of an invitation share link. equals, hashCode and toString
 * all work from values(), so the three agree on which fields count.
 */
package app.feed;

import java.util.Objects;

public final class InvitationShareLinkParams {
    public final String checksum;
    /**
     * exposeSharer and refer are mutable yet part of equals and hashCode. Changing one changes the
     * hash of an instance already stored in a hash-based collection.
     */
    public boolean exposeSharer;
    public final String id;
    public final int linkMode;
    public final String linkId;
    public String refer;
    public final String scene;
    public final String secUserId;
    public final String shareUrl;
    public final String timestamp;
    public final String userId;
    public final String utmSource;

    public InvitationShareLinkParams(String id, String utmSource, String linkId, String userId, String secUserId, boolean exposeSharer, String checksum, String timestamp, String scene, String refer, String shareUrl, int linkMode) {
        this.id = id;
        this.utmSource = utmSource;
        this.linkId = linkId;
        this.userId = userId;
        this.secUserId = secUserId;
        this.exposeSharer = exposeSharer;
        this.checksum = checksum;
        this.timestamp = timestamp;
        this.scene = scene;
        this.refer = refer;
        this.shareUrl = shareUrl;
        this.linkMode = linkMode;
    }

    /**
     * Keeps constructor order; a new field must be added here and needs one more %s in toString's
     * format.
     */
    private Object[] values() {
        return new Object[]{this.id, this.utmSource, this.linkId, this.userId, this.secUserId, Boolean.valueOf(this.exposeSharer), this.checksum, this.timestamp, this.scene, this.refer, this.shareUrl, Integer.valueOf(this.linkMode)};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof InvitationShareLinkParams) {
            return StringFormatter.arrayEquals(((InvitationShareLinkParams) obj).values(), values());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The array is passed as the varargs array itself, so the hash is computed over its twelve
        // elements.
        return Objects.hash(values());
    }

    @Override
    public final String toString() {
        return StringFormatter.format2("InvitationShareLinkParams:%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s", values());
    }
}

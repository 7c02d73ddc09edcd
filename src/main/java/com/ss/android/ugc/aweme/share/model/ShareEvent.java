/*
 * Immutable value holder for one share event: seven fields are set once in the constructor, read
 * through component1 to component7 in declaration order, and rebuilt whole by copy. toString,
 * hashCode and equals all go through getObjects, so the three agree on which fields count and in
 * what order.
 */
package com.ss.android.ugc.aweme.share.model;

import app.feed.FormatUtils;
import app.feed.ShareForm;
import app.feed.SharePlatform;

import java.util.Objects;

public final class ShareEvent {
    public final SharePlatform key;
    public final String type;
    public final String uid;
    public final Long timestamp;
    public final ShareForm share_form;
    public final String share_to_uid;
    public final String avatar;

    public ShareEvent(final SharePlatform key,
                      final String type,
                      final String uid,
                      final Long timestamp,
                      final ShareForm share_form,
                      final String share_to_uid,
                      final String avatar) {
        this.key = key;
        this.type = type;
        this.uid = uid;
        this.timestamp = timestamp;
        this.share_form = share_form;
        this.share_to_uid = share_to_uid;
        this.avatar = avatar;
    }

    public final SharePlatform component1() {
        return this.key;
    }

    public final String component2() {
        return this.type;
    }

    public final String component3() {
        return this.uid;
    }

    public final Long component4() {
        return this.timestamp;
    }

    public final ShareForm component5() {
        return this.share_form;
    }

    public final String component6() {
        return this.share_to_uid;
    }

    public final String component7() {
        return this.avatar;
    }

    /**
     * Array order matches the constructor and the componentN numbering; a new field must be added
     * here too, or it is left out of equality, hashing and the string form.
     */
    private Object[] getObjects() {
        SharePlatform key = this.key;
        Object[] o = {key, this.type, this.uid, this.timestamp, this.share_form, this.share_to_uid, this.avatar};
        return o;
    }

    /**
     * Every argument is required and none falls back to this object's value, so changing one field
     * means passing the other six from the componentN getters.
     */
    public final ShareEvent copy(final SharePlatform key,
                                 final String type,
                                 final String uid,
                                 final Long timestamp,
                                 final ShareForm share_form,
                                 final String share_to_uid,
                                 final String avatar) {
        return new ShareEvent(key, type, uid, timestamp, share_form, share_to_uid, avatar);
    }

    @Override
    public final String toString() {
        String fmt = FormatUtils.format2("ShareEvent:%s,%s,%s,%s,%s,%s,%s", getObjects());
        return fmt;
    }

    @Override
    public final int hashCode() {
        // The array is passed as the varargs array itself, so the hash equals Arrays.hashCode over
        // the seven fields, and a null field such as a missing timestamp contributes 0.
        return Objects.hash(getObjects());
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ShareEvent)) {
            return false;
        } else {
            return FormatUtils.arrayEquals(((ShareEvent)other).getObjects(), getObjects());
        }
    }
}

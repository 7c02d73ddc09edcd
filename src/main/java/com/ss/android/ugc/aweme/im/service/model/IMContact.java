/*
 * Mutable record for one messaging contact, grouping identifiers, display names, an AvatarThumb,
 * relationship states and verification details. Every field is public and has a setter but no
 * getter, so readers access the fields directly. No constructor assigns anything, so int fields
 * start at 0, user_follow_time at 0L and object fields at null until set. Setters store values
 * exactly as passed, with no validation.
 */
package com.ss.android.ugc.aweme.im.service.model;

public final class IMContact {
    public int account_type;
    /**
     * Holds the same AvatarThumb object passed to setAvatar_thumb, so later changes to that object
     * are seen through this contact too.
     */
    public AvatarThumb avatar_thumb;
    /**
     * Status fields are raw ints; this class defines no allowed values, so any int is accepted.
     */
    public int block_status;
    public int can_share_message;
    public int commerce_user_level;
    public String custom_verify;
    public String enterprise_verify_reason;
    public int follow_status;
    public int follower_status;
    public String initial_letter;
    public String nickname;
    public String remark_name;
    public String sec_uid;
    public String short_id;
    public String signature;
    /**
     * Held as a String and never converted here, so comparing two values directly orders them as
     * text, putting "10" before "9".
     */
    public String sort_weight;
    public String uid;
    public String unique_id;
    /**
     * The only long field, so values beyond int range fit; this class sets no unit for it.
     */
    public long user_follow_time;
    public int verification_type;

    public final void setUid(String uid) {
        this.uid = uid;
    }

    public final void setSec_uid(String sec_uid) {
        this.sec_uid = sec_uid;
    }

    public final void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public final void setRemark_name(String remark_name) {
        this.remark_name = remark_name;
    }

    public final void setAvatar_thumb(AvatarThumb avatar_thumb) {
        this.avatar_thumb = avatar_thumb;
    }

    public final void setSignature(String signature) {
        this.signature = signature;
    }

    public final void setSort_weight(String sort_weight) {
        this.sort_weight = sort_weight;
    }

    public final void setInitial_letter(String initial_letter) {
        this.initial_letter = initial_letter;
    }

    public final void setFollow_status(int follow_status) {
        this.follow_status = follow_status;
    }

    public final void setFollower_status(int follower_status) {
        this.follower_status = follower_status;
    }

    public final void setBlock_status(int block_status) {
        this.block_status = block_status;
    }

    public final void setUser_follow_time(long user_follow_time) {
        this.user_follow_time = user_follow_time;
    }

    public final void setCan_share_message(int can_share_message) {
        this.can_share_message = can_share_message;
    }

    public final void setShort_id(String short_id) {
        this.short_id = short_id;
    }

    public final void setUnique_id(String unique_id) {
        this.unique_id = unique_id;
    }

    public final void setAccount_type(int account_type) {
        this.account_type = account_type;
    }

    public final void setCommerce_user_level(int commerce_user_level) {
        this.commerce_user_level = commerce_user_level;
    }

    public final void setVerification_type(int verification_type) {
        this.verification_type = verification_type;
    }

    public final void setEnterprise_verify_reason(String enterprise_verify_reason) {
        this.enterprise_verify_reason = enterprise_verify_reason;
    }

    public final void setCustom_verify(String custom_verify) {
        this.custom_verify = custom_verify;
    }
}

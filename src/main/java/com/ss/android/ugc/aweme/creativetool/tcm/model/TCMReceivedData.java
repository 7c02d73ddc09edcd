/*
 * Bundles values passed in through a TCM schema: params text, two content-type codes, campaign
 * info, three ad flags, a deliverable id and an optional nested submit-text model, mapped from
 * JSON by Gson names. isBrandedContent and isBrandOrganic turn the int codes into flags by testing
 * for nonzero. Equality, hashing and printing all use the nine-element array from getValues.
 * writeToParcel flattens every field, including the nested model, into a Parcel in one fixed
 * order.
 */
package com.ss.android.ugc.aweme.creativetool.tcm.model;

import app.feed.FormatUtils;
import app.feed.TCMReceivedDataCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * 通过TCM schema传递过来的数据
 */
public final class TCMReceivedData implements Parcelable, Serializable {
    /**
     * Parcelable entry point; whatever reads the Parcel must consume values in exactly the order
     * writeToParcel writes them.
     */
    public static final Creator<TCMReceivedData> CREATOR = new TCMReceivedDataCreator();

    /** TCM 参数  */
    @SerializedName("tcm_params")
    public final String tcmParams;

    /** 品牌自然内容类型  */
    @SerializedName("brand_organic_type")
    public int brandOrganicType;

    /** 品牌内容类型 */
    @SerializedName("branded_content_type")
    public int brandedContentType;

    /**
     * Free text carried as is; it has no comment of its own and is handled like the other strings
     * here.
     */
    @SerializedName("campaign_info")
    public final String campaignInfo;

    /** 广告标 */
    @SerializedName("ads_only")
    public final boolean adsOnly;
    /** 授权广告 */
    @SerializedName("ads_authorization")
    public final boolean adsAuthorization;

    /**
     * Mapped from the JSON key shown; like the other booleans it travels through the Parcel as 1
     * or 0.
     */
    @SerializedName("is_account_ad_settings_open")
    public final boolean accountAdSettingsOpen;

    /** 点单id  */
    @SerializedName("deliverable_id")
    public final String deliverableId;

    /**
     * Optional; when null, the Parcel holds a single 0 marker in place of the nested fields.
     */
    @SerializedName("submit_text")
    public final TCMPostPageSubmitTextModel submitText;

    /**
     * 通过TCM schema传递过来的数据
     *
     * @param tcmParams  TCM 参数
     *
     * @param brandOrganicType  品牌自然内容类型
     *
     * @param brandedContentType  品牌内容类型
     *
     * @param adsOnly  广告标
     *
     * @param adsAuthorization  授权广告
     *
     * @param deliverableId  点单id
     *
     */
    public TCMReceivedData(String tcmParams,
                           int brandOrganicType,
                           int brandedContentType,
                           String campaignInfo,
                           boolean adsOnly,
                           boolean adsAuthorization,
                           boolean accountAdSettingsOpen,
                           String deliverableId,
                           TCMPostPageSubmitTextModel submitText) {
        // Every argument is stored as given, with no checks, so null strings and a null submitText
        // are accepted here and are handled later by writeToParcel.
        this.tcmParams = tcmParams;
        this.brandOrganicType = brandOrganicType;
        this.brandedContentType = brandedContentType;
        this.campaignInfo = campaignInfo;
        this.adsOnly = adsOnly;
        this.adsAuthorization = adsAuthorization;
        this.accountAdSettingsOpen = accountAdSettingsOpen;
        this.deliverableId = deliverableId;
        this.submitText = submitText;
    }



    /**
     * The order here must match the nine placeholders in toString's format string; adding a field
     * means changing both.
     */
    private Object[] getValues() {
        return new Object[]{tcmParams, brandOrganicType, brandedContentType, campaignInfo, adsOnly, adsAuthorization, accountAdSettingsOpen, deliverableId, submitText};
    }

    /**
     * Any nonzero code counts as branded content: 0 gives false, while 1 or -1 both give true.
     */
    public final boolean isBrandedContent() {
        return brandedContentType != 0;
    }

    /**
     * Same nonzero test as isBrandedContent, applied to brandOrganicType.
     */
    public final boolean isBrandOrganic() {
        return brandOrganicType != 0;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TCMReceivedData)) {
            return false;
        }
        return FormatUtils.arrayEquals(((TCMReceivedData) obj).getValues(), getValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(getValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("TCMReceivedData:%s,%s,%s,%s,%s,%s,%s,%s,%s", getValues());
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tcmParams);
        dest.writeInt(brandOrganicType);
        dest.writeInt(brandedContentType);
        dest.writeString(campaignInfo);
        // Booleans go into the Parcel as ints, 1 for true and 0 for false, so the reading side has
        // to turn them back into booleans.
        dest.writeInt(adsOnly ? 1 : 0);
        dest.writeInt(adsAuthorization ? 1 : 0);
        dest.writeInt(accountAdSettingsOpen ? 1 : 0);
        dest.writeString(deliverableId);
        // A presence int comes before the nested model: 1 followed by its two strings, or only 0
        // when it is null, so the reader must check the marker before reading.
        if (submitText != null) {
            dest.writeInt(1);
            // flags 0 is passed, and the nested writeToParcel ignores flags in any case.
            submitText.writeToParcel(dest, 0);
        } else {
            dest.writeInt(0);
        }
    }
}

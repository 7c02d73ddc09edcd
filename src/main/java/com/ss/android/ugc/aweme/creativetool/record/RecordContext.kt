/*
 * Carries the state a record page needs across process and activity boundaries as a Parcelable.
 * writeToParcel writes eight fields in a fixed order, and CREATOR, a RecordContextCreator, has to
 * read them back in that same order. frameCallback and editInfo exist only in memory and are not
 * part of the parcel.
 */
package com.ss.android.ugc.aweme.creativetool.record

import android.os.Parcel
import android.os.Parcelable
import com.ss.android.ugc.aweme.creativetool.common.model.CreativeInfo
import com.ss.android.ugc.aweme.creativetool.common.model.ExternalContext
import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams
import com.ss.android.ugc.aweme.creativetool.model.AVMusic
import com.ss.android.ugc.aweme.creativetool.publish.PublishTitleInfo
import com.ss.android.ugc.aweme.creativetool.publish.config.PublishSetting
import app.feed.FrameCaptureCallback
import app.feed.RecordContextCreator
import app.feed.RetakeContext

class RecordContext(
    @JvmField val baseMobParams: AVBaseMobParams,
    @JvmField var creativeInfo: CreativeInfo,
    @JvmField val externalContext: ExternalContext,
    @JvmField val publishSetting: PublishSetting,
    @JvmField var publishTitleInfo: PublishTitleInfo,
    @JvmField var syntheticInfo: RetakeContext?,
    @JvmField val music: AVMusic?,
    @JvmField val monitorData: RecordMonitorData?,
) : Parcelable {
    /**
     * True only for the shoot way "single_song".
     */
    val isSingleSong: Boolean
        get() = baseMobParams.shootWay == "single_song"

    /**
     * Set when the page records for a caller, which gets the result back instead of an edit page.
     * A callback cannot be parcelled, so it is not written.
     */
    @JvmField var frameCallback: FrameCaptureCallback? = null

    /** The group and challenge ids of the record page's edit events. Not parcelled. */
    @JvmField var editInfo: RecordEditInfo = RecordEditInfo()

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(baseMobParams, flags)
        // Written directly, without a class name, so the reader must know each of these types in
        // advance.
        creativeInfo.writeToParcel(dest, 0)
        externalContext.writeToParcel(dest, 0)
        dest.writeParcelable(publishSetting, flags)
        publishTitleInfo.writeToParcel(dest, 0)
        // syntheticInfo goes through Java serialization, so it may be null here.
        dest.writeSerializable(syntheticInfo)
        dest.writeParcelable(music, flags)
        // A 1 or 0 marker tells the reader whether monitorData follows; adding or reordering
        // fields must be matched in RecordContextCreator.
        if (monitorData != null) {
            dest.writeInt(1)
            monitorData.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<RecordContext> = RecordContextCreator() as Parcelable.Creator<RecordContext>
    }
}

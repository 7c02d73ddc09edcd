package com.ss.android.ugc.aweme.creativetool.common.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.creativetool.prop.PropItemModel
import com.ss.android.ugc.aweme.sticker.data.CreateAnchorInfo
import java.util.Objects
import java.util.UUID
import app.feed.FormatUtils
import app.feed.LazyBooleanFlag
import app.feed.RecordSettings

/**
 * model used for passing data across different creators
 */
class CreativeInfo(
  /**
   * the mark of current creation
   */
  @SerializedName("creation_id")
  @JvmField val creationId: String = UUID.randomUUID().toString(),

  /**
   * creation mode
   */
  @SerializedName("original")
  @JvmField val originalMode: Int = 1,

  /**
   * the tab name of default selected
   */
  @SerializedName("video_tab")
  @JvmField val videoTab: String = "video_15",

  /**
   * default camera facing
   */
  @SerializedName("camera_position")
  @JvmField val cameraPosition: Int = RecordSettings.getFlipPosition(),

  /**
   * initial timer mode
   */
  @SerializedName("count_down_mode")
  @JvmField val countDownMode: Int? = null,

  // whether the original sound is kept
  @SerializedName("has_origin_sound")
  @JvmField val hasOriginSound: Boolean = true,
  @SerializedName("music_original")
  @JvmField val musicOriginal: String = "",//从哪里切的音乐

  /**
   * enter from draft
   */
  @SerializedName("is_from_draft")
  @JvmField val isFromDraft: Boolean = false,

  /**
   * anchor info
   */
  @SerializedName("create_anchor_info")
  @JvmField val createAnchorInfos: List<CreateAnchorInfo>? = null,

  /**
   * current prop source
   */
  @SerializedName("current_prop_from")
  @JvmField val currentPropFrom: List<PropItemModel>? = null,

  /**
   * from prop item id
   */
  @SerializedName("from_prop_id")
  @JvmField var fromPropId: String? = null,

  /**
   * whether mix mode is enabled
   */
  @SerializedName("is_mix")
  @JvmField val isMix: Boolean = false,

  // explicit take-photo flag, overrides the tab check
  @SerializedName("take_photo")
  @JvmField val takePhoto: Boolean? = null,
  @JvmField var isReady: Boolean = false,
  // whether locked
  @JvmField var isLocked: Boolean = false,
  @Transient
  @JvmField var isTransient: Boolean = false,
  // whether the feed being edited holds video (video or mix feeds)
  @JvmField val isVideoFeed: Boolean = false,
  // the editor's default for prop anchors on the media
  @JvmField val defaultEnableMediaPropAnchorsInEditing: Boolean? = null,
  // whether the creation was started from a chat
  @JvmField val isFromIm: Boolean = false,
  // whether the input anchor is locked
  @JvmField val inputAnchorLocked: Boolean = false,
) : Parcelable {

  /**
   * Java form of the defaults: each set bit i of mask gives primary parameter i its default
   * (countDownMode and the parameters after musicOriginal always take theirs).
   */
  constructor(creationId: String?, originalMode: Int, videoTab: String?, cameraPosition: Int, hasOriginSound: Boolean, musicOriginal: String?, mask: Int) : this(
      if (mask and 1 != 0) UUID.randomUUID().toString() else creationId!!,
      if (mask and 2 != 0) 1 else originalMode,
      if (mask and 4 != 0) "video_15" else videoTab!!,
      if (mask and 8 != 0) RecordSettings.getFlipPosition() else cameraPosition,
      hasOriginSound = if (mask and 32 != 0) true else hasOriginSound,
      musicOriginal = if (mask and 64 != 0) "" else musicOriginal!!
  )

  /**
   * Hand-written CREATOR. The read order must mirror writeToParcel field by field, or every later
   * field is misread.
   */
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CreativeInfo> = object : Parcelable.Creator<CreativeInfo> {
      override fun createFromParcel(parcel: Parcel): CreativeInfo {
        // A null string in the parcel comes back as "", while fromPropId keeps null.
        val creationId = parcel.readString().orEmpty()
        val originalMode = parcel.readInt()
        val videoTab = parcel.readString().orEmpty()
        val cameraPosition = parcel.readInt()
        // Nullable values are written as a 1/0 presence flag followed by the value. countDownMode
        // 3 is written as 1,3; null is written as a single 0.
        val countDownMode = if (parcel.readInt() == 1) parcel.readInt() else null
        val hasOriginSound = parcel.readInt() == 1
        val musicOriginal = parcel.readString().orEmpty()
        val isFromDraft = parcel.readInt() == 1
        // Lists are written as flag, size, then each element. A list of two anchors is 1,2,a,b.
        val createAnchorInfos = if (parcel.readInt() == 1) {
          List(parcel.readInt()) { CreateAnchorInfo.CREATOR.createFromParcel(parcel) }
        } else null
        val currentPropFrom = if (parcel.readInt() == 1) {
          List(parcel.readInt()) { PropItemModel.CREATOR.createFromParcel(parcel) }
        } else null
        val fromPropId = parcel.readString()
        val isMix = parcel.readInt() == 1
        val takePhoto = if (parcel.readInt() == 1) parcel.readInt() == 1 else null
        val isReady = parcel.readInt() == 1
        val isLocked = parcel.readInt() == 1
        // Parcelled even though @Transient keeps it out of Gson.
        val isTransient = parcel.readInt() == 1
        val isVideoFeed = parcel.readInt() == 1
        val defaultEnableMediaPropAnchorsInEditing = if (parcel.readInt() == 1) parcel.readInt() == 1 else null
        val isFromIm = parcel.readInt() == 1
        val inputAnchorLocked = parcel.readInt() == 1
        return CreativeInfo(
            creationId,
            originalMode,
            videoTab,
            cameraPosition,
            countDownMode,
            hasOriginSound,
            musicOriginal,
            isFromDraft,
            createAnchorInfos,
            currentPropFrom,
            fromPropId,
            isMix,
            takePhoto,
            isReady,
            isLocked,
            isTransient,
            isVideoFeed,
            defaultEnableMediaPropAnchorsInEditing,
            isFromIm,
            inputAnchorLocked,
        )
      }

      override fun newArray(size: Int): Array<CreativeInfo?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * Same order as the constructor. equals, hashCode and toString all use this array, and
   * toString's 20 %s match its 20 entries.
   */
  private fun fieldValues() = arrayOf<Any?>(
      creationId,
      originalMode,
      videoTab,
      cameraPosition,
      countDownMode,
      hasOriginSound,
      musicOriginal,
      isFromDraft,
      createAnchorInfos,
      currentPropFrom,
      fromPropId,
      isMix,
      takePhoto,
      isReady,
      isLocked,
      isTransient,
      isVideoFeed,
      defaultEnableMediaPropAnchorsInEditing,
      isFromIm,
      inputAnchorLocked
  )

  /**
   * Modes 0, 2 and 3 are custom by isCustomMode, and all but mode 3 while taking photos are
   * default here. So mode 0 is both.
   */
  fun isDefaultMode() = originalMode == 0 || originalMode == 2 ||
      (originalMode == 3 && !isTakePhoto())

  /** A copy with the creation mode and default tab replaced. */
  fun copy(originalMode: Int = this.originalMode, videoTab: String = this.videoTab) = CreativeInfo(
      creationId, originalMode, videoTab, cameraPosition, countDownMode, hasOriginSound, musicOriginal,
      isFromDraft, createAnchorInfos, currentPropFrom, fromPropId, isMix, takePhoto, isReady, isLocked,
      isTransient, isVideoFeed, defaultEnableMediaPropAnchorsInEditing, isFromIm, inputAnchorLocked
  )

  fun isCustomMode() = originalMode != 1 && originalMode != 2

  fun isTypeTwo() = originalMode == 2

  /** Mode 3 marks a photo creation (as PublishContext.getMediaType reads it). */
  fun isPhotoCreation() = originalMode == 3

  fun isMode3Enabled(): Boolean = LazyBooleanFlag.isBooleanFlagEnabled() && originalMode == 3

  /** Imported (uploaded) media: the modes CreativeInfoUtils.getSourceType reports as "upload". */
  fun isImported() = isDefaultMode()

  /** Nothing here records a detectable, secondary or derived creation, so these are false. */
  fun isDetectable() = false

  fun isSecondaryCreation() = false

  fun isDerivedCreation() = false

  /**
   * Set when publishing should reopen the editor afterwards (PublishLogicFragment.onPublishClick).
   * Not parcelled and not part of equals: it lives with this instance only.
   */
  @Transient
  @JvmField var backToEdit: Boolean = false

  /**
   * An explicit takePhoto wins. Otherwise only the "photo" tab in mode 1 counts.
   */
  fun isTakePhoto(): Boolean {
    takePhoto?.let {
      return takePhoto
    }
    return videoTab == "photo" && originalMode == 1
  }

  override fun equals(other: Any?) = if (this === other) {
    true
  } else if (other is CreativeInfo) {
    FormatUtils.arrayEquals(other.fieldValues(), fieldValues())
  } else false

  override fun hashCode() = Objects.hash(*fieldValues())

  override fun toString() =
    FormatUtils.format("CreativeInfo:%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s", *fieldValues())

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(creationId)
    parcel.writeInt(originalMode)
    parcel.writeString(videoTab)
    parcel.writeInt(cameraPosition)
    if (countDownMode != null) {
      parcel.writeInt(1)
      parcel.writeInt(countDownMode)
    } else {
      parcel.writeInt(0)
    }
    parcel.writeInt(if (hasOriginSound) 1 else 0)
    parcel.writeString(musicOriginal)
    parcel.writeInt(if (isFromDraft) 1 else 0)
    if (createAnchorInfos != null) {
      parcel.writeInt(1)
      parcel.writeInt(createAnchorInfos.size)
      createAnchorInfos.forEach { it.writeToParcel(parcel, 0) }
    } else {
      parcel.writeInt(0)
    }
    if (currentPropFrom != null) {
      parcel.writeInt(1)
      parcel.writeInt(currentPropFrom.size)
      currentPropFrom.forEach { it.writeToParcel(parcel, 0) }
    } else {
      parcel.writeInt(0)
    }
    parcel.writeString(fromPropId)
    parcel.writeInt(if (isMix) 1 else 0)
    if (takePhoto != null) {
      parcel.writeInt(1)
      parcel.writeInt(if (takePhoto) 1 else 0)
    } else {
      parcel.writeInt(0)
    }
    parcel.writeInt(if (isReady) 1 else 0)
    parcel.writeInt(if (isLocked) 1 else 0)
    parcel.writeInt(if (isTransient) 1 else 0)
    parcel.writeInt(if (isVideoFeed) 1 else 0)
    if (defaultEnableMediaPropAnchorsInEditing != null) {
      parcel.writeInt(1)
      parcel.writeInt(if (defaultEnableMediaPropAnchorsInEditing) 1 else 0)
    } else {
      parcel.writeInt(0)
    }
    parcel.writeInt(if (isFromIm) 1 else 0)
    parcel.writeInt(if (inputAnchorLocked) 1 else 0)
  }
}

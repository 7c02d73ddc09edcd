package com.ss.android.ugc.aweme.creativetool.edit;

import app.feed.ContextCopier;
import app.feed.EditContextCreator;
import app.feed.FormatUtils;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.common.model.CreativeInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.EditPageExtraInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.EditPreviewInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.ExternalContext;
import com.ss.android.ugc.aweme.creativetool.common.model.ExtractFrameInfo;
import com.ss.android.ugc.aweme.creativetool.cover.CoverInfo;
import com.ss.android.ugc.aweme.creativetool.effects.EffectsContext;
import com.ss.android.ugc.aweme.creativetool.filter.FilterContext;
import com.ss.android.ugc.aweme.creativetool.integration.mode.IPreviewPageData;
import com.ss.android.ugc.aweme.creativetool.marketplace.bean.MarketplaceContext;
import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams;
import com.ss.android.ugc.aweme.creativetool.model.adapter.ExtraCreationContext;
import com.ss.android.ugc.aweme.creativetool.prop.PropContext;
import com.ss.android.ugc.aweme.creativetool.publish.PublishTitleInfo;
import com.ss.android.ugc.aweme.creativetool.publish.config.PublishSetting;
import com.ss.android.ugc.aweme.creativetool.sticker.model.StickerContext;

import java.util.Objects;

/**
 * State of the edit page, carried between screens in a parcel. All fifteen fields take part in
 * equals, hashCode and toString.
 */
public final class EditContext implements Parcelable, IPreviewPageData {
	public CreativeInfo creativeInfo;
	public final AVBaseMobParams mobParams;
	public final EditPreviewInfo previewInfo;
	public final ExternalContext externalContext;
	public PublishSetting publishSetting;
	public EditPageExtraInfo extraInfo;
	/** {@link #stickerContext} 贴纸 */
	public StickerContext stickerContext;
	/** {@link #filterContext} 滤镜 */
	public FilterContext filterContext;
	/** {@link #effectsContext} 特效 */
	public EffectsContext effectsContext;
	/** {@link #extractFrameInfo} 截帧 */
	public ExtractFrameInfo extractFrameInfo;
	public PublishTitleInfo publishTitleInfo;
	/** {@link #coverInfo} 封面编辑 */
	public CoverInfo coverInfo;
	/** {@link #clipConfig} 剪辑配置 */
	public ClipConfig clipConfig;
	public ExtraCreationContext extraCreationContext;
	/** {@link #marketplaceContext} 集市 */
	public MarketplaceContext marketplaceContext;
	/**
	 * Data of an earlier edit that the record page carries over when it returns to that edit
	 * (RecordLogicFragment.goToEdit copies them from the previous context). Nothing in the tree
	 * fills them yet; they are not parcelled and take no part in equals.
	 */
	public Object draftData;
	public Object reuseData;
	public Object backupData;
	/**
	 * Whether clip selection is turned off for this edit (the editor page then builds its clip
	 * panel with clips not selectable). A runtime flag: not parceled and not part of equals.
	 */
	public transient boolean clipDisabled;
	/**
	 * Clip flags the edit menu (EditMenuFragment) reads to decide whether it offers its clip item:
	 * whether clipping is locked for this edit, whether trimming is allowed, and whether the clips
	 * were recorded (rather than imported). Nothing in the tree sets them yet, so they keep their
	 * defaults (false). Runtime flags like clipDisabled: not parceled and not part of equals.
	 */
	public transient boolean clipLocked;
	public transient boolean trimAllowed;
	public transient boolean hasRecordedClips;
	/**
	 * Whether this edit's media may be changed on the edit page: MediaEditFragment shows its media
	 * strip only when the state is available and not disabled. A runtime state like clipDisabled:
	 * not parceled and not part of equals.
	 */
	public final transient MediaEditState editState = new MediaEditState();

	public EditContext(CreativeInfo creativeInfo, AVBaseMobParams mobParams, EditPreviewInfo previewInfo, ExternalContext externalContext,
			PublishSetting publishSetting, EditPageExtraInfo extraInfo, StickerContext stickerContext, FilterContext filterContext,
			EffectsContext effectsContext, ExtractFrameInfo extractFrameInfo, PublishTitleInfo publishTitleInfo, CoverInfo coverInfo,
			ClipConfig clipConfig, ExtraCreationContext extraCreationContext, MarketplaceContext marketplaceContext) {
		this.creativeInfo = creativeInfo;
		this.mobParams = mobParams;
		this.previewInfo = previewInfo;
		this.externalContext = externalContext;
		this.publishSetting = publishSetting;
		this.extraInfo = extraInfo;
		this.stickerContext = stickerContext;
		this.filterContext = filterContext;
		this.effectsContext = effectsContext;
		this.extractFrameInfo = extractFrameInfo;
		this.publishTitleInfo = publishTitleInfo;
		this.coverInfo = coverInfo;
		this.clipConfig = clipConfig;
		this.extraCreationContext = extraCreationContext;
		this.marketplaceContext = marketplaceContext;
	}

	// Each set bit of the mask (from 0x8 upwards) replaces the matching argument with its default.
	public EditContext(CreativeInfo creativeInfo, AVBaseMobParams mobParams, EditPreviewInfo previewInfo, ExternalContext externalContext,
			PublishSetting publishSetting, EditPageExtraInfo extraInfo, StickerContext stickerContext, FilterContext filterContext,
			EffectsContext effectsContext, ExtractFrameInfo extractFrameInfo, PublishTitleInfo publishTitleInfo, CoverInfo coverInfo,
			ClipConfig clipConfig, ExtraCreationContext extraCreationContext, MarketplaceContext marketplaceContext, int mask) {
		// Bits 0x1, 0x2 and 0x4 are never checked, so creativeInfo, mobParams and previewInfo are
		// always used as given. Bit 0x8 swaps in an ExternalContext built with its own
		// all-defaults mask of 255.
		this((mask & 8) != 0 ? new ExternalContext(null, null, null, null, null, 255) : externalContext,
				creativeInfo, mobParams, previewInfo, publishSetting, extraInfo, stickerContext, filterContext,
				effectsContext, extractFrameInfo, publishTitleInfo, coverInfo, clipConfig, extraCreationContext,
				marketplaceContext, mask);
	}

	// Resolves the remaining defaults once the external context is known, since the default title depends on it.
	private EditContext(ExternalContext externalContext, CreativeInfo creativeInfo, AVBaseMobParams mobParams, EditPreviewInfo previewInfo,
			PublishSetting publishSetting, EditPageExtraInfo extraInfo, StickerContext stickerContext, FilterContext filterContext,
			EffectsContext effectsContext, ExtractFrameInfo extractFrameInfo, PublishTitleInfo publishTitleInfo, CoverInfo coverInfo,
			ClipConfig clipConfig, ExtraCreationContext extraCreationContext, MarketplaceContext marketplaceContext, int mask) {
		// Putting externalContext first gives this overload a signature distinct from the public
		// masked one. For example, mask 0x1400 keeps everything except the title info, which is
		// derived from the external context, and the clip config, which becomes all defaults with
		// trimDuration -1. Each default PublishSetting is a new instance.
		this(creativeInfo, mobParams, previewInfo, externalContext,
				(mask & 0x10) != 0 ? new PublishSetting() : publishSetting,
				(mask & 0x20) != 0 ? null : extraInfo,
				(mask & 0x40) != 0 ? null : stickerContext,
				(mask & 0x80) != 0 ? null : filterContext,
				(mask & 0x100) != 0 ? null : effectsContext,
				(mask & 0x200) != 0 ? null : extractFrameInfo,
				(mask & 0x400) != 0 ? defaultTitleInfo(externalContext) : publishTitleInfo,
				(mask & 0x800) != 0 ? null : coverInfo,
				(mask & 0x1000) != 0 ? new ClipConfig(false, false, false, 0L, 15) : clipConfig,
				(mask & 0x2000) != 0 ? null : extraCreationContext,
				(mask & 0x4000) == 0 ? marketplaceContext : null);
	}

	/**
	 * Lookup order is the source context, then the prop context if present, otherwise the base
	 * context. externalContext must be non-null.
	 */
	private static PublishTitleInfo defaultTitleInfo(ExternalContext externalContext) {
		PublishTitleInfo titleInfo = ContextCopier.copyTitle(externalContext.duet);
		if (titleInfo == null) {
			PropContext propContext = externalContext.prop;
			if (propContext != null) {
				titleInfo = ContextCopier.copyTitle(propContext);
				if (titleInfo == null) {
					titleInfo = ContextCopier.copyTitle(externalContext.challenge);
				}
			} else {
				titleInfo = ContextCopier.copyTitle(externalContext.challenge);
			}
		}
		return titleInfo;
	}

	/**
	 * This order must match the fifteen %s in toString; adding a field means updating both.
	 */
	private Object[] fieldValues() {
		return new Object[]{creativeInfo, mobParams, previewInfo, externalContext, publishSetting, extraInfo,
				stickerContext, filterContext, effectsContext, extractFrameInfo, publishTitleInfo, coverInfo, clipConfig, extraCreationContext, marketplaceContext};
	}

	public final boolean isClipDisabled() {
		return this.clipDisabled;
	}

	public final boolean isClipLocked() {
		return this.clipLocked;
	}

	public final boolean isTrimAllowed() {
		return this.trimAllowed;
	}

	/**
	 * Whether the original sound is kept in this edit, as the preview's recorder param says (the
	 * edit menu's original-sound item reads the same flag). previewInfo must be non-null.
	 */
	public final boolean isOriginalSoundEnabled() {
		return this.previewInfo.audioRecorderParam.needOriginalSound;
	}

	/**
	 * Whether the edit holds at most one video segment: the opposite of the preview's
	 * isMultiContent (DraftEditor.showPanelWithConfig counts segments the same way).
	 * previewInfo must be non-null.
	 */
	public final boolean isSingleSegment() {
		return !this.previewInfo.isMultiContent();
	}

	public final boolean hasPublishSetting() {
		return this.publishSetting != null;
	}

	/**
	 * Requires a non-null externalContext.
	 */
	public final boolean hasSourceContext() {
		return this.externalContext.duet != null;
	}

	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (!(o instanceof EditContext)) {
			return false;
		}

		return FormatUtils.arrayEquals(((EditContext) o).fieldValues(), fieldValues());
	}

	public final int hashCode() {
		return Objects.hash(fieldValues());
	}

	public final String toString() {
		return FormatUtils.format2("EditContext:%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s", fieldValues());
	}

	public final int describeContents() {
		return 0;
	}

	/**
	 * creativeInfo, previewInfo, externalContext, publishTitleInfo and clipConfig are written with
	 * no presence marker, so they must be non-null here. mobParams and publishSetting go through
	 * writeParcelable, which also records the class. Every other optional field is preceded by a
	 * 1/0 marker, and the creator must read in exactly this order.
	 */
	public final void writeToParcel(Parcel parcel, int i) {
		this.creativeInfo.writeToParcel(parcel, 0);
		parcel.writeParcelable(this.mobParams, i);
		this.previewInfo.writeToParcel(parcel, 0);
		this.externalContext.writeToParcel(parcel, 0);
		parcel.writeParcelable(this.publishSetting, i);
		EditPageExtraInfo editPageExtraInfo = this.extraInfo;
		if (editPageExtraInfo != null) {
			parcel.writeInt(1);
			editPageExtraInfo.writeToParcel(parcel, 0);
		} else {
			parcel.writeInt(0);
		}
		StickerContext stickerContext = this.stickerContext;
		if (stickerContext != null) {
			parcel.writeInt(1);
			stickerContext.writeToParcel(parcel, 0);
		} else {
			parcel.writeInt(0);
		}
		FilterContext filterContext = this.filterContext;
		if (filterContext != null) {
			parcel.writeInt(1);
			filterContext.writeToParcel(parcel, 0);
		} else {
			parcel.writeInt(0);
		}
		EffectsContext effectsContext = this.effectsContext;
		if (effectsContext != null) {
			parcel.writeInt(1);
			effectsContext.writeToParcel(parcel, 0);
		} else {
			parcel.writeInt(0);
		}
		ExtractFrameInfo extractFrameInfo = this.extractFrameInfo;
		if (extractFrameInfo != null) {
			parcel.writeInt(1);
			extractFrameInfo.writeToParcel(parcel, 0);
		} else {
			parcel.writeInt(0);
		}
		this.publishTitleInfo.writeToParcel(parcel, 0);
		CoverInfo coverInfo = this.coverInfo;
		if (coverInfo != null) {
			parcel.writeInt(1);
			coverInfo.writeToParcel(parcel, 0);
		} else {
			parcel.writeInt(0);
		}
		this.clipConfig.writeToParcel(parcel, 0);
		ExtraCreationContext extraCreationContext = this.extraCreationContext;
		if (extraCreationContext != null) {
			parcel.writeInt(1);
			extraCreationContext.writeToParcel(parcel, 0);
		} else {
			parcel.writeInt(0);
		}
		MarketplaceContext marketplaceContext = this.marketplaceContext;
		if (marketplaceContext != null) {
			parcel.writeInt(1);
			marketplaceContext.writeToParcel(parcel, 0);
		} else {
			parcel.writeInt(0);
		}
	}

	public static final Creator<EditContext> CREATOR = new EditContextCreator();

	/** Whether the edit page may change the media of an edit: available and not disabled. */
	public static final class MediaEditState {
		public boolean available = true;
		public boolean disabled;

		public boolean isAvailable() {
			return this.available;
		}
	}

}

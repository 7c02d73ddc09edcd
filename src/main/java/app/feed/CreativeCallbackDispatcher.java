package app.feed;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import tasks.ReadRecordCallable;

/**
 * One callback for many callers: target is what the caller captured and index picks the body.
 * It serves as a function of zero, one or two arguments; an index with no body ignores the call.
 */
public class CreativeCallbackDispatcher implements Function0, Function1, Function2 {
    public final Object target;
    public final int index;

    public CreativeCallbackDispatcher(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object value) {
        switch (this.index) {
            case 34:
            case 35: {
                // VolumeEditFragment's sliders (34 the original sound, 35 the music): a drag ended
                // at a progress, which applyVolume maps as volume * 100. The volume is kept where
                // applyVolume reads it back (the clip info, the music segment's trim info) and
                // posted to the preview (postVolume: 0 the original sound, 1 the music).
                VolumeEditFragment fragment = (VolumeEditFragment) this.target;
                float volume = ((Number) value).intValue() / 100.0f;
                EditPreviewViewModel editor = fragment.getEditViewModel();
                if (this.index == 34) {
                    editor.editPreviewInfo.clipInfo.volume = volume;
                    editor.postVolume(0, volume);
                } else {
                    if (editor.editPreviewInfo.musicSegment != null) {
                        editor.editPreviewInfo.musicSegment.setVolume(volume);
                    }
                    editor.postVolume(1, volume);
                }
                return Unit.INSTANCE;
            }
            case 66: {
                // MarketplaceEntryView.show: the marketplace status (bits, null when unknown) sets
                // the marketplace row as showWithCallback's eligibility answer does (subtitle,
                // loading, the chooser collapsed when not eligible).
                MarketplaceEntryView view = (MarketplaceEntryView) this.target;
                int status = value != null ? ((Number) value).intValue() : -1;
                view.setMarketplaceEnable(com.ss.android.ugc.aweme.ab.IdentifyMarketplaceExp.isEligible(status));
                return Unit.INSTANCE;
            }
            default:
                return Unit.INSTANCE;
        }
    }

    @Override
    public Object invoke(Object a, Object b) {
        switch (this.index) {
            case 9:
            case 10: {
                // VideoSegmentView.loadFrames' callback (through 8, on the main thread): a frame of
                // the timeline (9 the segment timeline, 10 the range timeline) is decoded; it goes
                // into that view's frame slot (ClipTrimView.setFrameBitmap).
                VideoSegmentView view = (VideoSegmentView) this.target;
                TimelineOverlayView timeline = this.index == 9 ? view.segmentTimelineView : view.rangeTimelineView;
                if (timeline != null) {
                    timeline.setFrameBitmap(((Number) a).intValue(), (Bitmap) b);
                }
                return Unit.INSTANCE;
            }
            case 11:
            case 13:
            case 15: {
                // ToolsMenuFragment's items 11, 12 and 13 (clicks 11, 13, 15): the effect, text and
                // sticker tools, opened as EditMenuFragment opens the same items when the resolved
                // mode moves them there (exportOuterVideo, exportOuterImages, exportInnerVideo):
                // through the video edit page's VideoEditPresenter.enterEditPage.
                VideoEditFragment page = ItemAction.findParent((androidx.fragment.app.Fragment) this.target, VideoEditFragment.class);
                if (page != null && page.getStickerModel() != null) {
                    page.getStickerModel().enterEditPage(this.index == 11 ? EditCategory.EFFECT
                            : this.index == 13 ? EditCategory.TEXT : EditCategory.STICKER);
                }
                return Unit.INSTANCE;
            }
            case 36: {
                // PublishSelectFragment: a thumbnail was clicked (image view, position). It becomes
                // the selected image, which the page's save reads (selectedIndex), and the
                // indicators of the old and new positions are refreshed (payload 1, as
                // ThumbnailAdapter binds it).
                PublishSelectFragment page = (PublishSelectFragment) this.target;
                int position = ((Number) b).intValue();
                ThumbnailAdapter adapter = page.adapter;
                int previous = adapter.selectedPos;
                page.selectedIndex = position;
                adapter.selectedPos = position;
                adapter.notifyItemChanged(previous, 1);
                adapter.notifyItemChanged(position, 1);
                return Unit.INSTANCE;
            }
            case 75:
                // The record toolbar's item 1 ("Flip", RecordToolbarFragment): the other camera.
                ((RecordToolbarFragment) this.target).getCameraManager().switchCamera();
                return Unit.INSTANCE;
            case 76:
            case 78:
            case 80: {
                // The record toolbar's items 10 (its icon follows the speed panel's shown flag), 9
                // (filters) and 8 (beauty): the record page that hosts the toolbar
                // (RecordLogicFragment binds its panels) toggles the speed panel or opens the
                // filter or beauty panel, starting the module download when it is missing.
                RecordLogicFragment page = ItemAction.findParent((androidx.fragment.app.Fragment) this.target, RecordLogicFragment.class);
                if (page != null) {
                    if (this.index == 76) {
                        page.toggleSpeedPanel();
                    } else if (this.index == 78) {
                        page.openFilterPanel();
                    } else {
                        page.openBeautyPanel(true);
                    }
                }
                return Unit.INSTANCE;
            }
            case 70: {
                // The record toolbar's item 15 (shown with a duet; its bubble is the duet layout
                // hint): the record page opens the duet layout panel.
                RecordLogicFragment page = ItemAction.findParent((androidx.fragment.app.Fragment) this.target, RecordLogicFragment.class);
                if (page != null) {
                    page.openDuetPanel();
                }
                return Unit.INSTANCE;
            }
            case 71: {
                // The record toolbar's item 16, the microphone (its icon follows creativeVm.flag):
                // without the mic permission it is asked for (RecordMicPermissionCallback reports the
                // answer); with it the flag flips.
                RecordToolbarFragment fragment = (RecordToolbarFragment) this.target;
                android.app.Activity activity = fragment.getActivity();
                if (activity == null) {
                    return Unit.INSTANCE;
                }
                ShareSupportProvider provider = CreativeServicesHolder.defaultService.getShareSupportProvider();
                if (!provider.hasMicPermission(activity)) {
                    provider.requestMicPermission(activity, new RecordMicPermissionCallback(this), "video_shoot_page");
                } else {
                    fragment.getCreativeVm().toggleFlag(null);
                }
                return Unit.INSTANCE;
            }
            case 72: {
                // The record toolbar's item 6 (enabled while the music runs longer than the take
                // may): the music trim page, through RecordPageCreationFragment.refreshMusicSegment, as the
                // edit menu's item 6 opens its music trim.
                RecordPageCreationFragment page = ItemAction.findParent((androidx.fragment.app.Fragment) this.target, RecordPageCreationFragment.class);
                if (page != null) {
                    page.refreshMusicSegment(true);
                }
                return Unit.INSTANCE;
            }
            case 73: {
                // The record toolbar's flash item (id 3): the tip badge is dismissed; with the
                // multi-mode flash the flash panel toggles (showTip), otherwise the flash mode
                // cycles (setZoomLevel(null), the camera's flash switch).
                RecordToolbarFragment fragment = (RecordToolbarFragment) this.target;
                AutoTipViewModel tips = fragment.getFlashViewModel();
                tips.dismissTip();
                if (FrontFlashAutoConfig.isFrontFlashAutoMulti()) {
                    tips.showTip();
                } else {
                    fragment.getCameraManager().setZoomLevel(null);
                }
                return Unit.INSTANCE;
            }
            case 74:
                // The flash item's long press (set only in the three-mode setting, whose click
                // cycles between auto and off): the torch.
                ((RecordToolbarFragment) this.target).getCameraManager().setZoomLevel(FlashModeUtil.FLASH_TORCH_INDEX);
                return Unit.INSTANCE;
            case 82: {
                // The record toolbar's item 2 ("Timer"): the countdown panel (CountdownFragment,
                // the RecordCountdown part PanelDispatcher 9 registers on the record page).
                RecordPageCreationFragment page = ItemAction.findParent((androidx.fragment.app.Fragment) this.target, RecordPageCreationFragment.class);
                if (page != null) {
                    page.showOrHideFragment(true, RecordPart.RecordCountdown.name());
                }
                return Unit.INSTANCE;
            }
            case 12:
            case 14:
            case 16:
                // The same items' long clicks: only consumed, as EditMenuFragment.consume does.
                return Unit.INSTANCE;
            case 8:
                // A decoded frame reaches the caller's callback on the main thread, with its
                // sample index.
                TaskExecutor.call(new ReadRecordCallable(this, ((Integer) a).intValue(), (Bitmap) b, 0), TaskExecutor.UI_THREAD_EXECUTOR, null);
                return Unit.INSTANCE;
            case 65: {
                // A share item row was clicked: its title and new checked state go to the
                // selector view's listener, when one is set.
                Function2 listener = ((ShareItemSelectorView) this.target).itemSelectedListener;
                if (listener != null) {
                    listener.invoke(a, b);
                }
                return Unit.INSTANCE;
            }
            default:
                return Unit.INSTANCE;
        }
    }
}

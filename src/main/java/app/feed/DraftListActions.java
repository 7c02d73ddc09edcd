/*
 * Handles taps from the draft list fragment. Tapping a draft first passes two gates that can end
 * in a toast. It then checks that every local file the draft references still exists, starts
 * fetching its music segment with a DraftPublishAction callback, and reports the check result.
 * Checking a draft updates the fragment's shared selection set, the counter text and the slide-in
 * delete bar. The more button opens a delete dialog, and tapping a music card starts a new
 * creation from that music with its volume and trim reset.
 */
package app.feed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.ss.android.ugc.aweme.audiorecord.AudioRecorderParam;
import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.SegmentClipInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.draft.DraftContext;
import com.ss.android.ugc.aweme.creativetool.duet.DuetContext;
import com.ss.android.ugc.aweme.creativetool.filter.FilterContext;
import com.ss.android.ugc.aweme.creativetool.filter.FilterItemModel;
import com.ss.android.ugc.aweme.creativetool.sticker.model.StickerContext;
import com.ss.android.ugc.aweme.creativetool.sticker.model.StickerItemModel;
import com.ss.android.ugc.aweme.creativetool.sticker.model.TextStickerItemModel;
import com.zhiliaoapp.musically.tg.R;

import java.util.UUID;

/**
 * DraftListFragment的ActionHandler
 */
public final class DraftListActions implements DraftActionListener {

    public DraftListFragment fragment;

    public DraftListActions(DraftListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClicked(DraftItemEvent w) {
        // Opening is refused with a toast while a publish is active, unless ClipFeatureFlags is
        // enabled.
        if (!ClipFeatureFlags.isFlagEnabled()
                && PublishSessionManager.hasActivePublish()) {
            ToastHelper.create(fragment.getContext(), R.string.cg9).show();
            return;
        }
        // Photo-preview drafts are refused with a separate toast while LazyBooleanFlag is off.
        if (w.draftContext.previewInfo.isPhotoPreview() && !LazyBooleanFlag.isBooleanFlagEnabled()) {
            ToastHelper.create(fragment.getContext(), R.string.dtt).show();
            return;
        }
        // 检查草稿引用的本地文件是否都还存在，结果用于上报
        DraftLoadResult result = null;
        // Checks stop at the first missing file, and later checks are skipped once result is set.
        // Each kind of file gets its own number in the result: 1001 segments, 1005 music, 1006
        // recorded audio, 1002 info stickers, 1003 text stickers, 1004 filter and 1007 duet.
        for (VideoSegmentInfo segment : w.draftContext.previewInfo.segments) {
            if (!DraftFiles.exists(segment.getFilePath())) {
                result = new DraftLoadResult(false, 1001, 12);
                break;
            }
        }
        if (result == null) {
            MusicSegmentInfo music = w.draftContext.previewInfo.musicSegment;
            if (music != null && !DraftFiles.exists(music.path)) {
                result = new DraftLoadResult(false, 1005, 12);
            } else {
                AudioRecorderParam audioParam = w.draftContext.previewInfo.audioRecorderParam;
                // Recorded audio is checked only when hasRecord() is true, so an audio param
                // without a recording never fails the check.
                if (audioParam != null && audioParam.hasRecord() && !DraftFiles.exists(audioParam.audioUrl)) {
                    result = new DraftLoadResult(false, 1006, 12);
                }
            }
        }
        StickerContext stickerContext = w.draftContext.stickerContext;
        if (result == null && stickerContext != null) {
            if (stickerContext.infoStickers != null) {
                for (StickerItemModel sticker : stickerContext.infoStickers) {
                    if (!DraftFiles.exists(sticker.path)) {
                        result = new DraftLoadResult(false, 1002, 12);
                        break;
                    }
                }
            }
            if (result == null && stickerContext.textStickers != null) {
                for (TextStickerItemModel textSticker : stickerContext.textStickers) {
                    if (!DraftFiles.exists(textSticker.path)) {
                        result = new DraftLoadResult(false, 1003, 12);
                        break;
                    }
                }
            }
        }
        FilterContext filterContext = w.draftContext.filterContext;
        if (result == null && filterContext != null) {
            // Only the selected filter is checked, and only when one is selected.
            FilterItemModel filter = filterContext.findSelectedItem();
            if (filter != null && !DraftFiles.exists(filter.filterPath)) {
                result = new DraftLoadResult(false, 1004, 12);
            }
        }
        DuetContext duetContext = w.draftContext.duetContext;
        if (result == null && duetContext != null) {
            String duetPath = duetContext.duetItem.videoLocalPath;
            // A duet with no local path counts as missing, the same as a path that no longer
            // exists.
            if (duetPath == null || !DraftFiles.exists(duetPath)) {
                result = new DraftLoadResult(false, 1007, 12);
            }
        }
        // With no file missing, result becomes the success value; a failed check never stops the
        // draft from loading, it only changes what is reported.
        if (result == null) {
            result = new DraftLoadResult(true, 0, 14);
        }

        DraftListFragment listFragment = fragment;
        DraftContext context = w.draftContext;
        // The start time is taken before the music fetch begins and is passed to
        // DraftPublishAction together with the draft context.
        long startTime = System.currentTimeMillis();

        listFragment.getViewModel();
        MusicSegmentLoader.fetchMusicSegment(context.previewInfo.musicSegment, 
        new DraftPublishAction(listFragment, context, startTime));
        DraftLoadReporter.reportDraftLoad(result);
    }

    @Override
    public final void onItemChecked(DraftItemEvent w, boolean isChecked) {
        // selectedDrafts is the fragment's shared selection; the counter and the delete bar below
        // are derived from its size after this change.
        if (isChecked) {
            fragment.selectedDrafts.add(w);
        } else {
            fragment.selectedDrafts.remove(w);
        }
        CreativeToolLog.debug("DraftLogicFragment",
                "onDraftCheckedChanged, isChecked: " + isChecked + ", size: " + fragment.selectedDrafts.size());

                // The counter text is formatted from R.string.chx with the new selection size, so
                // three checked drafts pass 3.
                fragment.editText.setText(
                    String.format(fragment.getString(R.string.chx),
                            fragment.selectedDrafts.size()));
                // Any running bar animations are cancelled before choosing between hiding and
                // showing the bar.
                fragment.cancelAnimations();
                // An emptied selection hides the bar. Otherwise the bar slides in only when it is
                // not visible or is marked hidden, so checking a second draft leaves a bar that is
                // already shown alone.
                if (fragment.selectedDrafts.isEmpty()) {
                    fragment.hideDelete();
                } else if (fragment.deleteLayout.getVisibility() != View.VISIBLE || fragment.isDeleteHidden) {
                    // 从底部滑入删除栏
                    DraftListFragment listFragment = fragment;
                    CreativeToolLog.debug("DraftLogicFragment", "showDelete");
                    if (listFragment.deleteLayout.getVisibility() == View.VISIBLE && !listFragment.isDeleteHidden) {
                        CreativeToolLog.warn("DraftLogicFragment", "showDelete skip");
                        return;
                    }
                    // The hidden flag is cleared before the animation starts, so a later check
                    // while the bar is visible takes neither branch.
                    listFragment.isDeleteHidden = false;
                    // Slides translationY from the bar's measured height to 0 over 200 ms, so a
                    // 160 px bar starts 160 px below its resting place.
                    listFragment.deleteAnimator = ObjectAnimator.ofFloat(listFragment.deleteLayout, "translationY",
                            new float[]{listFragment.deleteLayout.getMeasuredHeight(), 0.0F}).setDuration(200L);
                    Animator animator = listFragment.deleteAnimator;
                    if (animator != null) {
                        animator.addListener(new DeleteAnimatorListener(listFragment));
                    }
                    ObjectAnimator deleteAnimator = listFragment.deleteAnimator;
                    if (deleteAnimator != null) {
                        deleteAnimator.start();
                    }
                }
    }

    @Override
    public final void onItemMoreClicked(View view, DraftItemEvent w) {
        TransparentDialogFragment dialog = new TransparentDialogFragment();
        // Deletion is left to DraftDeleteAction, which receives the list adapter, the anchor view
        // and the tapped item.
        dialog.clickHandler = new DraftDeleteAction(fragment.adapter, view, w);
        dialog.show(fragment.getFragmentManager(), "long_click_delete");
    }

    @Override
    public final void onCardClicked(MusicEditEvent w) {
        // The same active-publish gate and toast as in onItemClicked.
        if (!ClipFeatureFlags.isFlagEnabled() && PublishSessionManager.hasActivePublish()) {
            ToastHelper.create(fragment.getContext(), R.string.cg9).show();
            return;
        }
        // A fresh UUID becomes the creation id used both in the shoot event and by
        // DraftAgainAction, so both refer to one creation.
        String creationId = UUID.randomUUID().toString();
        EventParams params = new EventParams();
        params.put("shoot_way", "draft_again");
        params.put("music_id", w.musicInfo.music.musicId);
        params.put("creation_id", creationId);
        EventAnalytics.sendEvent("shoot", params.params);
        // musicInfo is the card's own segment object, so the volume and trim reset below change
        // the card's model in place.
        MusicSegmentInfo musicInfo = w.musicInfo;
        musicInfo.setVolume(1.0F);
        // The trim range is reset to the whole track, from 0 to getDuration(); a duration of 30000
        // gives a range of 0 to 30000.
        musicInfo.getTrimInfo().setRange(
                new SegmentClipInfo(0L, musicInfo.getDuration(), 0.0F, 0.0F, 28, (byte) 0));

        DraftListFragment listFragment = fragment;
        listFragment.getViewModel();
        MusicSegmentLoader.fetchMusicSegment(w.musicInfo,
                new DraftAgainAction(listFragment, creationId, musicInfo));
    }
}

/*
 * Controls the music entry of the recording screen: tap targets that open the music selector, a
 * loading indicator, and a delete button shown only under an experiment flag. openMusicSelector
 * copies the current segment's music, or a blank AVMusic, and aligns its trim range with the
 * segment. It sets maxCutDuration to the record time limit and passes the result to the selector
 * service with musicSelectedCallback. onActivityCreated binds views and click handlers, then
 * observes the countdown, music and record view models and a global listener store. Focus on the
 * search text follows visibility and whether a music segment is set.
 */
package app.feed;

import Y.ChangeObserver;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.model.AVMusic;
import com.ss.android.ugc.aweme.creativetool.model.MusicTrimInfo;
import com.ss.android.ugc.aweme.creativetool.music.MusicLaunchParams;
import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecordMusicFragment extends CreationFragment {
    public TuxIconView trashIcon;

    public ViewGroup musicSwapPanel;

    public TooltipPopup bottomDialog;

    public ProgressBar loadingBar;

    public TooltipPopupHandle loadingDialog;

    public final LazyFactoryValue musicViewModel;

    public ImageView placeholderIcon;

    /**
     * Built once in the constructor, so every selector launch reports back through the same
     * handler.
     */
    public final Function1<AVMusic, Unit> musicSelectedCallback;

    public TextView searchText;

    public final LazyFactoryValue recordViewModel = LazyFactory.create(new ViewModelLazyFactory(this, RiggerScope.Page, 201));

    public final LazyFactoryValue countdownViewModel = LazyFactory.create(new ViewModelLazyFactory(this, RiggerScope.Page, 202));

    public final LazyFactoryValue flashViewModel = LazyFactory.create(new ViewModelLazyFactory(this, RiggerScope.Page, 204));

    public ViewGroup musicEntryPanel;

    public View deleteButton;

    public HashMap viewCache38;

    static {
        // Reads the enum constant's name when the class loads, which initialises the RecordPanel
        // enum.
        RecordPanel.RecordMusic.name();
    }

    public RecordMusicFragment() {
        super(R.layout.a0u);
        this.musicViewModel = LazyFactory.create(new ViewModelLazyFactory(this, RiggerScope.Page, 205));
        LazyFactory.create(new ViewModelLazyFactory(this, RiggerScope.Page, 203));
        this.musicSelectedCallback = (Function1) new ActionBindingHandler(this, 247);
    }

    public final CreativeViewModel getRecordViewModel() {
        return (CreativeViewModel) this.recordViewModel.getValue();
    }

    public final void loadMusicSegment(AVMusic aVMusic) {
        // The load runs asynchronously. Its continuation runs on TaskExecutor.callbackExecutor and
        // gets this fragment and the music.
        MusicInfoResolver.loadSegmentAsync(aVMusic, null).continueWith(new KindSwitchTaskContinuation(this, aVMusic, 14), TaskExecutor.callbackExecutor, null);
    }

    public final void reportAddMusic(String str, String str2) {
        // Passes the current segment together with the record context's creation info and mob
        // params. The last three arguments are null.
        MusicEditEventTracker.reportAddMusic(getRecordViewModel().getMusicSegmentValue(), getRecordViewModel().recordContext.creativeInfo, getRecordViewModel().recordContext.baseMobParams, "video_shoot_page", str, str2, null, null, null);
    }

    public final void showLoading(boolean z) {
        // The loading bar and the placeholder icon take turns: exactly one is shown.
        if (z) {
            this.loadingBar.setVisibility(View.VISIBLE);
            this.placeholderIcon.setVisibility(View.GONE);
        } else {
            this.loadingBar.setVisibility(View.GONE);
            this.placeholderIcon.setVisibility(View.VISIBLE);
        }
    }

    public final CountdownViewModelHolder getCountdownViewModel() {
        return (CountdownViewModelHolder) this.countdownViewModel.getValue();
    }

    public final void setMusicEntryVisible(boolean z) {
        // 0 and 8 are the values of View.VISIBLE and View.GONE.
        this.musicEntryPanel.setVisibility(z ? 0 : 8);
    }

    public final MusicSegmentTagger getMusicViewModel() {
        return (MusicSegmentTagger) this.musicViewModel.getValue();
    }

    public final void updateDeleteButton(int i) {
        // Delete shows only for 0 while the experiment is on. Any other value, such as the 8
        // passed from onActivityCreated, hides it.
        if (i == 0 && MusicExpOptimizeConfig.isMusicExpEnabled()) {
            this.deleteButton.setVisibility(View.VISIBLE);
        } else {
            this.deleteButton.setVisibility(View.GONE);
        }
    }

    public final void openMusicSelector() {
        // Both popups are dismissed before the selector opens.
        TooltipPopupHandle tooltipPopup2 = this.loadingDialog;
        if (tooltipPopup2 != null) {
            tooltipPopup2.dismiss();
        }
        TooltipPopup tooltipPopup = this.bottomDialog;
        if (tooltipPopup != null) {
            tooltipPopup.dismiss();
        }
        MusicSelector musicSelector = MusicServiceHolder.service;
        CreativeViewModel recordViewModel = getRecordViewModel();
        String str = recordViewModel.recordContext.creativeInfo.creationId;
        MusicSegmentInfo musicSegmentValue = recordViewModel.getMusicSegmentValue();
        // With no segment the duration is 0. The check below then resets the range to 0..0
        // whenever trimIn plus maxCutDuration is positive.
        long duration = musicSegmentValue != null ? musicSegmentValue.getDuration() : 0L;
        AVMusic music;
        if (musicSegmentValue != null && (music = musicSegmentValue.music) != null) {
            // A default trim info is filled in before its fields are read.
            if (music.trimInfo == null) {
                music.trimInfo = new MusicTrimInfo(0, 7);
            }
            MusicTrimInfo info = music.trimInfo;
            // The segment's start and end are copied, cast to int, only when the stored range is
            // ordered. An inverted range is left as it is.
            if (info.trimIn <= info.trimOut) {
                info.trimIn = (int) musicSegmentValue.getTrimInfo().start;
                info.trimOut = (int) musicSegmentValue.getTrimInfo().end;
            }
            music.trimInfo.maxCutDuration = (int) recordViewModel.getTimeLimitValue();
        } else {
            // With no segment or no music, a blank AVMusic gets the same default trim info and the
            // time limit. Its trimIn and trimOut stay at MusicTrimInfo's defaults.
            music = new AVMusic(null, null, null, null, 0L, 0L, null, null, null, null, null, null, null, null, null, null, 524287);
            if (music.trimInfo == null) {
                music.trimInfo = new MusicTrimInfo(0, 7);
            }
            music.trimInfo.maxCutDuration = (int) recordViewModel.getTimeLimitValue();
        }
        AVMusic clone = music.copy();
        // Reset the trim range when it runs past the music's duration.
        if (clone.trimInfo.trimIn + clone.trimInfo.maxCutDuration > duration) {
            clone.trimInfo.trimIn = 0;
            clone.trimInfo.trimOut = (int) duration;
        }
        // Launch type 1 and a flag of 1 or 0 from LazyLevelFlag go into the params. After launch,
        // the flash tip is dismissed.
        musicSelector.selectMusic(this, new MusicLaunchParams(str, 1, clone, recordViewModel.recordContext.baseMobParams, LazyLevelFlag.isLevelPositive() ? 1 : 0), this.musicSelectedCallback);
        ((AutoTipViewModel) this.flashViewModel.getValue()).dismissTip();
    }

    @Override
    public final void clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache38;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public final View findCachedViewById(int i) {
        if (this.viewCache38 == null) {
            this.viewCache38 = new HashMap();
        }
        View view = (View) this.viewCache38.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = this.getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache38.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        this.searchText = (TextView) this.rootView.findViewById(R.id.czn);
        this.placeholderIcon = (ImageView) this.rootView.findViewById(R.id.c89);
        this.musicEntryPanel = (ViewGroup) this.rootView.findViewById(R.id.cm4);
        this.musicSwapPanel = (ViewGroup) this.rootView.findViewById(R.id.cbx);
        this.deleteButton = this.rootView.findViewById(R.id.d0y);
        this.trashIcon = (TuxIconView) this.rootView.findViewById(R.id.cco);
        this.loadingBar = (ProgressBar) this.rootView.findViewById(R.id.bxq);
        this.loadingBar.setIndeterminate(true);
        // The entry panel and the swap panel each get their own PanelClickListener.
        Iterator it = MutableListUtils.listOf(new ViewGroup[]{this.musicEntryPanel, this.musicSwapPanel}).iterator();
        while (it.hasNext()) {
            ((View) it.next()).setOnClickListener(new PanelClickListener(this));
        }
        // With the experiment on, LazyLevelFlag decides the trash icon and delete gets a click
        // handler. With it off, delete is hidden through updateDeleteButton.
        if (MusicExpOptimizeConfig.isMusicExpEnabled()) {
            if (LazyLevelFlag.isLevelPositive()) {
                this.trashIcon.setIconRes(R.raw.icon_trash_bin);
            }
            this.deleteButton.setOnClickListener(new SharedViewClickDispatcher(this, 102));
        } else {
            updateDeleteButton(8);
        }
        getCountdownViewModel().panelState.observe(this, new ChangeObserver(this, 295));
        getMusicViewModel().selectionState.observe(this, new ChangeObserver(this, 296));
        getMusicViewModel().loadState.observe(this, new ChangeObserver(this, 297));
        getRecordViewModel().musicSegment.observe(this, new ChangeObserver(this, 298));
        getRecordViewModel().musicLoadState.observe(this, new ChangeObserver(this, 299));
        getRecordViewModel().musicRemoved.observe(this, new ChangeObserver(this, 300));
        getRecordViewModel().musicUpdated.observe(this, new ChangeObserver(this, 301));
        MusicListenerStore.listeners.observe(this, new ChangeObserver(this, 302));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }

    @Override
    public final void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        // The search text takes focus only when shown with the visible hint set and a music
        // segment present. Every other case clears focus.
        if (this.getUserVisibleHint() && !z) {
            if (getRecordViewModel().musicSegment.getValue() != null) {
                this.searchText.requestFocus();
                return;
            }
        }
        this.searchText.clearFocus();
    }
}

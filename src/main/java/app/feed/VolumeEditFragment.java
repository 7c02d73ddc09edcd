/*
 * Volume panel with two sliders, one for the original sound and one for the music, each ranging up
 * to 200. onActivityCreated sets the icons and drag listeners. The original slider starts from the
 * clip volume when original sound is needed. The music slider starts from the music segment's trim
 * volume when the volume view model is visible. Later visibility, checked, ratio and alpha changes
 * arrive through observers. A back press disables the volume view model, reports the swipe cancel,
 * and is always consumed.
 */
package app.feed;

import Y.ChangeObserver;

import android.os.Bundle;
import android.view.View;

import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo;
import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;

public final class VolumeEditFragment extends CreationFragment {
    
    public final LazyFactoryValue volumeViewModel$delegate = LazyFactory.lazy(new ViewModelLazyFactory(this, PageType.Page, 68));
    
    public final LazyFactoryValue editViewModel$delegate = LazyFactory.lazy(new ViewModelLazyFactory(this, PageType.Page, 69));
    
    public final LazyFactoryValue seekViewModel$delegate = LazyFactory.lazy(new ViewModelLazyFactory(this, PageType.Page, 70));
    
    public VolumeSlider originalVolumeSlider;
    public VolumeSlider musicVolumeSlider;

    // Touches the enum so that it is initialized together with this class
    static {
        EditPart.EditVolume.name();
    }
    
    public VolumeEditFragment() {
        super(R.layout.a0s);
    }

    /**
     * Turns a volume factor into slider progress; for example, 0.567 gives 56 because the cast
     * truncates, and 1.5 gives 150. A disabled slider keeps whatever progress it had.
     */
    public static void applyVolume(VolumeSlider volumeSlider, boolean enabled, float volume) {
        if (enabled) {
            volumeSlider.setEnable(true);
            volumeSlider.setCurProgress((int) (volume * 100.0f));
            return;
        }
        volumeSlider.setEnable(false);
    }

    public final ToggleViewModel getVolumeViewModel() {
        return (ToggleViewModel)this.volumeViewModel$delegate.getValue();
    }
    public HashMap cachedViews;
    @Override
    public final void clearViewCache() {
        HashMap hashMap = this.cachedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
    @Override
    public final boolean isInterceptingBack() {
        // Every back press is consumed here after the volume view model is disabled and the cancel
        // event is reported.
        getVolumeViewModel().setEnabled(false);
        EditPageEvents.reportSwipeHideCancelEffect(getSeekViewModel().editContext.creativeInfo, "video_edit_page", "volume");
        return true;
    }
    @Override
    public final View findViewById2(int id) {
        if (cachedViews == null) {
            cachedViews = new HashMap<>();
        }
        View findViewById = (View)cachedViews.get(id);
        if (findViewById == null) {
            View view = getView();
            if (view != null) {
                findViewById = view.findViewById(id);
                cachedViews.put(id, findViewById);
            } else {
                findViewById = null;
            }
        }
        return findViewById;
    }
    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        rootView.findViewById(R.id.d27).setOnClickListener(new SharedViewClickDispatcher(this, 74));
        rootView.findViewById(R.id.c74).setOnClickListener(new SharedViewClickDispatcher(this, 75));
        originalVolumeSlider = rootView.findViewById(R.id.d2a);
        musicVolumeSlider = rootView.findViewById(R.id.d2_);
        // With a maximum of 200 and progress at volume × 100, the sliders cover volumes from 0 to
        // 2.0.
        originalVolumeSlider.maxProgress = 200;
        musicVolumeSlider.maxProgress = 200;
        originalVolumeSlider.setEnableDragIcon(R.drawable.ac6);
        musicVolumeSlider.setEnableDragIcon(R.drawable.ac6);
        musicVolumeSlider.normalIcon = R.drawable.aev;
        musicVolumeSlider.pressedIcon = R.drawable.aeu;
        originalVolumeSlider.normalIcon = R.drawable.aex;
        originalVolumeSlider.pressedIcon = R.drawable.aew;
        originalVolumeSlider.dragListener = new CreativeCallbackDispatcher(this, 34);
        musicVolumeSlider.dragListener = new CreativeCallbackDispatcher(this, 35);
        applyVolume(originalVolumeSlider, getEditViewModel().editPreviewInfo.audioRecorderParam.needOriginalSound, getEditViewModel().editPreviewInfo.clipInfo.volume);
        VolumeSlider view = musicVolumeSlider;
        Boolean bool = getVolumeViewModel().visible.getValue();
        // A visibility that was never set counts as hidden, so the music slider starts disabled.
        if (bool == null) {
            bool = false;
        }
        boolean b = bool;
        MusicSegmentInfo info = getEditViewModel().editPreviewInfo.musicSegment;
        // With no music segment the volume passed is 0.0, and a hidden state ignores the value
        // anyway.
        applyVolume(view, b, info != null ? info.getTrimInfo().volume : 0.0f);
        // Observers registered after the initial values are applied keep the sliders in step with
        // later changes.
        getVolumeViewModel().visible.observe(this, new ChangeObserver(this, 102));
        getVolumeViewModel().checked.observe(this, new ChangeObserver(this, 103));
        getVolumeViewModel().ratio.observe(this, new ChangeObserver(this, 104));
        getVolumeViewModel().alpha.observe(this, new ChangeObserver(this, 105));
    }
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
    
    public final EditPreviewViewModel getEditViewModel() {
        return (EditPreviewViewModel)this.editViewModel$delegate.getValue();
    }

    public final EditorViewModel getSeekViewModel() {
        return (EditorViewModel)seekViewModel$delegate.getValue();
    }
}

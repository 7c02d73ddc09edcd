/*
 * Shows a recommended-music panel on the recording screen and holds a MediaPlayerController for
 * its audio. onActivityCreated fills the recommend view model with the record context's creation
 * info and mob params, then binds a MusicPanel into its container. It also observes the record
 * view model's music segment. Autoplay depends on three flags: tryAutoPlay posts a runnable only
 * when autoPlayEnabled and playbackReady are true and wasPaused is false. Pausing or hiding pauses
 * the audio, resuming or showing tries autoplay again, and onDestroy releases the player through a
 * task.
 */
package app.feed;

import Y.ChangeObserver;
import lambda.ObjectRunnable;
import lambda.PairCallable;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.creativetool.model.AVMusic;
import com.ss.android.ugc.aweme.creativetool.record.RecordContext;
import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MusicRecommendFragment extends CreationFragment {
    public final LazyFactoryValue recommendViewModel;

    public final LazyFactoryValue recordContext;

    public MusicPanel recommendView;

    public MediaPlayerController recommendPlayer;

    public ViewGroup recommendContainer;

    /**
     * An insertion-ordered map from string keys to tag lists, created empty and never replaced.
     */
    public final Map<String, List<String>> recommendTagsCache;

    public AVMusic selectedMusic;

    public final LazyFactoryValue countdownViewModel;

    /**
     * volatile, so any thread's write is seen by the next read in isReadyToPlay.
     */
    public volatile boolean playbackReady;

    public final LazyFactoryValue recordViewModel;

    public final LazyFactoryValue musicViewModel;

    public boolean autoPlayEnabled;

    public HashMap viewCache39;

    /**
     * Set by onPause and cleared only by onResume while the fragment is shown to the user.
     */
    public boolean wasPaused;

    public MusicRecommendFragment() {
        super(R.layout.a05);
        this.recordContext = LazyFactory.create(new LazyInitializer(this, 326));
        this.recommendViewModel = LazyFactory.create(new ViewModelLazyFactory(this, RiggerScope.Page, 209));
        this.recommendTagsCache = new LinkedHashMap();
        this.recordViewModel = LazyFactory.create(new ViewModelLazyFactory(this, RiggerScope.Page, 206));
        this.countdownViewModel = LazyFactory.create(new ViewModelLazyFactory(this, RiggerScope.Page, 207));
        this.musicViewModel = LazyFactory.create(new ViewModelLazyFactory(this, RiggerScope.Page, 208));
    }

    private final MusicRecommendViewModel getRecommendViewModel() {
        return (MusicRecommendViewModel) this.recommendViewModel.getValue();
    }

    private final void pauseAudio() {
        CreativeToolLog.debug("RecordMusicRecommend, pauseAudio");
        MediaPlayerController mediaPlayerController = this.recommendPlayer;
        if (mediaPlayerController != null) {
            mediaPlayerController.pause();
        }
    }

    public final CreativeViewModel getRecordViewModel() {
        return (CreativeViewModel) this.recordViewModel.getValue();
    }

    /**
     * The page model under the name the music panel config (ActionBindingHandler 248) uses: the
     * record page's CreativeViewModel, the one getRecordViewModel returns.
     */
    public final CreativeViewModel isPrepared() {
        return getRecordViewModel();
    }

    public final CountdownViewModelHolder getCountdownViewModel() {
        return (CountdownViewModelHolder) this.countdownViewModel.getValue();
    }

    public final MusicSegmentTagger getMusicViewModel() {
        return (MusicSegmentTagger) this.musicViewModel.getValue();
    }

    public final RecordContext getRecordContext() {
        return (RecordContext) this.recordContext.getValue();
    }

    /** Whether the recommended music is ready to play (playbackReady). */
    public final boolean isReadyToPlay() {
        return this.playbackReady;
    }

    public final void tryAutoPlay() {
        if (!this.autoPlayEnabled) {
            return;
        }
        if (isReadyToPlay() && !this.wasPaused) {
            // Playback is posted to the main handler rather than run inline.
            getMainHandler().post(new ObjectRunnable(this, 135));
        }
    }

    public final TaskExecutor<Unit> releaseAudio() {
        TaskExecutor task;
        MediaPlayerController mediaPlayerController = this.recommendPlayer;
        // With no player, or if TaskExecutor.call returns null, the result is a finished task
        // holding Unit, so callers always get a task. Otherwise the task runs a PairCallable built
        // from the player and this fragment.
        if (mediaPlayerController == null || (task = TaskExecutor.call(new PairCallable(mediaPlayerController, this, 19))) == null) {
            task = TaskExecutor.forResult(Unit.INSTANCE);
        }
        return task;
    }

    public final void clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache39;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public final boolean isInterceptingBack() {
        // Always consumes back. It first turns off the recommend panel and then hides the panel.
        getCountdownViewModel().showRecommendPanel(false);
        getCountdownViewModel().hidePanel(true);
        return true;
    }

    public final View findCachedViewById(int i) {
        if (this.viewCache39 == null) {
            this.viewCache39 = new HashMap();
        }
        View view = (View) this.viewCache39.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = this.getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache39.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        this.recommendContainer = this.rootView.findViewById(R.id.ccg);
        this.recommendView = new MusicPanel(getContext());
        // initParams runs before bind, so the view model already has its params when the panel is
        // bound to it.
        getRecommendViewModel().initParams(getRecordContext().creativeInfo, getRecordContext().baseMobParams, "video_shoot_page");
        this.recommendView.bind(this.recommendContainer, this, getRecommendViewModel(), (Function1) new ActionBindingHandler(this, 248));
        this.rootView.setOnClickListener(new SharedViewClickDispatcher(this, 103));
        getRecordViewModel().musicSegment.observe(this, new ChangeObserver(this, 303));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The returned task is not used.
        releaseAudio();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }

    @Override
    public final void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        // Autoplay is tried only when the visible hint is set and the fragment is being shown;
        // every other case pauses.
        if (this.getUserVisibleHint() && !z) {
            tryAutoPlay();
        } else {
            pauseAudio();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The flag is set before pausing, so a later tryAutoPlay, for example from
        // onHiddenChanged, does nothing until onResume clears it.
        this.wasPaused = true;
        pauseAudio();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // If the fragment resumes while not shown, wasPaused stays true and autoplay waits for the
        // next resume.
        if (isShownToUser()) {
            this.wasPaused = false;
            tryAutoPlay();
        }
    }
}

/*
 * Hosts a music selection page inside a panel view and ties it to the fragment lifecycle. onCreate
 * reads the launch params from the arguments, registers a music callback under the music id and
 * subscribes a loaded listener. onActivityCreated builds the page URL from those params and the
 * creation time, loads it into the panel and observes view-model data, so it relies on onCreate
 * having run first. Pause and hide events pause the player and notify the panel. onStart and
 * onStop add and remove four more bus listeners.
 */
package app.feed;

import Y.ChangeObserver;

import android.os.Bundle;
import android.view.View;

import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams;
import com.ss.android.ugc.aweme.creativetool.model.AVMusic;
import com.ss.android.ugc.aweme.creativetool.music.MusicLaunchParams;
import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 音乐选择
 */
public final class MusicSelectionFragment extends CreationFragment {

    /**
     * Set in onCreate from the arguments and null when none were found; onActivityCreated reads it
     * without a null check.
     */
    public MusicLaunchParams musicParams;
    /**
     * Found in onActivityCreated; the pause, resume, back and destroy paths all use it.
     */
    public DialogContentView musicPanel;
    /**
     * Only used through controlPlayback, which does nothing while this is null.
     */
    public MediaPlayerController musicPlayer;
    /**
     * Added under musicParams.musicId in onCreate and removed with the same id and instance in
     * onDestroy.
     */
    public final Function1<AVMusic, Unit> musicCallback = (Function1) new ActionBindingHandler(this, 203);
    public final LazyValue musicViewModel = LazyFactory.create(new EditorItemFactory(this, PageType.Page, 92));
    /**
     * Its value is cast to MusicSegmentViewModel, whose segment data is observed in
     * onActivityCreated.
     */
    public final LazyValue musicSelectionViewModel = LazyFactory.create(new EditorItemFactory(this, PageType.Page, 93));
    /**
     * While true, isInterceptingBack consumes the back press and forwards it to the panel.
     */
    public boolean isSelectionDone;

    // 页面创建时间, 拼接到音乐页面的 URL 中
    public long createTime;

    /**
     * Taken in onActivityCreated, later than createTime, which is taken in onCreate.
     */
    public long startTime;
    /**
     * The next four listeners live from onStart to onStop; musicLoadedListener lives from onCreate
     * to onDestroy.
     */
    public final TypeSwitchedJsEventHandler backListener = new TypeSwitchedJsEventHandler(this, 3);
    public final TypeSwitchedJsEventHandler cutPageListener = new TypeSwitchedJsEventHandler(this, 6);
    public final TypeSwitchedJsEventHandler playAudioListener = new TypeSwitchedJsEventHandler(this, 5);
    public final TypeSwitchedJsEventHandler stopAudioListener = new TypeSwitchedJsEventHandler(this, 7);
    public final TypeSwitchedJsEventHandler musicLoadedListener = new TypeSwitchedJsEventHandler(this, 4);

    public MusicSelectionFragment() {
        super(R.layout.a04);
    }

    /**
     * Does nothing unless the fragment is user-visible. onHiddenChanged passes true to restart
     * playback, while onResume passes false, so there the panel only gets a ResumeEvent.
     */
    private void dispatchVisibility(boolean resumePlayback) {
        if (!getUserVisibleHint()) {
            return;
        }

        if (resumePlayback) {
            controlPlayback(true);
        }

        musicPanel.onEvent(new ResumeEvent());
    }

    /**
     * Unlike the resume path, this does not check visibility.
     */
    private void pauseMusic() {
        controlPlayback(false);
        musicPanel.onEvent(new PauseEvent());
    }

    private void controlPlayback(boolean play) {
        MediaPlayerController mediaPlayerController = musicPlayer;
        if (mediaPlayerController != null) {
            if (play) {
                mediaPlayerController.play();
            } else {
                mediaPlayerController.pause();
            }
        }
    }

    public ExportStateViewModel getExportViewModel() {
        return (ExportStateViewModel) musicViewModel.getValue();
    }

    @Override
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public boolean shouldShowStatusBar() {
        return false;
    }

    @Override
    public boolean isInterceptingBack() {
        if (isSelectionDone) {
            musicPanel.onEvent(new BackPressEvent());
            return true;
        } else {
            return false;
        }
    }

    @Override
    public CreationPage getPageTarget() {
        return CreationPage.Music;
    }

    public HashMap viewCache;

    /**
     * A miss looks the id up in the fragment's root view and caches the result. The method returns
     * null when the fragment has no view.
     */
    @Override
    public View findViewById2(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        musicPanel = rootView.findViewById(R.id.bq9);

        MusicServiceHolder.counter.incrementAndGet();

        startTime = System.currentTimeMillis();

        // load music page
        PageUrl resolver = UltraLiteSettings.getPageUrls();
        String id = musicParams.musicId;
        int source = musicParams.source;
        AVBaseMobParams baseParams = musicParams.baseParams;

        String string;
        // Falls back to an empty string when the base params or their shoot way are missing.
        String shootWay = (baseParams != null && (string = baseParams.shootWay) != null) ? string : "";
        // For example, a null music or trimInfo gives a max cut length of 0.
        int maxCutLength = musicParams.music != null && musicParams.music.trimInfo != null ? musicParams.music.trimInfo.maxCutDuration : 0;
        String url = PageUrl.buildPageUrl(resolver, id, source, shootWay, maxCutLength, musicParams.flags);

        // createTime was set in onCreate, so the URL carries the page creation time, not the time
        // of this call.
        url = UrlFactory.appendPageCreateTime(url, createTime);

        musicPanel.loadUrl(url, null, null, null, false);

        FragmentStackHelper.attach(this, null, LazyTable.get$arr$(90));

        getExportViewModel().result.observe(this, new ChangeObserver(this, 139));
        getExportViewModel().refresh.observe(this, new ChangeObserver(this, 140));

        ((MusicSegmentViewModel) musicSelectionViewModel.getValue()).segment.observe(this, new ChangeObserver(this, 141));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        createTime = System.currentTimeMillis();

        Bundle mArguments = this.getArguments();
        Object parcelable = null;
        if (mArguments != null) {
            parcelable = mArguments.getParcelable("key_music_launch_params");
        }
        // Missing or wrongly typed params leave musicParams null and skip the callback
        // registration.
        if (parcelable instanceof MusicLaunchParams && parcelable != null) {
            musicParams = (MusicLaunchParams) parcelable;
            MusicListenerRegistry.addListener(musicParams.musicId, musicCallback);
        } else {
            runWithPageRigger(null);
        }

        // Subscribed here, not in onStart, so it still receives events while the fragment is
        // stopped.
        EventBus.subscribe("music_selection_loaded", musicLoadedListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        musicPanel.release();
        if (musicParams != null) {
            // The guard matches onCreate, which registers the callback only when params exist.
            MusicListenerRegistry.removeListener(musicParams.musicId, musicCallback);
        }
        EventBus.unsubscribe("music_selection_loaded", musicLoadedListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            pauseMusic();
        } else {
            // Showing again resumes the player as well as the panel.
            dispatchVisibility(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseMusic();
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchVisibility(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The listeners are added only when the fragment is user-visible, but onStop removes all
        // four either way.
        if (getUserVisibleHint()) {
            EventBus.subscribe("backFromMusic", backListener);
            EventBus.subscribe("invokeMusicCutPage", cutPageListener);
            EventBus.subscribe("playMusicAudio", playAudioListener);
            EventBus.subscribe("stopMusicAudioPlay", stopAudioListener);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.unsubscribe("backFromMusic", backListener);
        EventBus.unsubscribe("invokeMusicCutPage", cutPageListener);
        EventBus.unsubscribe("playMusicAudio", playAudioListener);
        EventBus.unsubscribe("stopMusicAudioPlay", stopAudioListener);
    }

    static {
        // Using an enum constant here makes DraftRoute initialize when this class loads.
        DraftRoute.Music.name();
    }
}

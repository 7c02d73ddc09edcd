/*
 * Turns seek-bar progress into preview playback times and sends seek and stop events to the editor
 * model while a cover frame is chosen. seekToProgress dispatches a seek and records its time in
 * pendingSeekTime. onResume replays that time through seekTo, which stops the preview and posts a
 * delayed seek on the shared handler. onPause, onDestroy and cancelPendingSeek each drop every
 * pending handler callback, so a seek posted before a pause does not fire after it.
 * onActivityCreated makes this fragment the CoverFrameView's callback and binds state changes from
 * this page and from the editor model.
 */
package app.feed;

import Y.ChangeObserver;
import lambda.RunnableLambda;
import lambda.CoverFrameDelayedSeekRunnable;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.ss.android.ugc.aweme.creativetool.cover.CoverInfo;
import com.ss.android.ugc.aweme.creativetool.integration.editor.CreativePreviewEditor;
import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;

public final class CoverFrameFragment
        extends ViewModelFragment<CoverState, CoverViewModel> implements CoverSeekCallback {
    static {
        // Reading the CoverFrame constant forces CoverEditPart to be initialized together with
        // this class; the returned name is discarded.
        CoverEditPart.CoverFrame.name();
    }

    /**
     * Each LazyFactoryValue field is built in the constructor and read only through its typed
     * getter, which casts the result of getValue.
     */
    public final LazyFactoryValue editorModel;
    public CoverFrameView coverView;
    /**
     * Last timeline position chosen through seekToProgress; onResume seeks back to it, and it is 0
     * before any such seek.
     */
    public long pendingSeekTime;
    public final LazyFactoryValue coverInfo;
    public final LazyFactoryValue previewEditor;
    public Bitmap coverBitmap;
    public boolean seeking;
    public final LazyFactoryValue handler;
    public HashMap viewCache;

    /**
     * Scales progress by the preview duration and truncates the result, e.g. a duration of 12000
     * at progress 0.25 gives 3000, and at 0.3337 gives 4004.
     */
    private final long progressToTime(float progress) {
        return (long)(getEditorModel()
                .getPreviewInfo().getDuration() * progress);
    }

    private final Handler getHandler() {
        return (Handler) handler.getValue();
    }

    @Override
    public final void cancelPendingSeek() {
        // A null token removes every queued callback and message on this handler, including a seek
        // posted by seekTo.
        getHandler().removeCallbacksAndMessages(null);
    }

    @Override
    public final void onSeekPreview(float progress) {
        // A preview-only seek: unlike seekToProgress it leaves seeking and pendingSeekTime
        // untouched, so onResume does not return to this time.
        PreviewEditorListener editor = getEditorModel();
        long time = progressToTime(progress);
        editor.dispatch(new PreviewSeekEvent(3, time));
    }

    public final void seekTo(long seekTime) {
        // The preview is stopped first and the seek runs one second later on the handler; pausing
        // or destroying the page within that second cancels it.
        getEditorModel()
                .dispatch(new PreviewStopEvent((byte) 0));
        getHandler().postDelayed(new CoverFrameDelayedSeekRunnable(this, seekTime, 0), 1000L);
    }

    public final CoverInfo getCoverInfo() {
        return (CoverInfo) coverInfo.getValue();
    }

    @Override
    public final void onProgressChanged(float progress) {
        seekToProgress(progress);
    }

    public final PreviewEditorListener getEditorModel() {
        return (PreviewEditorListener) editorModel.getValue();
    }

    public final void seekToProgress(float progress) {
        seeking = true;
        long time = progressToTime(progress);
        PreviewSeekEvent event =
                new PreviewSeekEvent(2, time, false);
        getEditorModel()
                .dispatch(event);
        pendingSeekTime = time;
    }

    public final CreativePreviewEditor getPreviewEditor() {
        return (CreativePreviewEditor) previewEditor.getValue();
    }

    @Override
    public final void clearViewCache() {
        HashMap map = viewCache;
        if (map != null) {
            map.clear();
        }
    }

    @Override
    public final View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        HashMap map = viewCache;
        View v = (View) map.get(Integer.valueOf(id));
        if (v != null) {
            return v;
        }
        View root = getView();
        if (root == null) {
            return null;
        }
        v = root.findViewById(id);
        map.put(Integer.valueOf(id), v);
        return v;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        CoverFrameView view = (CoverFrameView) rootView.findViewById(R.id.d0x);
        coverView = view;
        view.seekEvents.observe(this, new ChangeObserver(view, 41));
        coverView.callback = this;
        coverView.post(new RunnableLambda(this, 87));
        ViewModelBinder.bindOwnState(this, this, IndicatorStateProperty.INSTANCE,
                new ExposeCallbackHandler(this, 152));
        ViewModelBinder.bind(getEditorModel(), this, FirstStateProperty.INSTANCE,
                new BindingOptions(),
                new ExposeCallbackHandler(this, 153));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        getHandler().removeCallbacksAndMessages(null);
        CoverUpdater.recycle(coverBitmap);
        coverBitmap = null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public final void onPause() {
        super.onPause();
        getHandler().removeCallbacksAndMessages(null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        seekTo(pendingSeekTime);
    }

    public CoverFrameFragment() {
        super(R.layout.zl);
        coverInfo =
                LazyFactory.lazy(new LazyInitializer(this, 188));
        editorModel = LazyFactory.lazy(new LazyInitializer(this, 187));
        previewEditor =
                LazyFactory.lazy(new LazyInitializer(this, 189));
        handler = LazyFactory.lazy(new LazyInitializer(this, 190));
    }

}

/*
 * Hosts a creation-page fragment with a single action button and four view models that are built
 * lazily, each in page scope, on first read. Once the activity exists, the fragment marks the
 * button active, attaches a click listener and observes a tab state. A static hook reports a
 * photo-mode music replacement to the UI executor and logs it. View lookups by id go through a
 * per-fragment cache that is cleared when the view is destroyed.
 */
package app.feed;

import Y.ChangeObserver;
import app.lambda.ReplaceMusicCallable;

import android.os.Bundle;
import android.view.View;

import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;

public final class ReplaceMusicFragment extends CreationFragment {
    public HashMap _$_findViewCache;
    public final LazyFactoryValue editViewModel;
    public ActionButton musicTrackView;
    public final LazyFactoryValue musicViewModelProvider;
    public final LazyFactoryValue recorderProvider;
    public final LazyFactoryValue viewModel;

    /**
     * Nothing is built here: each lazy value creates its view model only when a getter or getValue
     * first reads it.
     */
    public ReplaceMusicFragment() {
        super(R.layout.a5x);
        RiggerScope rf = RiggerScope.Page;
        this.viewModel = LazyFactory.create(new ViewModelLazyFactory(this, rf, 62));
        RiggerScope rf2 = RiggerScope.Page;
        this.recorderProvider = LazyFactory.create(new ViewModelLazyFactory(this, rf2, 63));
        RiggerScope rf3 = RiggerScope.Page;
        this.musicViewModelProvider = LazyFactory.create(new ViewModelLazyFactory(this, rf3, 64));
        RiggerScope rf4 = RiggerScope.Page;
        this.editViewModel = LazyFactory.create(new ViewModelLazyFactory(this, rf4, 65));
    }

    /**
     * May be called from any thread, because the callable carrying the id and result is handed to
     * the UI executor; the log line is written on the calling thread after submitting.
     */
    public static void onPhotoModeMusicReplaced(boolean success, String aid) {
        TaskExecutor.submitOn(new ReplaceMusicCallable(aid, success, 1), TaskExecutor.uiExecutor, null);
        CreativeToolLog.info("EditReplaceMusicFragment processPhotoModeReplaceMusic, aid: " + aid + ", isSuccess:" + success);
    }

    public final EditorViewModel getEditorViewModel() {
        return (EditorViewModel) this.viewModel.getValue();
    }

    public final EditPreviewViewModel getRecorderProvider() {
        return (EditPreviewViewModel) this.recorderProvider.getValue();
    }

    @Override
    public final void clearViewCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * The map is created on first use. A null result from findViewById is stored, but it reads
     * back as a miss, so that id is looked up again next time. Without a view, the method returns
     * null and caches nothing.
     */
    @Override
    public final View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View $this$findViewById$backing$iv = this.getView();
            if ($this$findViewById$backing$iv == null) {
                return null;
            }
            view = $this$findViewById$backing$iv.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // rootView is read here, so this step relies on the base class having inflated it before
        // the activity is created.
        this.musicTrackView = (ActionButton) this.rootView.findViewById(R.id.cw0);
        this.musicTrackView.active = true;
        this.musicTrackView.setOnClickListener(new ReplaceClickListener(this));
        ((TabStateViewModel) this.musicViewModelProvider.getValue()).tabState.observe(this, new ChangeObserver(this, 100));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the cached views keeps a later view hierarchy from being served views from the
        // destroyed one.
        clearViewCache();
    }
}

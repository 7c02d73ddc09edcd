/*
 * Shows a schema page driven by a TCMSchemaQuery that must arrive in the fragment arguments under
 * "key_tcm_query". onCreate reads it and throws when it is absent. onActivityCreated attaches a
 * root click dispatcher, creates a model through FragmentStackHelper, adds a callback on the model
 * owner, and observes two signals of the TcmPostViewModel on the view lifecycle. onDestroy resets
 * that model, so its state ends with this fragment rather than with its view.
 */
package app.feed;

import Y.ChangeObserver;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.ss.android.ugc.aweme.creativetool.tcm.model.TCMSchemaQuery;
import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;

public final class TcmSchemaFragment extends CreationFragment {

    public HashMap _$_findViewCache;
    /**
     * Set in onCreate; whenever onCreate returns normally it is non-null.
     */
    public TCMSchemaQuery tcmQuery;

    public final LazyFactoryValue pageViewModelLazy;
    /**
     * Shared scope, unlike pageViewModelLazy's Page scope; onDestroy resets the model it supplies.
     */
    public final LazyFactoryValue tcmViewModelLazy;

    public TcmSchemaFragment() {
        super(R.layout.fragment_tcm_schema);

        this.pageViewModelLazy = LazyFactory.unsafeLazy(
                new ViewModelLazyFactory(
                        this,
                        RiggerScope.Page,
                        52
                )
        );
        this.tcmViewModelLazy = LazyFactory.unsafeLazy(
                new ViewModelLazyFactory(
                        this,
                        RiggerScope.Shared,
                        53
                )
        );
    }

    private TcmPostViewModel getTcmViewModel() {
        return (TcmPostViewModel) tcmViewModelLazy.getValue();
    }

    public final EditorViewModel isPrepared() {
        return (EditorViewModel) pageViewModelLazy.getValue();
    }

    @Override
    public final void clearViewCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    /**
     * Caches found views per id; returns null and caches nothing while the fragment has no view.
     */
    @Override
    public final View findViewById2(int id) {
        View view;
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }

        View view2 = (View) _$_findViewCache.get(Integer.valueOf(id));
        if (view2 == null) {
            if (getView() == null) {
                view = null;
                return view;
            }
            view2 = getView().findViewById(id);
            _$_findViewCache.put(Integer.valueOf(id), view2);
        }
        view = view2;
        return view;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The whole root view gets one click dispatcher built around this fragment.
        rootView.setOnClickListener(new SharedViewClickDispatcher(this, 70));
        FragmentStackHelper.createModel(this, null,
                LambdaHandler.getCached(64)
        );
        FragmentStackHelper.getModelOwner(this).addCallback(
                new ExposeCallbackHandler(
                        this,
                        146
                )
        );
        // getViewLifecycleOwner ties both observers to the view, so they stop at onDestroyView,
        // and a recreated view adds fresh ones rather than stacking on the earlier ones.
        getTcmViewModel().submitSignal.observe(getViewLifecycleOwner(), new ChangeObserver(this, 88));
        getTcmViewModel().resetTitleInputSignal.observe(getViewLifecycleOwner(), new ChangeObserver(this, 89));
    }

    /**
     * A missing bundle and a bundle without the key take the same path: an
     * IllegalArgumentException with an empty message, so the fragment cannot be created without
     * its query. The cast also requires the stored Parcelable to be a TCMSchemaQuery.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            Parcelable data = bundle.getParcelable("key_tcm_query");
            if (data != null) {
                tcmQuery = (TCMSchemaQuery) data;
                return;
            }
        }
        throw new IllegalArgumentException("");
    }

    /**
     * The reset runs only when the fragment itself is destroyed, not on each view teardown.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        getTcmViewModel().reset();
    }

    /**
     * super runs first, then the view cache is emptied.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}

/*
 * Sets up a page that needs a TCMSchemaQuery in its arguments under key_tcm_query. onCreate stores
 * the query and throws if it is missing. onActivityCreated registers the page with
 * FragmentStackHelper and observes the submit and title-reset signals of a lazily created
 * TcmPostViewModel. The page hides the status bar and reports that it intercepts back. Views
 * looked up through findViewById2 are cached in viewCache30 until onDestroyView clears the cache.
 */
package app.feed;

import Y.ChangeObserver;

import android.os.Bundle;
import android.view.View;

import com.ss.android.ugc.aweme.creativetool.tcm.model.TCMSchemaQuery;
import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;

public final class TcmQueryFragment extends CreationFragment {
    public final LazyFactoryValue viewModel;
    public TCMSchemaQuery tcmQuery;
    public HashMap viewCache30;

    @Override
    public boolean shouldShowStatusBar() {
        return false;
    }

    @Override
    public boolean isInterceptingBack() {
        return true;
    }

    public TcmQueryFragment() {
        super(R.layout.a0a);
        // Requested with PageType.Shared, unlike the Page scope used by the other fragments here.
        this.viewModel = LazyFactory.create(new ViewModelLazyFactory(this, PageType.Shared, 144));
    }

    private TcmPostViewModel isPrepared() {
        return (TcmPostViewModel)this.viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle bundle2 = this.getArguments();
        if (bundle2 != null) {
            TCMSchemaQuery query = (TCMSchemaQuery)bundle2.getParcelable("key_tcm_query");
            if (query != null) {
                this.tcmQuery = query;
                return;
            }
        }
        // Reached when there are no arguments or the parcelable is absent, so the page cannot be
        // created without a query. The exception message is empty.
        throw new IllegalArgumentException("");
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        FragmentStackHelper.setup(this, null, LambdaHandler.getCached(99));
        FragmentStackHelper.controller(this).addCallback(new ActionBindingHandler(this, 227));
        // Both observers are registered with this fragment as owner, after the stack callback has
        // been added.
        this.isPrepared().submitSignal.observe(this, new ChangeObserver(this, 215));
        this.isPrepared().resetTitleInputSignal.observe(this, new ChangeObserver(this, 216));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        HashMap p = this.viewCache30;
        if (p != null) {
            p.clear();
        }
    }

    /**
     * Built lazily. A stored null reads back as a miss and is searched for again, and null is
     * returned before the view exists.
     */
    @Override
    public View findViewById2(int p) {
        if (this.viewCache30 == null) {
            this.viewCache30 = new HashMap();
        }
        View p2 = (View)this.viewCache30.get(p);
        if (p2 == null) {
            View view = this.getView();
            if (view == null) {
                return null;
            }
            p2 = view.findViewById(p);
            this.viewCache30.put(p, p2);
        }
        return p2;
    }
}

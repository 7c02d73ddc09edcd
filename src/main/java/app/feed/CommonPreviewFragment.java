/*
 * Reads a CommonPreviewConfig from the fragment arguments, installs a click handler and background
 * colour on the root view, and registers the page with FragmentStackHelper only when a config is
 * present. When no config is available it calls runWithPageRigger(null) and returns early. Views
 * looked up through findViewById2 are cached in viewCache29 until onDestroyView clears the cache.
 * Menu visibility changes are also passed on to every child fragment.
 */
package app.feed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.creativetool.integration.config.CommonPreviewConfig;
import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class CommonPreviewFragment extends CreationFragment {
    public CommonPreviewConfig config;
    public boolean menuVisible;
    public HashMap viewCache29;

    public CommonPreviewFragment() {
        super(R.layout.zk);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Bundle bundle2 = this.getArguments();
        CommonPreviewConfig previewConfig;
        if (bundle2 != null
                && (previewConfig = (CommonPreviewConfig)bundle2.getParcelable("key_preview_config")) != null) {
            config = previewConfig;
        } else {
            runWithPageRigger((Function1)null);
        }
        // The click handler and background are set up before the config check, so they are in
        // place even when the method returns early below.
        rootView.findViewById(R.id.btm).setOnClickListener(new SharedViewClickDispatcher(this, 91));
        Context context = this.getContext();
        // getContext() is null when the fragment is not attached, and the background colour is
        // then left as it is.
        if (context != null) {
            rootView.setBackgroundColor(context.getResources().getColor(R.color.np));
        }
        // With no config at this point, the method stops before FragmentStackHelper.setup, so no
        // stack callback is added.
        if (this.config == null) {
            runWithPageRigger((Function1)null);
            return;
        }
        FragmentStackHelper.setup(this, null, LambdaHandler.getCached(95));
        FragmentStackHelper.controller(this).addCallback(new ActionBindingHandler(this, 222));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        HashMap p = this.viewCache29;
        if (p != null) {
            p.clear();
        }
    }

    @Override
    public View findViewById2(int p) {
        // The cache is created on first use. A miss searches the current view and stores what it
        // finds. Because HashMap.get returns null for a stored null, an id that is not in the
        // layout is searched for again on every call. Before the view exists the method returns
        // null and caches nothing.
        if (this.viewCache29 == null) {
            this.viewCache29 = new HashMap();
        }
        View p2 = (View)this.viewCache29.get(p);
        if (p2 == null) {
            View view = this.getView();
            if (view == null) {
                return null;
            }
            p2 = view.findViewById(p);
            this.viewCache29.put(p, p2);
        }
        return p2;
    }

    @Override
    public void setMenuVisibility(boolean z) {
        // The flag is stored before the host check, so it is recorded even while detached. Child
        // fragments are only touched when a host exists, because the child fragment manager is
        // only usable while the fragment is attached.
        this.menuVisible = z;
        super.setMenuVisibility(z);
        if (this.getHost() != null) {
            Iterator iterator = this.getChildFragmentManager().getFragments().iterator();
            while (iterator.hasNext()) {
                Fragment fragment = (Fragment)iterator.next();
                fragment.setMenuVisibility(z);
            }
        }
    }
}

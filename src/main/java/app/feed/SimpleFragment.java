/*
 * Fragment on layout ux. In onCreate it calls SparkPageOpener.openOnce and runs AuthKeyCacheTask
 * through ConfigProvider. Once its activity exists, it registers with FragmentStackHelper and
 * installs a back handler. It calls PublishPagePrefetchManager.prefetch on every resume and caches
 * view lookups until its view is destroyed.
 */
package app.feed;

import android.os.Bundle;
import android.view.View;

import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;

public final class SimpleFragment extends CreationFragment {
    public HashMap viewCache;

    public SimpleFragment() {
        super(R.layout.ux);
    }

    @Override
    public final void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        FragmentStackHelper.register(
                this,
                null,
                LambdaHandler.getCached(57));

        // Binds back presses for this fragment to ActionBindingHandler 135 through the helper it
        // registered with just above.
        FragmentStackHelper.from(this).setBackHandler(new ActionBindingHandler(this, 135));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs in onCreate, so it is called again for each new instance of this fragment.
        SparkPageOpener.openOnce();
        ConfigProvider.obtain(true).run(AuthKeyCacheTask.instance);
    }

    @Override
    public final View findViewById2(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        // Null results are stored but still miss here, so they are looked up again.
        if (view != null) {
            return view;
        }

        View view2 = this.getView();
        if (view2 == null) {
            return null;
        }

        View findViewById = view2.findViewById(i);
        viewCache.put(i, findViewById);
        return findViewById;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, not just the first.
        PublishPagePrefetchManager.prefetch();
    }
}

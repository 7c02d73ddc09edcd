/*
 * Hosts a panel view on the creation screen and links it to a camera manager and a flash tip view
 * model. Both are held as lazy factory values and read through getValue. onActivityCreated finds
 * the panel, switches it to software rendering, and observes the camera's preview show area and
 * the tip visibility. Both observers use the view lifecycle as owner, so they detach when the view
 * is destroyed. findViewById keeps a per-id cache of views, and onDestroyView empties it.
 */
package app.feed;

import Y.ChangeObserver;

import android.os.Bundle;
import android.view.View;

import com.ss.android.ugc.aweme.creativetool.record.camera.CameraManager;
import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;

public final class CameraControlFragment extends CreationFragment {
    public final LazyFactoryValue flashViewModel;

    public HoverIndicatorView panelView;

    public final LazyFactoryValue cameraManager;

    public HashMap viewCache37;

    public CameraControlFragment() {
        super(R.layout.a0f);
        this.flashViewModel = LazyFactory.create(new ViewModelLazyFactory(this, RiggerScope.Page, 172));
        this.cameraManager = LazyFactory.create(new LazyInitializer(this, 320));
    }

    /**
     * Static so code that only holds the fragment can reach the tip view model. The cast works
     * only if the page-scoped factory yields an AutoTipViewModel.
     */
    public static final AutoTipViewModel getFlashViewModel(CameraControlFragment cameraControlFragment) {
        return (AutoTipViewModel) cameraControlFragment.flashViewModel.getValue();
    }

    @Override
    public final void clearViewCache() {
        HashMap hashMap = this.viewCache37;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public final View findViewById(int i) {
        // The cache map is created on first lookup. A stored null looks the same as a miss, so an
        // id not found in the view is searched again on every call.
        if (this.viewCache37 == null) {
            this.viewCache37 = new HashMap();
        }
        View view = (View) this.viewCache37.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = this.getView();
            // getView is null before the view exists and after it is destroyed. In that case
            // nothing is cached and the caller gets null.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache37.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        this.panelView = this.rootView.findViewById(R.id.c18);
        // A software layer turns off hardware-accelerated drawing for this one view.
        this.panelView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ((CameraManager) this.cameraManager.getValue()).getPreviewShowArea().observe(getViewLifecycleOwner(), new ChangeObserver(this, 254));
        getFlashViewModel(this).getTipVisible().observe(getViewLifecycleOwner(), new ChangeObserver(this, 255));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache drops references into the destroyed view tree, so lookups after the
        // view is recreated search the new tree.
        clearViewCache();
    }
}

/*
 * Shows a tab bar of three items on the recording screen and picks its starting item from a value
 * read off the camera manager. onViewCreated finds the container and the tab bar and makes the
 * container invisible. onActivityCreated adds the items, selects one and observes a shared draft
 * count, the flash tip view model and the camera focus state. When the fragment is shown, or
 * resumes with the visible hint set, showTipAndScheduleDismiss may show a once-per-day toast and
 * queues message -1000 on hideHandler after 3 s. Hiding removes that message.
 */
package app.feed;

import Y.ChangeObserver;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.creativetool.record.camera.CameraManager;
import com.zhiliaoapp.musically.tg.R;

import java.util.Arrays;
import java.util.HashMap;

public final class ShootWayFragment extends CreationFragment {
    public TabBarView shootWayPager;

    public ViewGroup tabContainer;

    public final LazyFactoryValue sharedViewModel = LazyFactory.create(new ViewModelLazyFactory(this, RiggerScope.Shared, 171));

    public final LazyFactoryValue flashViewModel = LazyFactory.create(new ViewModelLazyFactory(this, RiggerScope.Page, 170));

    public final LazyFactoryValue cameraManager = LazyFactory.create(new LazyInitializer(this, 319));

    /**
     * Bound to the main looper, so its delayed messages are handled on the UI thread.
     */
    public final PresenterHandler hideHandler;

    public HashMap viewCache36;

    public ShootWayFragment() {
        super(R.layout.a0t);
        Looper mainLooper = Looper.getMainLooper();
        this.hideHandler = new PresenterHandler(this, mainLooper);
        LazyFactory.create(new ViewModelLazyFactory(this, RiggerScope.Page, 169));
    }

    private final void showTipAndScheduleDismiss() {
        AutoTipViewModel flashViewModel = getFlashViewModel();
        // A toast needs three things: front flash auto enabled, no toast yet from this view model,
        // and the once-per-day check on the two stored keys.
        if (FrontFlashAutoConfig.isFrontFlashAutoEnabled() && !flashViewModel.dismissToastShown && flashViewModel.shouldShowOncePerDay("key_flash_panel_dismiss_toast_first_at", "key_flash_panel_dismiss_toast_lash_at")) {
            // The flag is set first, so later calls on the same view model show no toast even if
            // the day check would pass.
            flashViewModel.dismissToastShown = true;
            // The string is formatted with an empty argument array.
            ToastHelper.create(getContext(), String.format(AppEnvironmentHolder.application.getString(R.string.ch9), Arrays.copyOf(new Object[0], 0))).show();
        }
        // This message is queued on every call, whether or not a toast was shown.
        this.hideHandler.sendEmptyMessageDelayed(-1000, 3000L);
    }

    public final AutoTipViewModel getFlashViewModel() {
        return (AutoTipViewModel) this.flashViewModel.getValue();
    }

    /**
     * What PresenterHandler's delayed message -1000 resets, 3 s after showTipAndScheduleDismiss:
     * the flash tip's view model, the one that method works with. Written with little to go on.
     */
    public final AutoTipViewModel getPresenter() {
        return getFlashViewModel();
    }

    public final CameraManager getCameraManager() {
        return (CameraManager) this.cameraManager.getValue();
    }

    public final void clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache36;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public final View findCachedViewById(int i) {
        if (this.viewCache36 == null) {
            this.viewCache36 = new HashMap();
        }
        View view = (View) this.viewCache36.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = this.getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache36.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // One cached handler is shared by all three items.
        LambdaHandler itemHandler = LambdaHandler.getCached(104);
        this.shootWayPager.addItem(getString(R.string.chc), itemHandler);
        this.shootWayPager.addItem(getString(R.string.chd), itemHandler);
        this.shootWayPager.addItem(getString(R.string.che), itemHandler);
        this.shootWayPager.setOrientation(1);
        // -1 is MATCH_PARENT for both dimensions.
        this.shootWayPager.getLayoutParams().width = -1;
        this.shootWayPager.getLayoutParams().height = -1;
        this.shootWayPager.itemChangeListener = new ShootWayFlashPagerListener(this);
        this.rootView.setOnClickListener(new SharedViewClickDispatcher(this, 99));
        // The value from getOrientation selects the item: auto gives item 0, torch item 1, flash
        // off item 2. Any other value leaves the tab bar's own selection.
        int i = getCameraManager().getOrientation();
        if (i == FlashModeUtil.FLASH_AUTO_INDEX) {
            this.shootWayPager.setCurrentItem(0);
        } else if (i == FlashModeUtil.FLASH_TORCH_INDEX) {
            this.shootWayPager.setCurrentItem(1);
        } else if (i == FlashModeUtil.CAMERA_FLASH_OFF_INDEX) {
            this.shootWayPager.setCurrentItem(2);
        }
        ((DraftViewModel) this.sharedViewModel.getValue()).count.observe(this, new ChangeObserver(this, 251));
        getFlashViewModel().getPairLiveData().observe(this, new ChangeObserver(this, 252));
        getCameraManager().getFocusState().observe(this, new ChangeObserver(this, 253));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }

    @Override
    public final void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        // Being shown with the visible hint set schedules the dismiss; any other change cancels a
        // pending one.
        if (!z && this.getUserVisibleHint()) {
            showTipAndScheduleDismiss();
        } else {
            this.hideHandler.removeMessages(-1000);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resume only schedules when the visible hint is set; onPause is not overridden here.
        if (this.getUserVisibleHint()) {
            showTipAndScheduleDismiss();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // onViewCreated runs before onActivityCreated, so shootWayPager is set by the time items
        // are added to it.
        this.tabContainer = this.rootView.findViewById(R.id.cka);
        this.shootWayPager = this.rootView.findViewById(R.id.ck_);
        TabBarView tabBarView = this.shootWayPager;
        tabBarView.indicatorVisible = false;
        // INVISIBLE hides the container but keeps its space in the layout.
        this.tabContainer.setVisibility(View.INVISIBLE);
    }
}

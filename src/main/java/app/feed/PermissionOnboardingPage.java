/*
 * Shows the permission onboarding panel with one clickable view and a tip. The tip is visible only
 * when camera permission is granted and isEnterUploadFromPermission is false. On page entry, under
 * that same condition, the tip is hidden and the setting key is stored as true. An
 * OnboardingRunnable is posted to the view once it has been created.
 */
package app.feed;

import app.callback.OnboardingRunnable;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;

/* 权限引导页面 */
public final class PermissionOnboardingPage extends BaseRecordFragment {
    public HashMap viewCache41;

    @Override
    public final View findViewCached(int i) {
        // Creates the map on first lookup and caches each found view by id; returns null uncached
        // when there is no view.
        if (this.viewCache41 == null) {
            this.viewCache41 = new HashMap();
        }
        View view = (View) this.viewCache41.get(i);
        if (view == null) {
            View contentView = this.getView();
            if (contentView == null) {
                return null;
            }
            view = contentView.findViewById(i);
            this.viewCache41.put(i, view);
        }
        return view;
    }

    @Override
    public final void clearViewCache() {
        HashMap hashMap = this.viewCache41;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public PermissionOnboardingPage() {
        // The created lazy is not stored anywhere.
        LazyFactory.create(new LazyInitializer(this, 328));
    }

    public View tipView;

    @Override
    public final int getLayoutId() {
        return R.layout.a3w;
    }

    @Override
    public final void initPanel(ViewGroup viewGroup) {
        viewGroup.findViewById(R.id.d0d).setOnClickListener(new SharedViewClickDispatcher(this, 105));
        View tip = viewGroup.findViewById(R.id.cg0);
        // 0 is View.VISIBLE and 8 is View.GONE.
        tip.setVisibility(hasCameraPermission() && !RecordSettings.isEnterUploadFromPermission() ? 0 : 8);
        this.tipView = tip;
    }

    @Override
    public final void onPageEnter() {
        // Uses the same condition that made the tip visible in initPanel.
        if (hasCameraPermission() && !RecordSettings.isEnterUploadFromPermission()) {
            this.tipView.setVisibility(View.GONE);
            RecordSettings.repo.storeBoolean("enter_upload_from_permission_onboarding", true);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // post runs the task after the current UI work, once the view is attached.
        view.post(new OnboardingRunnable(this, 136));
    }
}

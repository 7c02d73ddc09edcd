/*
 * Shows the phone-binding tooltip when the priority queue calls onShow, after saving a new tip
 * time for the view model's uid in the bind-phone tip cache. The view is made visible, marked as
 * shown and reported only if it exists and is not already visible. onHide passes a visibility flag
 * back to the presenter.
 */
package app.feed;

import Y.ProfileObserver;

import android.view.View;

public final class TooltipShowAction implements PriorityQueueVisibilityCallback {

    public ProfileObserver presenter;

    public TooltipShowAction(ProfileObserver presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onShow() {
        ProfileTooltipPresenter tooltipPresenter = (ProfileTooltipPresenter) this.presenter.target;
        PhoneBindViewModel phoneBindViewModel = tooltipPresenter.getPhoneBindViewModel();
        ProfileTipRecord loadTipState = BindPhoneTipCache.loadTipState(phoneBindViewModel.uid);
        // Only the time changes: it becomes StartTime.timestamp plus the current millis.
        // The other four fields are copied from the loaded record, each into its own slot.
        BindPhoneTipCache.saveTipState(phoneBindViewModel.uid, ProfileTipRecord.create(loadTipState.showCount, StartTime.timestamp + System.currentTimeMillis(), loadTipState.historyNumLastShowTime, loadTipState.historyNumShowCount, loadTipState.historyTipLastShowTime));
        ProfileTooltipPresenter tooltipPresenter2 = (ProfileTooltipPresenter) this.presenter.target;
        View view = tooltipPresenter2.phoneBindView;
        // With no view, this returns after the tip record has already been saved.
        if (view == null) {
            return;
        }
        // This check stops repeated onShow calls from reporting a show again while the view stays
        // visible.
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
            tooltipPresenter2.setPhoneBindShown(true);
            tooltipPresenter2.getPhoneBindViewModel();
            PhoneBindViewModel.reportPhoneBind("show");
        }
    }

    @Override
    public final void onHide() {
        ProfileTooltipPresenter tooltipPresenter = (ProfileTooltipPresenter) this.presenter.target;
        tooltipPresenter.setPhoneBindVisible(true);
    }
}

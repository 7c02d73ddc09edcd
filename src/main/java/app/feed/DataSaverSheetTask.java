/*
 * Shows the data-saver bottom sheet on the current activity unless one is already showing, then
 * updates the show counters either way. Showing inflates the layout, fills title and detail, wires
 * both buttons and a DataSaverDismissListener, releases home data and registers the panel with
 * PanelManager; the dismiss listener reverses those last two. Afterwards the per-user and total
 * show counts and the last show time are stored, and the server is told when the frequency
 * experiment is 2 or 3.
 */
package app.feed;

import tasks.MiscLogCallable;

import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.HomePageServiceImpl;
import com.zhiliaoapp.musically.tg.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DataSaverSheetTask implements Runnable {
    public static final DataSaverSheetTask instance = new DataSaverSheetTask();

    @Override // java.lang.Runnable
    public final void run() {
        ContextThemeWrapper activity;
        // Stamped on every run, before the showing check, so it changes even when no sheet
        // appears.
        DataSaverStats.lastShownTime = System.currentTimeMillis() + StartTime.timestamp;
        DataSaverPopupState dataSaverPopupState = new DataSaverPopupState();
        // The shared isShowing flag blocks a second sheet while one is open; with no current
        // activity nothing is shown either.
        if (!DataSaverPopupState.isShowing && (activity = ActivityTracker.instance.getCurrentActivity()) != null) {
            long inflateStart = System.currentTimeMillis();
            View inflate = LayoutInflater.from(activity).inflate(R.layout.z1, null);
            // The inflate time in milliseconds is logged on the background executor, off the
            // calling thread.
            long inflateDuration = System.currentTimeMillis() - inflateStart;
            TaskExecutor.submit(new MiscLogCallable(inflateDuration, 2), ThreadPools.getBackgroundExecutor(), null);
            dataSaverPopupState.bannerLabel = (TuxTextView) inflate.findViewById(R.id.bus);
            dataSaverPopupState.bannerDetail = (TuxTextView) inflate.findViewById(R.id.bum);
            dataSaverPopupState.confirmButton = (ActionButton) inflate.findViewById(R.id.buo);
            dataSaverPopupState.cancelButton = (ActionButton) inflate.findViewById(R.id.bup);
            BottomSheetBase bottomSheetBase = new BottomSheetBase(activity, R.style.lk);
            bottomSheetBase.setContentView(inflate);
            float topMargin = DensityUtils.dpToPx(activity, 22.0f);
            dataSaverPopupState.bannerLabel.setText(R.string.d12);
            dataSaverPopupState.bannerLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
            ViewGroup.LayoutParams layoutParams = dataSaverPopupState.bannerLabel.getLayoutParams();
            // The top margin is applied only when the title's layout params carry margins;
            // otherwise it is skipped.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) (layoutParams instanceof ViewGroup.MarginLayoutParams ? layoutParams : null);
            if (marginLayoutParams != null) {
                marginLayoutParams.topMargin = (int) topMargin;
                dataSaverPopupState.bannerLabel.setLayoutParams(marginLayoutParams);
            }
            dataSaverPopupState.bannerDetail.setVisibility(View.VISIBLE);
            dataSaverPopupState.bannerDetail.setText(R.string.d11);
            // Set before the listeners and the show event, since both the click log and the show
            // log read this reason.
            DataSaverStore.reason = "block";
            bottomSheetBase.setCancelable(true);
            bottomSheetBase.setCanceledOnTouchOutside(true);
            // Confirm and cancel share one listener class told apart by codes 43 and 44; each gets
            // the popup state and the sheet.
            dataSaverPopupState.confirmButton.setOnClickListener(new SharedTwoTargetClickListener(dataSaverPopupState, bottomSheetBase, 43));
            dataSaverPopupState.cancelButton.setOnClickListener(new SharedTwoTargetClickListener(dataSaverPopupState, bottomSheetBase, 44));
            dataSaverPopupState.cancelButton.setTextColor(activity.getResources().getColor(R.color.p7));
            bottomSheetBase.setOnDismissListener(new DataSaverDismissListener(dataSaverPopupState));
            bottomSheetBase.show();
            // Paired with the home-data prefetch in DataSaverDismissListener.
            HomePageServiceImpl.getHomePageService(false).releaseHomeData();
            // Set only after show(); DataSaverDismissListener clears it again.
            DataSaverPopupState.isShowing = true;
            PanelManagerHolder.getManager();
            PanelManager.showPanel(DialogType.DATA_SAVER_SHEET);
            Map<String, String> linkedHashMap = new LinkedHashMap<>();
            linkedHashMap.put("reason", DataSaverStore.reason);
            AppLogEventTracker.logMap("data_saver_pop_show", linkedHashMap);
        }
        // The updates from here run even when the sheet above was skipped; constructing
        // DataSaverStore first runs its migration.
        new DataSaverStore();
        // Per-user counter of how often the sheet was shown
        int userShowCount = DataSaverStore.repo.getInt(UserKeyProvider.getUserKey(), 0) + 1;
        // E.g. the first run stores 1 and the second 2; from 2 on, DataSaverPopupState.trackClick
        // also counts non-turn_on clicks.
        DataSaverStore.repo.storeInt(UserKeyProvider.getUserKey(), userShowCount);
        DataSaverStore.setLastShowTime(System.currentTimeMillis() + StartTime.timestamp);
        DataSaverStore.setShowCount(DataSaverStore.getShowCount() + 1);
        if (DataSaverFrequency.isFrequencyMatched()) {
            // Posts the values just stored, and a new API client is built for each post.
            DataSaverApiHolder.createApi().postDataSaverPopInfo(DataSaverStore.getLastShowTime(), DataSaverStore.getShowCount());
        }
    }
}

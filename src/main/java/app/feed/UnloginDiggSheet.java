/*
 * When a logged-out action fires, shows a bottom sheet on the fragment's activity; nothing happens
 * if the fragment has no activity. The sheet is built from an inflated layout, an exit button with
 * a close icon and a click handler on one child view. Each showing logs a show event.
 */
package app.feed;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zhiliaoapp.musically.tg.R;

public final class UnloginDiggSheet implements UnloginActionCallback {
    public FeedDetailFragment fragment;

    public UnloginDiggSheet(FeedDetailFragment feedDetailFragment) {
        this.fragment = feedDetailFragment;
    }

    @Override
    public final void onAction() {
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            int count = this.fragment.feedAdapter.getCount();
            View inflate = LayoutInflater.from(activity).inflate(R.layout.a6d, null);
            // With fewer than 10 items in the adapter, the label's text is replaced by another
            // string; otherwise the layout's own text stays.
            if (count < 10) {
                ((TextView) inflate.findViewById(R.id.c_n)).setText(activity.getString(R.string.dg3));
            }
            // The exit action captures this holder before the sheet exists. The holder is filled
            // in further down, so both the exit action and the child click handler reach the sheet
            // when tapped.
            ObjectRef objectRef = new ObjectRef<>();
            objectRef.element = null;
            SheetHolder sheetHolder = new SheetHolder();
            TransitionBuilder transitionBuilder = new TransitionBuilder();
            NavItem[] exitActions = new NavItem[1];
            ButtonItem buttonItem = new ButtonItem();
            buttonItem.clear();
            buttonItem.iconRes = R.raw.icon_x_mark_small;
            buttonItem.withAction(new LazyInitializer(objectRef, 387));
            exitActions[0] = buttonItem;
            transitionBuilder.withExit(exitActions);
            sheetHolder.sheet.navActions = transitionBuilder;
            sheetHolder.sheet.customView = inflate;
            objectRef.element = sheetHolder.sheet;
            View findViewById = inflate.findViewById(R.id.c_l);
            if (findViewById != null) {
                findViewById.setOnClickListener(new SharedViewClickDispatcher(objectRef, 130));
            }
            ((DialogFragment) objectRef.element).show(activity.getSupportFragmentManager(), "UnloginDiggReachLastAwemeSheet");
            // Logged after show is called, so every sheet that is shown gets its own event.
            EventTracker.onEventV3("like_video_toast_show");
        }
    }
}

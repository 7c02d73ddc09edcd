/*
 * Push card for messages whose UI template carries button callbacks. It hides the type border and
 * icon, reports expand changes to the template's onResult, and when callbacks exist it replaces
 * collapsing with an expanded two-button layout.
 */
package app.feed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zhiliaoapp.musically.tg.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DualActionCard extends BasePushView {

    public DualActionCard(Context context, PushBannerView view, InnerPushMessage data) {
        super(context, view, data);
    }

    @Override
    public final void showDefaultLayout() {
        super.showDefaultLayout();
        view.pushTypeBorder.setVisibility(View.GONE);
        view.pushTypeIcon.setVisibility(View.GONE);
    }

    @Override
    public final void onExpandChanged(boolean expanded) {

        // Any link in the template, callbacks, onResult chain may be null, and a missing link
        // drops the notification.
        PushUiTemplate uiTemplate = this.message.uiTemplate;
        if (uiTemplate != null) {
            PushPopupButtonCallbacks callbacks = uiTemplate.uiCallbacks;
            if (callbacks != null) {

                Function1<Boolean, Unit> onResult = callbacks.onResult;
                if (onResult != null) {
                    onResult.invoke(expanded);
                }
            }
        }
    }

    @Override
    public final void collapse() {

        PushUiTemplate uiTemplate = this.message.uiTemplate;
        if (uiTemplate != null) {
            PushPopupButtonCallbacks callbacks = uiTemplate.uiCallbacks;
            if (callbacks != null) {

                // With callbacks present, the layout is set expanded and super.collapse is never
                // reached; the callbacks' title and message become the two button labels.
                setLayoutExpanded(true);

                TextView primaryBtn = (TextView) view.findCachedView(R.id.cdl);
                primaryBtn.setText(callbacks.title);
                // The same listener class serves both buttons and differs only in the number
                // passed, 25 here and 26 below.
                primaryBtn.setOnClickListener(new SharedTwoTargetClickListener(this,callbacks,25));

                TextView secondaryBtn = (TextView) view.findCachedView(R.id.chj);
                secondaryBtn.setText(callbacks.message);
                secondaryBtn.setOnClickListener(new SharedTwoTargetClickListener(this,callbacks, 26));
                return;
            }
        }
        super.collapse();
    }
}

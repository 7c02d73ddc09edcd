/*
 * Shows a tip on a feed item, inflating it from a ViewStub on the first showTip call and reusing
 * the same layout afterwards. Inflation also finds the indicator text, adds a click dispatcher,
 * applies alpha and may shift or align the layout depending on clear-mode gates. A counter in
 * ClearModeStorage limits the indicator: the first two calls increment it and post a runnable
 * three seconds later, and later calls hide the indicator. hideTip only hides a layout that has
 * already been inflated.
 */
package app.feed;


import app.lambda.ArgRunnable;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.viewholder.BaseViewHolder;
import com.zhiliaoapp.musically.tg.R;

import java.util.Objects;

public final class ViewStubTipHolder extends BaseFeedViewHolder {
    public Aweme aweme;
    public TuxTextView indicatorView;
    public LinearLayout tipLayout;
    public View parentView;

    public ViewStubTipHolder(BaseViewHolder viewHolder) {
        super(viewHolder);
        parentView = viewHolder.getView();
    }

    /**
     * Does nothing before the first showTip has inflated the layout.
     */
    public void hideTip() {
        android.view.View layout = this.tipLayout;
        if (layout != null) {
            layout.setVisibility(View.GONE);
        }
    }

    public void showTip(Handler handler) {
        android.view.View parent, layout;
        android.view.View view = this.tipLayout;
        ViewGroup.LayoutParams params = null;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            parent = this.indicatorView;
            if (parent != null) {
                parent.setVisibility(View.VISIBLE);
            }
        } else {
            ViewStub stub = (ViewStub) parentView.findViewById(R.id.brv);
            // An inflated ViewStub removes itself from its parent, so this check inflates the
            // layout only once.
            if (stub.getParent() != null) {
                layout = stub.inflate();
                Objects.requireNonNull(layout, "");
                tipLayout = (LinearLayout) layout;
                if (ClearModePopupGate.isFeatureDisabled()) {
                    android.view.View c = tipLayout;
                    if (c != null) {
                        // Moves the tip up by the popup count converted from dp to pixels.
                        c.setTranslationY(c.getTranslationY() -
                                RoundedDpUtils.dpToPx(ClearModePopupGate.getPopupCount()));
                    }
                }
                TuxTextView tuxText;
                if (tipLayout != null) {
                    tuxText = (TuxTextView) tipLayout.findViewById(R.id.brx);
                } else {
                    tuxText = null;
                }
                indicatorView = tuxText;
                layout = tipLayout;
                if (layout != null) {
                    SharedViewClickDispatcher clickDispatcher = new SharedViewClickDispatcher(this,
                            174);
                    layout.setOnClickListener(clickDispatcher);
                }
                // Uses the same 0.75 alpha as the feed title text.
                ViewAlpha.apply((View) tipLayout, 0.75f);
            }
        }
        if (ClearModeConfig.isClearModeEnabled()) {
            android.view.View view2 = tipLayout;
            if (view2 != null) {
                params = view2.getLayoutParams();
            }
            // Throws NullPointerException when clear mode is on but no tip layout exists, for
            // example when the stub was already detached.
            Objects.requireNonNull(params, "");
            // 21 = RelativeLayout.ALIGN_PARENT_END
            ((RelativeLayout.LayoutParams) params).addRule(21);
        }
        final ClearModeStorage state = ClearModePopupGate.getClearModeState();
        boolean enabled = true;
        // A stored count of 0 or 1 is incremented and the delayed runnable is posted; at 2 or more
        // the indicator is hidden instead.
        if (state.textTimes < 2) {
            ClearModeStorage clearModeState =
                    ClearModePopupGate.getClearModeState();
            clearModeState.setTextTimes(clearModeState.textTimes +
                    1);
        } else {
            enabled = false;
        }
        if (enabled) {
            // The runnable runs on the caller's handler three seconds later, and no reference to
            // it is kept here.
            handler.postDelayed(new ArgRunnable(this,
                    253), 3000L);
        } else {
            parent = indicatorView;
            if (parent != null) {
                parent.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setAweme(Aweme aweme) {
        this.aweme = aweme;
    }
}

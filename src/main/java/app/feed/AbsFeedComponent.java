/*
 * Base for feed components that, when a feature flag is on, hand their views to a view scaler on
 * the first bind. The first setAweme call builds the scaler through createHelper and registers and
 * scales the optional anchor as a button, then the main view as an icon. It then sets an end
 * margin on the scaler's target view, styles the optional title, and reports through
 * onHelperReady. Subclasses supply getMainView and may override the other hooks, whose defaults
 * return null or false or do nothing.
 */
package app.feed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.viewholder.BaseViewHolder;

public abstract class AbsFeedComponent extends BaseFeedPresenter {
    /**
     * Set on the first setAweme call whether or not the flag is on, so the scaler setup runs at
     * most once per instance and is never retried.
     */
    public boolean bound;
    /**
     * Null until setup runs with the flag on, and stays null if createHelper returns null, which
     * skips every later step.
     */
    public DefaultViewScaler helper;

    public AbsFeedComponent(BaseViewHolder holder) {
        super(holder);
    }

    public abstract View getMainView();

    public void onFirstAttach() {
    }

    /**
     * Override to supply a different scaler; returning null skips the whole setup.
     */
    public DefaultViewScaler createHelper() {
        return new DefaultViewScaler();
    }

    public View getAnchorView() {
        return null;
    }

    public TextView getTitleView() {
        return null;
    }

    public void onHelperReady(ViewScaler helper) {
    }

    public void onLayoutReady(ViewScaler helper) {
    }

    public boolean isAvatarVisible(Aweme aweme) {
        return false;
    }

    @Override
    public void setAweme(Aweme aweme) {
        if (!this.bound) {
            this.bound = true;
            boolean enabled = VideoVisibilityModeFeatureFlags.enabled;
            if (enabled) {
                this.helper = createHelper();
                if (this.helper != null) {
                    View anchor = getAnchorView();
                    if (anchor != null) {
                        // The anchor is registered as the button view and gets button layout in
                        // addition to scaling; with no anchor these three steps are skipped.
                        this.helper.registerButtonView(anchor);
                        this.helper.applyScale(anchor);
                        this.helper.applyButtonLayout(anchor);
                    }
                    View mainView = getMainView();
                    // The main view is registered as the icon view on every setup, after any
                    // anchor.
                    this.helper.registerIconView(mainView);
                    this.helper.applyScale(mainView);

                    // The target view comes from the scaler, and its end margin is changed only
                    // when it has margin layout params.
                    View view = this.helper.getTargetView();
                    if (view != null) {
                        // Centers the scaled view within a 42dp slot via its end margin
                        float size = (42.0f - this.helper.getIconSizeDp()) / 2.0f;
                        // Example: an icon size of 24dp gives (42 - 24) / 2 = 9dp, converted to
                        // pixels and used as the end margin.
                        int inlineStart = RoundedDpUtils.dpToPx(size);
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        ViewGroup.MarginLayoutParams marginLayoutParams =
                                (ViewGroup.MarginLayoutParams)
                                        (!(layoutParams instanceof ViewGroup.MarginLayoutParams)
                                                ? null
                                                : layoutParams);
                        if (marginLayoutParams != null) {
                            Number top = null;
                            int t = -1;
                            if (t >= 0) {
                                top = t;
                            }
                            if (top != null) {
                                marginLayoutParams.topMargin = top.intValue();
                            }
                            Number t1 = null;
                            int i = -1;
                            if (i >= 0) {
                                t1 = i;
                            }
                            if (t1 != null) {
                                marginLayoutParams.setMarginStart(t1.intValue());
                            }
                            Number t2 = null;
                            int i1 = -1;
                            if (i1 >= 0) {
                                t2 = i1;
                            }
                            if (t2 != null) {
                                marginLayoutParams.bottomMargin = t2.intValue();
                            }
                            Number t3 = null;
                            // Only the end margin is applied, and if the converted pixel value is
                            // negative the existing end margin is kept.
                            int i2 = inlineStart;
                            if (i2 >= 0) {
                                t3 = i2;
                            }
                            if (t3 != null) {
                                marginLayoutParams.setMarginEnd(t3.intValue());
                            }
                        }
                        view.setLayoutParams(marginLayoutParams);
                    }
                    // The title, when present, is the only text view styled by the scaler.
                    TextView[] textView = new TextView[1];
                    TextView title = getTitleView();
                    boolean i3 = false;
                    if (title != null) {
                        i3 = true;
                    }
                    textView[0] = i3 ? title : null;
                    DefaultViewScaler styleable = this.helper;
                    for (TextView textView2 : textView) {
                        if (textView2 != null) {
                            styleable.applyTextStyle(textView2);
                        }
                    }
                    // Called last, after every view has been registered and styled, so overrides
                    // receive the finished scaler.
                    onHelperReady(this.helper);
                }
            }
        }
    }
}

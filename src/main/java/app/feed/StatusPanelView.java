/*
 * Shows a page-status panel inside a scroll view: a PanelStatus picks one of three layouts (icon,
 * title, or subtitle only), whose views are filled, coloured for the current mode and positioned
 * by top margins derived from the available height. setStatus validates and stores the status,
 * rebuild inflates the views, and layoutContent only recomputes margins; refresh chooses between
 * the two through laidOut. Size changes, screen-height mode and mode notifications all feed back
 * into refresh or applyColors.
 */
package app.feed;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import com.zhiliaoapp.musically.tg.R;

/**
 * 状态面板。显示页面状态。
 */
public final class StatusPanelView extends ScrollView implements OnValueChangedListener, ViewCallback {

    /**
     * Null until setStatus; rebuild, layoutContent and applyColors all return early while it is
     * null.
     */
    public PanelStatus status;

    /**
     * Last size from onSizeChanged; height may instead come from fixed layout params or from the
     * screen height.
     */
    public int width;
    public int height;
    public int buttonWidth;
    public int buttonHeight;
    public int minHeight;
    public int topSpacing;
    public int titleGap;
    public int spacerHeight;
    public int sidePadding;
    public int bottomSpacing;

    public LinearLayout container;

    public TuxTextView titleView;
    public TuxTextView subtitleView;
    public ImageView iconView;
    public View actionView;

    /**
     * True once rebuild has inflated views for the current status; setStatus clears it so the next
     * refresh rebuilds.
     */
    public boolean laidOut;
    public boolean useScreenHeight;
    /**
     * screenHeight is subtracted from the full screen height; screenOffset, the panel's top on
     * screen, is subtracted from each top margin.
     */
    public int screenHeight;
    public int screenOffset;

    /**
     * Kept so a listener set before inflation reaches each newly inflated container.
     */
    public View.OnClickListener clickListener;

    public int mode = PopupConfigHolder.config.mode;
    /**
     * When set, the container stays invisible after a rebuild until layoutContent finds a nonzero
     * screen offset.
     */
    public boolean delayVisible;

    /**
     * Remembers the switch away from RTL, because afterwards getLayoutDirection no longer reports
     * RTL.
     */
    private boolean forcedLtr;

    public StatusPanelView(Context context) {
        super(context, null, 0);

        updateHeight();

        Resources res = getContext().getResources();

        minHeight = res.getDimensionPixelSize(R.dimen.p8);
        topSpacing = res.getDimensionPixelSize(R.dimen.pa);

        titleGap = res.getDimensionPixelSize(R.dimen.p3);
        spacerHeight = res.getDimensionPixelSize(R.dimen.p9);
        buttonWidth = res.getDimensionPixelSize(R.dimen.p2);
        buttonHeight = res.getDimensionPixelSize(R.dimen.p0);
        res.getDimensionPixelSize(R.dimen.p4);
        res.getDimensionPixelSize(R.dimen.p1);

        sidePadding = res.getDimensionPixelSize(R.dimen.qo);
        bottomSpacing = res.getDimensionPixelSize(R.dimen.p5);
    }

    private int measureTextHeight(TextView textView) {

        // Text may wrap within the width minus both side paddings, e.g. 1080 - 2*48 = 984 px, with
        // unbounded height, so the result is the full wrapped height.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width - (sidePadding * 2), View.MeasureSpec.AT_MOST);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textView.measure(widthMeasureSpec, heightMeasureSpec);
        return textView.getMeasuredHeight();
    }

    /**
     * Edits the existing params in place without requesting a layout; the view must sit in a
     * LinearLayout.
     */
    public static void setTopMargin(View view, int px) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
        lp.topMargin = px;
    }

    private void addSpacer(LinearLayout linearLayout) {
        // The spacer spans the container.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, spacerHeight);
        Space space = new Space(getContext());
        linearLayout.addView(space, lp);
    }

    private void updateHeight() {

        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams != null) {
            // A fixed height from layout params replaces the stored one; MATCH_PARENT (-1) leaves
            // it alone and WRAP_CONTENT (-2) is rejected with IllegalArgumentException.
            if (layoutParams.height >= 0) {
                height = layoutParams.height;
            }
            if (layoutParams.height == -2) {
                throw new IllegalArgumentException("");
            }
        }
    }

    private void rebuild() {

        updateHeight();

        // Old views are dropped and scrolling reset so each rebuild starts from an empty,
        // top-aligned panel.
        removeAllViews();

        setScrollY(0);

        if (useScreenHeight) {
            height = ScreenUtils.getScreenHeight(getContext()) - screenHeight;
        }

        PanelStatus status = this.status;

        // No status or too short: the panel stays empty and laidOut stays false.
        if (status == null || height < minHeight) {
            return;
        }

        // An icon wins over a title, and anything else gets the subtitle-only layout; each branch
        // ends with a spacer of spacerHeight.
        if (status.showIcon) {

            LayoutInflater.from(getContext()).inflate(R.layout.a2d, this, true);

            container = (LinearLayout) findViewById(R.id.c8u);

            iconView = findViewById(R.id.c7l);
            iconView.setImageDrawable(ContextCompatUtils.getDrawable(getContext(), this.status.iconRes));

            bindPrimaryView();

            addSpacer(container);
        } else if (status.hasTitle) {

            LayoutInflater.from(getContext()).inflate(R.layout.a2c, this, true);

            container = (LinearLayout) findViewById(R.id.c8u);

            bindPrimaryView();

            addSpacer(container);
        } else {

            LayoutInflater.from(getContext()).inflate(R.layout.a2b, this, true);

            container = (LinearLayout) findViewById(R.id.c8u);

            bindSubtitleView();

            addSpacer(container);
        }

        if (clickListener != null) {
            container.setOnClickListener(clickListener);
        }

        // Marks the views as built so later refresh calls only re-run layoutContent.
        laidOut = true;

        applyColors();

        if (this.delayVisible) {
            container.setVisibility(View.INVISIBLE);
        }

        setHighlighted(highlighted);

        // Flips an RTL panel to LTR while setting the container back to RTL; forcedLtr keeps this
        // on later rebuilds.
        if(forcedLtr || getLayoutDirection() == LAYOUT_DIRECTION_RTL){
            forcedLtr = true;
            setLayoutDirection(LAYOUT_DIRECTION_LTR);
            container.setLayoutDirection(LAYOUT_DIRECTION_RTL);
        }

        layoutContent();
    }

    private void bindPrimaryView() {

        titleView = (TuxTextView) findViewById(R.id.d03);

        if (status.hasTitle) {
            titleView.setText(status.title);
        }

        if (status.hasButton) {

            actionView = status.hasButton ? addButton(status, container) : null;
        }

        bindSubtitleView();
    }

    private void bindSubtitleView() {

        subtitleView = (TuxTextView) findViewById(R.id.cy4);

        if (status.hasSubtitle) {
            subtitleView.setText(status.subtitle);
        }
    }

    public boolean highlighted = false;

    @Override
    public final void onValueChanged(int nightMode) {

        if (mode != nightMode) {
            mode = nightMode;
            applyColors();
        }
    }

    /**
     * Only applies fixed colours and backgrounds; false just stores the flag, and views not yet
     * built are skipped, which rebuild makes up for by reapplying the flag.
     */
    public final void setHighlighted(Boolean highlighted) {
        this.highlighted = highlighted;
        if (highlighted) {
            if (titleView != null)
                titleView.setTextColor(ContextCompatUtils.getColor(getContext(), R.color.ny));
            if (subtitleView != null)
                subtitleView.setTextColor(ContextCompatUtils.getColor(getContext(), R.color.o0));
            if (actionView != null && actionView instanceof TuxTextView) {
                if (this.status.buttonStyle == ButtonStyle.SOLID) {
                    actionView.setBackground(ContextCompatUtils.getDrawable(getContext(), R.drawable.aiv));
                } else {
                    actionView.setBackground(ContextCompatUtils.getDrawable(getContext(), R.drawable.ait));
                }
                ((TextView) actionView).setTextColor(ContextCompatUtils.getColor(getContext(), R.color.ny));
            }
        }
    }

    /**
     * Creates the action button themed by its style, centred horizontally at buttonWidth x
     * buttonHeight, and wires the status's click listener.
     */
    private TuxTextView addButton(final PanelStatus panelStatus, ViewGroup container) {

        TuxTextView button;
        if (panelStatus.buttonStyle == ButtonStyle.SOLID) {
            button = new TuxTextView(new ContextThemeWrapper(getContext(), R.style.w6));
        } else {
            button = new TuxTextView(new ContextThemeWrapper(getContext(), R.style.w5));
        }

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(buttonWidth, buttonHeight);
        lp.gravity = Gravity.CENTER_HORIZONTAL;

        container.addView(button, lp);

        button.setText(panelStatus.buttonText);

        button.setTuxFont(42);
        button.setOnClickListener(panelStatus.buttonClickListener);

        return button;
    }

    private void layoutContent() {

        updateHeight();

        // 使用屏幕高度时，需要扣除面板在屏幕上的纵向偏移
        if (useScreenHeight) {
            // The on-screen top is re-read on every call in this mode.
            height = ScreenUtils.getScreenHeight(getContext()) - screenHeight;
            int[] location = new int[2];
            getLocationOnScreen(location);
            screenOffset = location[1];
        }

        PanelStatus status = this.status;
        if (status == null || height < minHeight) {
            return;
        }

        if (status.showIcon) {

            // Icon sits 20% down, rounded: height 1000 gives 200.
            int marginTop = (int) (height * 0.2f + 0.5f);

            if (useScreenHeight) {
                marginTop -= screenOffset;
            }

            setTopMargin(iconView, marginTop);

            if (status.hasButton) {
                // Whatever height is left after the icon margin, spacings, both measured texts,
                // the button and the spacer becomes the button's top margin, pushing it toward the
                // bottom.
                int buttonMarginTop = height - marginTop - bottomSpacing - topSpacing - measureTextHeight(titleView) - titleGap - measureTextHeight(subtitleView) - buttonHeight - spacerHeight;

                if (useScreenHeight) {
                    buttonMarginTop -= screenOffset;
                }

                setButtonMargin(buttonMarginTop);


            }
        } else if (status.hasTitle) {

            // Without an icon the title starts 30% down, e.g. 300 for height 1000.
            int titleMarginTop = (int) (height * 0.3f + 0.5f);
            if (useScreenHeight) {
                titleMarginTop -= screenOffset;
            }
            setTopMargin(titleView, titleMarginTop);

            if (status.hasButton) {

                int buttonMarginTop = height - titleMarginTop - measureTextHeight(titleView) - titleGap - measureTextHeight(subtitleView) - buttonHeight - spacerHeight;

                if (useScreenHeight) {
                    buttonMarginTop -= screenOffset;
                }
                setButtonMargin(buttonMarginTop);
            }
        } else {
            // Subtitle-only layouts cannot have a button under setStatus's rules, so only this
            // margin is set.
            int subtitleMarginTop = (int) (height * 0.3f + 0.5f);
            if (useScreenHeight) {
                subtitleMarginTop -= screenOffset;
            }
            setTopMargin(subtitleView, subtitleMarginTop);
        }

        // Margins were changed in place by setTopMargin, so a layout pass is requested to apply
        // them.
        subtitleView.requestLayout();

        // Delayed panels appear only once a nonzero screen offset is known, which needs
        // useScreenHeight.
        if (screenOffset != 0 && delayVisible) {
            container.setVisibility(View.VISIBLE);
        }
    }

    private void applyColors() {

        // Nothing to colour before rebuild has inflated views or while no status is set.
        if (container == null) {
            return;
        }
        PanelStatus config = status;
        if (config == null) {
            return;
        }

        Resources resources = getResources();
        if (titleView != null) {
            // Mode 0 picks the first colour of each pair, any other mode the second.
            titleView.setTextColor(mode == 0 ? resources.getColor(R.color.p1) : resources.getColor(R.color.ny));
        }

        if (subtitleView != null) {
            subtitleView.setTextColor(mode == 0 ? resources.getColor(R.color.p6) : resources.getColor(R.color.nz));
        }

        if (actionView != null) {

            // A ModeBackgroundLayout handles its own mode switch; otherwise the background follows
            // style and mode, and a solid button keeps one text colour in both modes.
            if (actionView instanceof ModeBackgroundLayout) {
                ModeBackgroundLayout button2 = (ModeBackgroundLayout) actionView;
                button2.onValueChanged(mode);
            } else {
                TuxTextView button1 = (TuxTextView) actionView;
                if (status.buttonStyle == ButtonStyle.SOLID) {
                    button1.setBackgroundResource(mode == 0 ? R.drawable.aiw : R.drawable.aiv);
                } else {
                    button1.setBackgroundResource(mode == 0 ? R.drawable.aiu : R.drawable.ais);
                }
                if (config.buttonStyle == ButtonStyle.SOLID) {
                    button1.setTextColor(resources.getColor(R.color.nx));
                } else {
                    button1.setTextColor(mode == 0 ? resources.getColor(R.color.p1) : resources.getColor(R.color.ny));
                }
            }
        }
    }

    /**
     * Clamps the computed margin to at least spacerHeight and takes off the 20% icon margin's
     * excess over spacerHeight. E.g. spacer 40, height 1000, margin 300: 300 - (200 - 40) = 140 is
     * used; margin 150 would give -10 and fall back to 40.
     */
    private void setButtonMargin(int marginTop) {

        // 按钮上边距不小于间隔高度
        if (marginTop >= spacerHeight) {
            int iconMarginTop = (int) (height * 0.2f + 0.5f);
            if (iconMarginTop >= spacerHeight) {

                int realButtonTop = marginTop - (iconMarginTop - spacerHeight);

                if (realButtonTop > spacerHeight) {

                    setTopMargin(actionView, realButtonTop);
                    return;
                }
            } else {
                setTopMargin(actionView, marginTop);
                return;
            }
        }
        setTopMargin(actionView, spacerHeight);
    }

    /**
     * No-op without a status; otherwise re-lays out built views, or builds them, which also lays
     * them out.
     */
    public final void refresh() {

        PanelStatus status = this.status;

        if (status != null) {
            if (laidOut) {
                layoutContent();
            } else {
                rebuild();
            }
        }
    }

    @Override
    public final void setOnClickListener(View.OnClickListener onClickListener) {

        clickListener = onClickListener;

        if (container != null) {
            container.setOnClickListener(onClickListener);
        }
    }

    public final void setStatus(PanelStatus status) {

        if (status == null) {
            return;
        }

        this.status = status;

        // A button needs both title and subtitle; a title must be non-empty; without a title, a
        // subtitle must be non-empty and cannot go with an icon.
        if (this.status.hasButton && (!this.status.hasTitle || !this.status.hasSubtitle)) {
            throw new IllegalArgumentException("");
        }

        if (this.status.hasTitle) {
            if (TextUtils.isEmpty(this.status.title)) {
                throw new IllegalArgumentException("");
            }
        } else {

            if (this.status.hasSubtitle) {
                if (TextUtils.isEmpty(this.status.subtitle)) {
                    throw new IllegalArgumentException("");
                }
                if (this.status.showIcon) {
                    throw new IllegalArgumentException("");
                }
            }
        }

        laidOut = false;

        // Before any size is known the rebuild waits for onSizeChanged.
        if (height > 0) {
            rebuild();
        }
    }

    /**
     * 设置是否支持延迟显示
     */
    public final void setSupportDelayVisible(boolean delayVisible) {
        this.delayVisible = delayVisible;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Only real size changes act; the first refreshes at once, later ones post a
        // StatusPanelRefreshRunnable to the container instead of acting inside the size change.
        if (height != h || width != w) {
            width = w;
            height = h;
            if (container == null) {
                refresh();
            } else {

                container.post(new StatusPanelRefreshRunnable(this));
            }
        }
    }

    @Override
    public final void setUseScreenHeight(int screenHeight) {
        // Switches height to screen height minus the given amount for later builds and layouts,
        // and applies it at once.
        useScreenHeight = true;
        this.screenHeight = screenHeight;
        refresh();

    }
}

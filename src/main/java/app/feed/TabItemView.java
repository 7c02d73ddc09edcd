/*
 * A bottom tab that shows a text label plus either a resource icon or an image loaded from a URL.
 * bind stores the selection and style, then sets the font, color and text, and shrinks the text
 * size for long labels. It then chooses the icon path by iconConfig.visible: the lazy resource
 * ImageView when visible, otherwise a CustomViewBase that is built once and filled by ImageLoader.
 * The active flag is set in activate and cleared in deactivate, and while it is set bind does not
 * make icons visible. setSelectedState rebinds only when the selection or style changes.
 */
package app.feed;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zhiliaoapp.musically.tg.R;

public final class TabItemView extends BaseBottomTabItem {
    public TuxTextView dotView;
    public ImageView badgeView;
    public TabNotice tabModel;
    public CustomViewBase iconView;
    public final LazyValue textView$delegate;
    public final LazyValue iconImageView$delegate;
    public int style = 1;
    public boolean selected;

    public TabItemView(Context context) {
        super(context);
        // The getters below create both lazy views at once, so they are added as children in
        // order, text first.
        textView$delegate = LazyFactory.create(new IndexedFunction(context, 133));
        iconImageView$delegate = LazyFactory.create(new IndexedFunction(context, 132));
        addView(getTextView());
        addView(getIconView());
    }

    /**
     * Does the same setup as the one-argument constructor; marker is never read.
     */
    public TabItemView(Context context, byte marker) {
        super(context);
        textView$delegate = LazyFactory.create(new IndexedFunction(context, 133));
        iconImageView$delegate = LazyFactory.create(new IndexedFunction(context, 132));
        addView(getTextView());
        addView(getIconView());
    }

    private TuxTextView getTextView() {
        return (TuxTextView) this.textView$delegate.getValue();
    }

    private ImageView getIconView() {
        return (ImageView) this.iconImageView$delegate.getValue();
    }

    @Override
    public final void activate() {
        // Both icons are hidden here. While active stays true, bind does not make them visible
        // again, so they remain hidden until deactivate.
        this.active = true;
        getIconView().setVisibility(View.GONE);
        ImageView imageView = this.iconView;
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
    }

    // Hides the notice views and forgets the current notice.
    public final void reset() {
        if (this.tabModel == null) {
            return;
        }
        ImageView imageView = this.badgeView;
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
        View dot = this.dotView;
        if (dot != null) {
            dot.setVisibility(View.GONE);
        }
        this.tabModel = null;
    }

    @Override
    public final void deactivate() {
        this.active = false;
        // Shows the same icon bind would choose: the resource ImageView when the stored data has a
        // visible icon config, otherwise the URL image view if one has been created.
        BottomTabConfig data = this.data;
        if (data != null) {
            BottomTabIconConfig iconConfig = data.iconConfig;
            if (iconConfig != null && iconConfig.visible) {
                getIconView().setVisibility(View.VISIBLE);
                return;
            }
        }
        ImageView imageView = this.iconView;
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void bind(BottomTabConfig bottomTabConfig, boolean selected, int style) {
        this.selected = selected;
        this.style = style;
        TuxTextView textView = getTextView();
        textView.setTuxFont(selected ? 93 : 92);
        // Style 1 uses one color whatever the selection; any other style picks between two colors
        // by selection.
        textView.setTextColor(style == 1 ? ContextCompatUtils.getColor(textView.getContext(), R.color.nx) : selected ? ContextCompatUtils.getColor(textView.getContext(), R.color.p1) : ContextCompatUtils.getColor(textView.getContext(), R.color.p7));
        BottomTabTextConfig textConfig = bottomTabConfig.textConfig;
        // When bold is set and size is non-zero, size is passed to setText; otherwise the plain
        // text is used.
        if (textConfig.bold && textConfig.size != 0) {
            textView.setText(textConfig.size);
        } else {
            textView.setText(textConfig.text);
        }
        // Long labels that do not fit the tab get a smaller font.
        if (textView.getText().toString().length() < 15 || textView.getPaint().measureText(textView.getText().toString()) <= TabSizeUtils.getTabWidth(textView.getContext())) {
            // The length check comes first, so a 10-character label stays at 9dp without being
            // measured. A label of 20 characters drops to 8dp only if its measured width exceeds
            // TabSizeUtils.getTabWidth.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9.0f);
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8.0f);
        }
        if (bottomTabConfig.iconConfig.visible) {
            CustomViewBase customViewBase = this.iconView;
            if (customViewBase != null) {
                customViewBase.setVisibility(View.GONE);
            }
            ImageView iconView = getIconView();
            if (!this.active) {
                iconView.setVisibility(View.VISIBLE);
            }
            BottomTabIconConfig iconConfig = bottomTabConfig.iconConfig;
            // A selected tab uses badgeId. An unselected tab uses tintColor for style 1 and iconId
            // for other styles; each is applied as an image resource.
            if (selected) {
                iconView.setImageResource(iconConfig.badgeId);
            } else {
                iconView.setImageResource(style == 1 ? iconConfig.tintColor : iconConfig.iconId);
            }
        } else {
            getIconView().setVisibility(View.GONE);
            // The URL image view is built only on the first bind without a visible icon config. It
            // is a square tabHeight by tabHeight and is reused by later binds.
            if (this.iconView == null) {
                CustomViewBase customViewBase2 = new CustomViewBase(getContext());
                customViewBase2.setScaleType(ImageView.ScaleType.FIT_CENTER);
                int size = TabSettings.tabHeight;
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
                layoutParams.gravity = 49;
                customViewBase2.setLayoutParams(layoutParams);
                this.iconView = customViewBase2;
                addView(customViewBase2);
            }
            CustomViewBase customViewBase3 = this.iconView;
            if (customViewBase3 != null) {
                if (!this.active) {
                    customViewBase3.setVisibility(View.VISIBLE);
                }
                BottomTabIconConfig iconConfig2 = bottomTabConfig.iconConfig;
                // The image is reloaded on every bind that takes this path, including rebinds from
                // setSelectedState.
                ImageLoader.loadUrlModel(customViewBase3, iconConfig2.url);
            }
        }
        // The background depends only on style and is set again on every bind.
        setBackground(TabSizeUtils.getTabDrawable(getContext(), style));
    }

    @Override
    public final void setSelectedState(boolean selected, int style) {
        // With no stored data, nothing is rebound and selected and style keep their old values.
        if (this.selected == selected && this.style == style) {
            return;
        }
        BottomTabConfig data = this.data;
        if (data != null) {
            bind(data, selected, style);
        }
    }

    @Override
    public final boolean matchesData(BottomTabConfig bottomTabConfig) {
        // The match depends only on TabItemUtils.isTypeNone for the given config.
        return TabItemUtils.isTypeNone(bottomTabConfig);
    }
}

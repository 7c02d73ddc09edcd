/*
 * Bottom tab item for configs that TabItemUtils.isTypeOne accepts, with two icon views: a lazily
 * built ImageView for resource icons and a CustomViewBase for icons loaded from iconConfig.url.
 * bind picks one based on iconConfig.visible and hides the other. activate hides both, and
 * deactivate shows the one the current config calls for. While the tab is active, bind updates the
 * icon without making it visible, and setSelectedState rebinds with the stored data.
 */
package app.feed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class IndicatorView extends BaseBottomTabItem {
    public CustomViewBase imageView;
    public final LazyFactoryValue imageViewLazy;
    private ImageView getLazyImageView() {
        return (ImageView)imageViewLazy.getValue();
    }

    public IndicatorView(Context context) {
        super(context);
        // addView forces the lazy value here, so the resource image view exists from construction.
        imageViewLazy = LazyFactory.create(new IndexedFunction(context, 131));
        addView(getLazyImageView());
    }

    /**
     * The byte argument is ignored.
     */
    public IndicatorView(Context context, byte default_c) {
        this(context);
    }

    @Override
    public final boolean matchesData(BottomTabConfig item) {
        return TabItemUtils.isTypeOne(item);
    }

    @Override
    public final void bind(BottomTabConfig item, boolean selected, int iconState) {
        if (item.iconConfig.visible) {
            CustomViewBase cv2 = imageView;
            if (cv2 != null) {
                cv2.setVisibility(View.GONE);
            }

            // From here to the end of this branch, imageView names this local ImageView, not the
            // CustomViewBase field.
            ImageView imageView;
            if (!active) {
                imageView = getLazyImageView();
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView = getLazyImageView();
            }
            BottomTabIconConfig iconConfig = item.iconConfig;
            int iconId;
            // iconState 1 passes tintColor to setImageResource as the resource. State 2 and every
            // other state use iconId.
            switch (iconState) {
                case 2:
                    iconId = iconConfig.iconId;
                    break;
                case 1:
                    iconId = iconConfig.tintColor;
                    break;
                default:
                    iconId = iconConfig.iconId;
            }
            imageView.setImageResource(iconId);
        } else {
            getLazyImageView().setVisibility(View.GONE);

            // The URL view is created once and reused on later binds.
            if (imageView == null) {
                Context context = getContext();
                CustomViewBase newImageView = new CustomViewBase(context);
                newImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // The size is 41 dp when VideoVisibilityModeFeatureFlags.enabled is set, otherwise 48. It is fixed
                // when the view is first created.
                int iconSize = BoxedDpConverter.dpToPx(ValueWrapper.wrap(VideoVisibilityModeFeatureFlags.enabled ? 41 : 48));
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(iconSize, iconSize);
                lp.gravity = 49;
                newImageView.setLayoutParams(lp);
                imageView = newImageView;
                addView(newImageView);
            }

            CustomViewBase iv = imageView;
            if (iv != null) {
                if (!active) {
                    iv.setVisibility(View.VISIBLE);
                }

                ImageLoader.loadUrlModel(iv, item.iconConfig.url);
            }
        }

        // The background is recomputed from iconState on every bind, in both branches.
        setBackground(TabSizeUtils.getTabDrawable(getContext(), iconState));
    }

    @Override
    public final void setSelectedState(boolean selected, int iconState) {
        BottomTabConfig i = data;
        if (i != null) {
            bind(i, selected, iconState);
        }
    }

    @Override
    public final void activate() {
        super.activate();
        // Hides both icon views, whichever one was showing.
        getLazyImageView().setVisibility(View.GONE);
        CustomViewBase iv = imageView;
        if (iv != null) {
            iv.setVisibility(View.GONE);
        }
    }

    @Override
    public final void deactivate() {
        super.deactivate();
        // A missing config or iconConfig counts as not visible, so the URL view is shown if it has
        // been created.
        BottomTabConfig i = data;
        boolean b = false;
        if (i != null) {
            BottomTabIconConfig twc = i.iconConfig;
            if (twc != null && twc.visible) {
                b = true;
            }
        }
        if (b) {
            getLazyImageView().setVisibility(View.VISIBLE);
        } else {
            CustomViewBase iv = imageView;
            if (iv != null) {
                iv.setVisibility(View.VISIBLE);
            }
        }
    }
}

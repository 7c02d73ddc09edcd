/*
 * Builds the nearby guide overlay. It inflates the layout over the whole container, wires three
 * buttons to their click handlers, paints a transparent-to-theme-color gradient, and lifts the
 * footer above the tab bar when FeedLayoutState is enabled. The view stays in rootView until
 * onEvent removes it from its parent, and unlike FreeVideosSavedView, onEvent logs nothing.
 */
package app.feed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.zhiliaoapp.musically.tg.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NearbyGuideView implements ViewFactory {

    public final GuideViewEventCallback sizeInfo;
    public Function0<Unit> onShown;

    public View rootView;

    public NearbyGuideView(GuideViewEventCallback sizeInfo, Function0<Unit> onShown) {
        this.sizeInfo = sizeInfo;
        this.onShown = onShown;
    }

    @Override
    public View createView(ViewGroup container) {
        Context ctx = container.getContext();
        View view0 = LayoutInflater.from(ctx).inflate(R.layout.a3m, container, false);
        container.addView(view0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        View view1 = view0.findViewById(R.id.brn);
        if (view1 != null) {
            view1.setOnClickListener(new SharedViewClickDispatcher(this, 195));
        }
        View view2 = view0.findViewById(R.id.d11);
        if (view2 != null) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.RECTANGLE);
            d.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            Context ctx2 = view2.getContext();
            Integer mid = AttrResolver.resolve(ctx2, R.attr.a32);
            // With GradientDrawable's default TOP_BOTTOM orientation, the gradient runs from
            // transparent at the top to the resolved theme color. An unresolved attribute gives
            // transparent at both ends.
            d.setColors(new int[]{0, mid != null ? mid : 0 });
            view2.setBackground(d);
        }
        // bpt and c_1 are dereferenced without null checks, so the layout must contain both. The
        // bpt listener is also given the view itself.
        View view = view0.findViewById(R.id.bpt);
        view.setOnClickListener(new SharedTwoTargetClickListener(view, this, 45));
        View view3 = view0.findViewById(R.id.bpn);
        if (view3 != null) view3.setOnClickListener(NearbyWithVideoClickListener.INSTANCE);
        View view4 = view0.findViewById(R.id.c_1);
        ViewGroup.LayoutParams lp = view4.getLayoutParams();
        // obj becomes null unless the params are MarginLayoutParams, so the cast below cannot fail
        // and plain LayoutParams skip the margin.
        Object obj = lp;
        if (obj instanceof ViewGroup.MarginLayoutParams) {
        } else {
            obj = null;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) obj;
        if (params != null) {
            int margin;
            // The bottom margin is the tab height plus 16 when enabled, otherwise 16, each
            // converted by BoxedDpConverter.toPx.
            if (FeedLayoutState.isEnabled()) {
                margin = BoxedDpConverter.toPx(ValueWrapper.of(TabHeightUtils.getTabHeight() + 16));
            } else {
                margin = BoxedDpConverter.toPx(ValueWrapper.of(16));
            }
            params.bottomMargin = margin;
        }
        
        this.rootView = view0;
        this.onShown.invoke();
        return rootView;
    }

    @Override
    public void onEvent(String message) {
        // When rootView is null or already detached, nothing is removed, and rootView ends up null
        // either way.
        View v = rootView;
        ViewParent p = v != null ? v.getParent() : null;
        ViewGroup parent = p instanceof ViewGroup ? (ViewGroup) p : null;
        if (parent != null) {
            parent.removeView(this.rootView);
        }
        this.rootView = null;
    }
}

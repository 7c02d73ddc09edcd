/*
 * Builds the free-videos guide overlay. createView inflates the layout over the container and
 * wires the close and exit buttons to SharedViewClickDispatcher. It also paints a
 * transparent-to-theme-color gradient, lifts the footer above the tab bar when FeedLayoutState is
 * enabled, and shows the formatted amount in the title. The inflated view stays in rootView until
 * onEvent detaches it and logs a free_videos_return_guide event carrying the amount and the
 * action.
 */
package app.feed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.zhiliaoapp.musically.tg.R;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FreeVideosSavedView implements ViewFactory {

    /**
     * Holds the amount passed in as sizeMb, although formatSize treats it as a byte count.
     */
    public final long view;
    public final GuideViewEventCallback sizeInfo;
    public Function0<Unit> onShown;

    public FreeVideosSavedView(long sizeMb, GuideViewEventCallback sizeInfo, Function0<Unit> onShown) {
        this.view = sizeMb;
        this.sizeInfo = sizeInfo;
        this.onShown = onShown;
    }

    /**
     * Divides by 1048576 and formats with one decimal in the default locale: 5242880 gives "5.0"
     * and 1572864 gives "1.5". Arrays.copyOf only rebuilds the one-element varargs array.
     */
    public static String formatSize(long bytes) {
        double v = ((double) bytes) / 1048576.0;
        String f = String.format("%.1f", Arrays.copyOf(new Object[]{v}, 1));
        return f;
    }

    public View rootView;

    @Override
    public View createView(ViewGroup container) {
        Context ctx = container.getContext();
        
        View view0 = LayoutInflater.from(ctx).inflate(R.layout.a3l, container, false);
        // Inflated with attachToRoot false, so this addView is the only attach, and MATCH_PARENT
        // makes the overlay cover the whole container.
        container.addView(view0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        View close = view0.findViewById(R.id.brn);
        if (close != null) {
            close.setOnClickListener(new SharedViewClickDispatcher(this, 193));
        }
        View content = view0.findViewById(R.id.d11);
        if (content != null) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.RECTANGLE);
            d.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            Context ctx2 = content.getContext();
            Integer mid = AttrResolver.resolve(ctx2, R.attr.a32);
            // With GradientDrawable's default TOP_BOTTOM orientation, the gradient runs from
            // transparent at the top to the theme color. An unresolved attribute leaves both ends
            // transparent.
            d.setColors(new int[]{0, mid == null ? 0 : mid });
            content.setBackground(d);
        }
        View exit = view0.findViewById(R.id.bpn);
        if (exit != null) {
            exit.setOnClickListener(new SharedViewClickDispatcher(this, 194));
        }
        // Unlike the close, content and exit views, the footer and title are used without null
        // checks, so the layout must contain them.
        View footer = view0.findViewById(R.id.c_1);
        ViewGroup.LayoutParams lp = footer.getLayoutParams();
        ViewGroup.MarginLayoutParams params = lp instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) lp : null;
        if (params != null) {
            // The bottom margin is the tab height plus 16 when FeedLayoutState is enabled,
            // otherwise 16, and either value passes through BoxedDpConverter.toPx.
            params.bottomMargin = FeedLayoutState.isEnabled() ? 
                    BoxedDpConverter.toPx(ValueWrapper.of(TabHeightUtils.getTabHeight() + 16)) : 
                    BoxedDpConverter.toPx(ValueWrapper.of(16));
        }
        TextView title = (TextView) view0.findViewById(R.id.cn4);
        String tpl = title.getContext().getString(R.string.do1);
        String fmt = formatSize(this.view);
        // The placeholder is replaced as text because the value is already a formatted decimal
        // string, which a %d conversion would not accept.
        tpl = kotlin.text.StringsKt.replace(tpl, "%1$d", fmt, false);
        title.setText(tpl);

        // Kept so that onEvent can later detach the view from its parent.
        this.rootView = view0;
        this.onShown.invoke();
        return rootView;
    }

    @Override
    public void onEvent(String action) {
        // A second call finds rootView null and removes nothing, but it still logs another event.
        View v = rootView;
        ViewParent p = v != null ? v.getParent() : null;
        ViewGroup parent = p instanceof ViewGroup ? (ViewGroup) p : null;
        if (parent != null) parent.removeView(rootView);
        rootView = null;

        EventMapBuilder event = new EventMapBuilder();
        event.append("data_saved", formatSize(view));
        event.append("enter_from", "data_free_videos");
        event.append("enter_method", "no_more_videos");
        event.append("action_type", action);

        AppLogEventTracker.logMap("free_videos_return_guide", event.map);
    }
}

/*
 * Manages a guide view laid over a feed video that leads users to the FORYOU tab. setAweme marks
 * whether the bound video matches the static currentAid, which every instance shares. bindViews
 * styles the top gradient and the rounded body. It also wires the close button and guide text to
 * dismiss, and the body to select the tab. dismiss detaches the view, clears the attached state,
 * notifies the visibility callback and reports the step once per shown view.
 */
package app.feed;

import Y.ACallableS0S1000000_1;

import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.viewholder.VideoViewHolder;
import com.ss.android.ugc.aweme.tab.top.TopTabManager;
import com.zhiliaoapp.musically.tg.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ForYouTabGuide extends BaseFeedPresenter {

    public static String currentAid;

    public boolean isCurrentVideo;
    public boolean isAttached;
    public final VideoViewHolder videoHolder;
    public View guideView;

    public Function1<? super Boolean, Unit> onVisibilityChanged;

    @Override
    public final void setAweme(Aweme aweme) {
        // equals is called on currentAid, so a null currentAid or a null aweme.aid gives false.
        isCurrentVideo = currentAid != null ? currentAid.equals(aweme.aid) : false;
    }

    public final void dismiss(String step) {
        // guideView doubles as the shown flag: a second dismiss finds it null and neither notifies
        // nor reports again.
        if (guideView != null) {
            View view = guideView;
            // The view is removed only when its parent is a ViewGroup; the references are cleared
            // either way.
            ViewGroup parent = (ViewGroup)((view.getParent() instanceof ViewGroup) ? view.getParent() : null);
            if(parent != null) parent.removeView(view);
            guideView = null;
            isAttached = false;
            onVisibilityChanged.invoke(false);
            reportGuideEvent(step);
        }
    }

    public final void onGuideClicked() {
        // The tab switch happens first, then dismiss reports click_button.
        TopTabManager.selectTab("FORYOU", null);
        dismiss("click_button");
    }

    public final void bindViews(View view) {
        View closeBtn = view.findViewById(R.id.brn);
        if(closeBtn != null) closeBtn.setOnClickListener((view2)-> dismiss("click_close"));
        View top = view.findViewById(R.id.d11);
        if(top != null) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            Integer color = AttrResolver.resolve(top.getContext(), R.attr.a32);
            // The gradient runs from transparent (0) to the resolved attribute color; an
            // unresolved attribute leaves both ends transparent.
            drawable.setColors(new int[]{0, color != null ? color.intValue() : 0});
            top.setBackground(drawable);
        }
        View body = view.findViewById(R.id.brm);
        if(body != null) {
            ShapeDrawable drawable = new ShapeDrawable();
            float radius = ValueWrapper.dpToPx(Integer.valueOf(24));
            // The eight values are the x and y radii of the four corners, all 24 dp converted to
            // pixels.
            drawable.setShape(new RoundRectShape(new float[]{radius, radius, radius, radius, radius, radius, radius, radius}, null, null));
            Paint paint = drawable.getPaint();
            paint.setColor(ContextCompatUtils.getColor(body.getContext(), R.color.nx));
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            body.setBackground(drawable);
            body.setOnClickListener((view2)-> onGuideClicked());
        }
        View tv2 = view.findViewById(R.id.bpn);
        if (tv2 != null) tv2.setOnClickListener((view2)-> dismiss("click_guide"));
        View tv = view.findViewById(R.id.c_1);
        // The layout must contain c_1, since its layout params are read without a null check.
        ViewGroup.LayoutParams params = ((tv.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) ?  tv.getLayoutParams() : null);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)params;
        // The bottom margin is 16 dp, plus the tab height when FeedLayoutState is enabled; e.g. a
        // getTabHeight of 48 gives dpToPx(64).
        if(marginLayoutParams != null)
            marginLayoutParams.bottomMargin =
                    FeedLayoutState.isEnabled() ?
                            BoxedDpConverter.convert(ValueWrapper.dpToPx(Integer.valueOf(16 + TabHeightUtils.getTabHeight())))
                                    :
                    BoxedDpConverter.convert(ValueWrapper.dpToPx(Integer.valueOf(16)));
    }

    public static void reportGuideEvent(String step) {
        // Submits a callable carrying the step name to the executor from AppLogEventTracker.
        TaskExecutor.execute(new ACallableS0S1000000_1(step, 6), AppLogEventTracker.getExecutor(), null);
    }

    public ForYouTabGuide(VideoViewHolder videoHolder) {
        super(videoHolder);
        // The default callback does nothing, so dismiss can invoke it before a listener is
        // assigned.
        this.onVisibilityChanged = (visible) -> {return null;};
        this.videoHolder = videoHolder;
    }
}

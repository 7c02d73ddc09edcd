package feed;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.feed.ZoomGestureCallback;
import app.feed.DpConverter;

import com.zhiliaoapp.musically.tg.R;

import kotlin.jvm.functions.Function1;

/**
 * The root of a photo-mode page. It takes the touches interceptCheck asks for from the pages, and
 * a pinch on it zooms the photos: touchListener hears the pinch start and whether it ended zoomed
 * in (clear mode open) or not.
 */
public class PhotoModeRootLayout extends FrameLayout {
    public ViewPager viewPager;
    public ZoomGestureCallback touchListener;
    public Function1<MotionEvent, Boolean> interceptCheck;
    private float scale = 1f;
    private final ScaleGestureDetector scaleDetector;

    public PhotoModeRootLayout(Context context) {
        super(context);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                if (touchListener != null) {
                    touchListener.onAction();
                }
                return viewPager != null;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scale = Math.max(1f, Math.min(3f, scale * detector.getScaleFactor()));
                viewPager.setScaleX(scale);
                viewPager.setScaleY(scale);
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                if (touchListener != null) {
                    touchListener.onActionResult(scale > 1f);
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (interceptCheck != null && interceptCheck.invoke(event)) {
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        return true;
    }

    /** Back to the photos at their own size. */
    public void reset() {
        scale = 1f;
        if (viewPager != null) {
            viewPager.setScaleX(1f);
            viewPager.setScaleY(1f);
        }
    }

    /**
     * Builds a page: the content (player frame, cover, top area, page indicator and bar, survey
     * container, side actions, bottom info rows, labels, download banner, bottom bar) over the bottom
     * space. There is no share-banner layout to inflate, so the page has no share-banner stub.
     */
    public static PhotoModeRootLayout create(Context context) {
        PhotoModeRootLayout root = new PhotoModeRootLayout(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        root.addView(column, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout content = new FrameLayout(context);
        content.setId(R.id.photo_mode_content);
        column.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        View bottomSpace = new View(context);
        bottomSpace.setId(R.id.photo_mode_bottom_space);
        column.addView(bottomSpace, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));

        add(content, new FrameLayout(context), R.id.photo_mode_player_container, -1, -1, Gravity.NO_GRAVITY);
        add(content, new ImageView(context), R.id.photo_mode_cover_image, -1, -1, Gravity.NO_GRAVITY);
        add(content, new View(context), R.id.cover, -1, -1, Gravity.NO_GRAVITY);
        add(content, new View(context), R.id.gradual_top, -1, 0, Gravity.TOP);
        add(content, new View(context), R.id.gradual_bottom, -1, 0, Gravity.BOTTOM);
        add(content, new FrameLayout(context), R.id.photo_mode_top_area, -1, -2, Gravity.TOP);
        add(content, new FrameLayout(context), R.id.photo_mode_survey_container, -1, -2, Gravity.BOTTOM).setVisibility(GONE);

        LinearLayout actions = new LinearLayout(context);
        actions.setOrientation(LinearLayout.VERTICAL);
        add(content, actions, R.id.photo_mode_actions, -2, -2, Gravity.END | Gravity.BOTTOM);
        add(actions, new ImageView(context), R.id.photo_mode_avatar, -2, -2, Gravity.NO_GRAVITY);
        add(actions, new TextView(context), R.id.photo_mode_follow, -2, -2, Gravity.NO_GRAVITY);

        LinearLayout info = new LinearLayout(context);
        info.setOrientation(LinearLayout.VERTICAL);
        add(content, info, R.id.photo_mode_bottom_info, -1, -2, Gravity.BOTTOM);
        add(info, new TextView(context), R.id.photo_mode_title, -1, -2, Gravity.NO_GRAVITY);
        add(info, new LabelTextView(context), R.id.photo_mode_commerce_label, -2, -2, Gravity.NO_GRAVITY);
        add(info, new TextView(context), R.id.photo_mode_banner_anchor, -2, -2, Gravity.NO_GRAVITY);
        add(info, new FrameLayout(context), R.id.photo_mode_row_default, -1, -2, Gravity.NO_GRAVITY);
        FrameLayout description = add(info, new FrameLayout(context), R.id.photo_mode_row_description, -1, -2, Gravity.NO_GRAVITY);
        add(description, new TextView(context), R.id.photo_mode_caption, -1, -2, Gravity.NO_GRAVITY);
        add(info, new TextView(context), R.id.photo_mode_row_tag, -1, -2, Gravity.NO_GRAVITY);
        add(info, new TextView(context), R.id.photo_mode_row_music, -1, -2, Gravity.NO_GRAVITY);
        add(info, new TextView(context), R.id.photo_mode_row_anchor, -1, -2, Gravity.NO_GRAVITY);
        add(info, new TextView(context), R.id.photo_mode_row_extra, -1, -2, Gravity.NO_GRAVITY);
        add(info, new LabelTextView(context), R.id.photo_mode_prohibited_notice, -2, -2, Gravity.NO_GRAVITY).setVisibility(GONE);
        add(info, new View(context), R.id.photo_mode_indicator, -1, -2, Gravity.NO_GRAVITY);
        add(info, new View(context), R.id.photo_mode_indicator_bar, -1, DpConverter.dpToPx(2f), Gravity.NO_GRAVITY);
        add(info, new TextView(context), R.id.photo_mode_row_footer, -1, -2, Gravity.NO_GRAVITY).setVisibility(GONE);
        add(info, new TextView(context), R.id.photo_mode_download_banner, -1, -2, Gravity.NO_GRAVITY).setVisibility(GONE);
        add(info, new FrameLayout(context), R.id.photo_mode_bottom_bar, -1, -2, Gravity.NO_GRAVITY);
        return root;
    }

    /** Adds view with the given id and size; frames place it by gravity, columns stack it. */
    private static <V extends View> V add(ViewGroup parent, V view, int id, int width, int height, int gravity) {
        view.setId(id);
        ViewGroup.MarginLayoutParams params = parent instanceof LinearLayout
                ? new LinearLayout.LayoutParams(width, height)
                : new FrameLayout.LayoutParams(width, height, gravity);
        parent.addView(view, params);
        return view;
    }
}

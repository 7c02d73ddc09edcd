package app.feed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.ugc.aweme.creativetool.record.view.ScrollAnimatorListener;
import com.zhiliaoapp.musically.tg.R;

/**
 * A horizontal strip of option labels in a scroll view; the labels go into the row with id btm.
 * The selected label takes the selected colour and is scrolled to the middle. A tap on a label
 * selects it and tells the listener its index.
 */
public class SeekIndicatorView extends FrameLayout {
    public final HorizontalScrollView scrollView;
    public final LinearLayout optionRow;
    public SeekIndicatorSelectListener listener;
    public int selectedColor = -1;
    public int normalColor = 0x80FFFFFF;
    public int selectedIndex = -1;

    public SeekIndicatorView(Context context) {
        this(context, null);
    }

    public SeekIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        optionRow = new LinearLayout(context);
        optionRow.setId(R.id.btm);
        optionRow.setOrientation(LinearLayout.HORIZONTAL);
        optionRow.setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                child.setOnClickListener(v -> {
                    int index = optionRow.indexOfChild(v);
                    selectIndex(index);
                    if (listener != null) {
                        listener.onStateChanged(index);
                    }
                });
                applyColors();
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        scrollView.addView(optionRow, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(scrollView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Colours of the selected label and of the others. */
    public final void setTextColors(int selected, int normal) {
        selectedColor = selected;
        normalColor = normal;
        applyColors();
    }

    /** Marks the label at index selected and scrolls it to the middle; an index out of range does nothing. */
    public final void selectIndex(int index) {
        if (index < 0 || index >= optionRow.getChildCount()) {
            return;
        }
        selectedIndex = index;
        applyColors();
        View child = optionRow.getChildAt(index);
        int target = Math.max(0, child.getLeft() + child.getWidth() / 2 - scrollView.getWidth() / 2);
        ValueAnimator animator = ValueAnimator.ofInt(scrollView.getScrollX(), target);
        animator.setDuration(200L);
        animator.addUpdateListener(new ScrollAnimatorListener(this));
        animator.start();
    }

    private void applyColors() {
        for (int i = 0; i < optionRow.getChildCount(); i++) {
            View child = optionRow.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == selectedIndex ? selectedColor : normalColor);
            }
        }
    }
}

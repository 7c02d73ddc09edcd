package app.feed;

import Y.ARunnableS0S0200000_1;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhiliaoapp.musically.tg.R;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TabBarView extends FrameLayout {

    public float itemPaddingStart;

    public float selectionProgress;

    public float itemPaddingEnd;

    public float indicatorOffset;

    public int textNormalColor;

    public int textSelectedColor;

    public int orientation;


    public int measuredWidth;

    public float itemTextSize;

    public final View indicatorView;

    public final LinearLayout itemContainer;

    public int currentIndex;

    public boolean indicatorVisible;

    public final ValueAnimator slideAnimator;

    public OnItemChangeListener itemChangeListener;

    public static final boolean dispatchTouch(TabBarView v, MotionEvent event) {
        return v.onTouchEvent(event);
    }

    public final void setBGViewInitialVisibility(boolean visible) {
        this.indicatorView.setVisibility(visible ? 0 : 8);
    }

    public final void setTextSelectedColor(int color) {
        this.textSelectedColor = color;
    }

    public final void setItemTextSelectColor(int color) {
        this.textSelectedColor = color;
    }

    public final void setTextNormalColor(int color) {
        this.textNormalColor = color;
    }

    public final void setItemTextNormalColor(int color) {
        this.textNormalColor = color;
    }

    public final void setItemTextSize(float size) {
        this.itemTextSize = size;
    }

    public final void setOnItemChangeListener(OnItemChangeListener itemChangeListener) {
        this.itemChangeListener = itemChangeListener;
    }

    public final void setItemBackgroundDrawable(int drawable) {
        Resources rs = this.getResources();
        this.indicatorView.setBackground(rs.getDrawable(drawable));
    }

    public final void setItemBackgroundColor(int color) {
        this.indicatorView.setBackgroundColor(color);
    }

    /**
     * 设置排序方式
     *
     * @param orientation 横纵排序 0（横向排序）1（纵向排序）
     */
    public final void setOrientation(int orientation) {
        this.orientation = orientation;
        this.itemContainer.setOrientation(this.orientation);
        this.requestLayout();
    }

    public final boolean isVertical() {
        return this.orientation == 1;
    }

    public final void setItemTextColor(View view, int color) {
        if (view != null && view instanceof TextView && this.textSelectedColor != -1) {
            ((TextView) view).setTextColor(color);
        }

    }

    /**
     * 添加tab项
     *
     * @param textValue 文本内容
     * @param block 更多设置
     */
    public final void addItem(String textValue, Function1<? super View, Unit> block) {
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.a4s, this.itemContainer, false);
        Objects.requireNonNull(view, "");
        TextView txtView = (TextView) view;
        txtView.setText(textValue);
        txtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.itemTextSize);
        txtView.setTextColor(this.textNormalColor);
        txtView.setOnClickListener(this.itemClickListener);
        if (block != null) {
            block.invoke(txtView);
        }

        txtView.setOnTouchListener(new TabTouchListener(this));
        this.itemContainer.addView((View) txtView);
    }

    /**
     * 设置选中第几个
     * @param id
     */
    public final void setCurrentItem(int id) {
        int size = this.itemContainer.getChildCount();
        int i = 0;
        if (size >= i) {
            while (true) {
                this.setItemTextColor(this.itemContainer.getChildAt(this.currentIndex), this.textNormalColor);
                if (i == size) {
                    break;
                }

                ++i;
            }

        }

        this.currentIndex = id;
        View view = this.itemContainer.getChildAt(id);
        if (view != null) {
            view.post(new ARunnableS0S0200000_1(view, this, 36));
        }

        this.setItemTextColor(view, this.textSelectedColor);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.measuredWidth = MeasureSpec.getSize(widthMeasureSpec) - this.getPaddingLeft() - this.getPaddingRight();
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (itemContainer.getChildCount() == 0) {
            return;
        }
        if (this.isVertical()) {
            int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(measuredWidth, Integer.MIN_VALUE);
            int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height / itemContainer.getChildCount(), Integer.MIN_VALUE);
            indicatorView.getLayoutParams().height = height / itemContainer.getChildCount();
            indicatorView.getLayoutParams().width = width;
            this.measureChild(indicatorView, childWidthMeasureSpec, childHeightMeasureSpec);
            return;
        }
        int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(measuredWidth / itemContainer.getChildCount(), Integer.MIN_VALUE);
        indicatorView.getLayoutParams().height = height;
        indicatorView.getLayoutParams().width = width / itemContainer.getChildCount();
        this.measureChild(indicatorView, childWidthMeasureSpec, heightMeasureSpec);
    }

    public final View.OnClickListener itemClickListener;

    public TabBarView(Context context, AttributeSet attrs) {
        this(context, attrs, (byte) 0);
    }

    public TabBarView(Context context, AttributeSet attrs, byte flag) {
        this(context, attrs, '\u0000');
    }

    public TabBarView(Context context, AttributeSet attrs, char ch) {
        super(context, attrs, 0);
        this.currentIndex = -1;
        this.indicatorVisible = true;
        this.indicatorView = new View(context);
        this.indicatorView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.itemContainer = new LinearLayout(context);
        this.itemContainer.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.itemContainer.setOrientation(this.orientation);
        ValueAnimator animator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
        animator.setDuration(250L);
        animator.addUpdateListener(new AnimatorUpdateDispatcher(this, 8));
        this.slideAnimator = animator;
        this.itemClickListener = new _5CV(this, 108);
        TypedArray attributes = context.obtainStyledAttributes(attrs, new int[]{R.attr.ay_, R.attr.aya, R.attr.ayb, R.attr.ayc, R.attr.b3i}, 0, 0);
        Drawable barColor = attributes.getDrawable(0);
        float textSize = attributes.getDimension(3, 0.0F);
        this.textNormalColor = attributes.getColor(1, 0);
        this.textSelectedColor = attributes.getColor(2, -1);
        this.orientation = attributes.getInteger(4, 0);
        attributes.recycle();
        this.itemTextSize = textSize;
        this.indicatorView.setBackground(barColor);
        this.itemContainer.setOrientation(this.orientation);
        this.addView(this.indicatorView);
        this.addView((View) this.itemContainer);
    }


}

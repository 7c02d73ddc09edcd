/*
 * Lays out children from per-child anchor expressions held in CalcLayoutParams. onMeasure resets
 * each child's edges, centres and sizes to NaN. It then sweeps over all children again and again,
 * resolving whatever has become computable, until every child is fully constrained and the content
 * size is known. When a sweep makes no progress while the content size is still open, it derives
 * that size from the children's extents and keeps sweeping. onLayout places each child from the
 * resolved values, offset by padding and mirrored for RTL. The static operator, unit, function and
 * keyword objects are all gathered in tokenList.
 */
package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 通过解析布局参数中的表达式计算子 View 的位置和尺寸的布局.
 */
public final class CalcLayout extends ViewGroup {


//---------------------------运算token---------------------------

    /**
     * 加法
     */
    public static final AddToken addToken = new AddToken("+");
    /**
     * 减法
     */
    public static final SubtractToken subtractToken = new SubtractToken("-");
    /**
     * 除法
     */
    public static final DivideToken divideToken = new DivideToken("/");
    /**
     * 乘法
     */
    public static final MultiplyToken multiplyToken = new MultiplyToken("*");
    /**
     * 取余
     */
    public static final ModToken modToken = new ModToken("%");

//---------------------------逻辑运算token----------------------------

    /**
     * 逻辑非
     */
    public static final NotToken notToken = new NotToken("!");
    /**
     * 逻辑小于
     */
    public static final LessToken lessToken = new LessToken("<");
    /**
     * 逻辑小于或等于
     */
    public static final LessEqualToken lessEqualToken = new LessEqualToken("<=");
    /**
     * 逻辑大于
     */
    public static final GreaterToken greaterToken = new GreaterToken(">");
    /**
     * 逻辑大于或等于
     */
    public static final GreaterEqualToken greaterEqualToken = new GreaterEqualToken(">=");
    /**
     * 逻辑等于
     */
    public static final EqualToken equalToken = new EqualToken("==");
    /**
     * 逻辑不等于
     */
    public static final NotEqualToken notEqualToken = new NotEqualToken("!=");
    /**
     * 逻辑和
     */
    public static final AndToken andToken = new AndToken("&&");
    /**
     * 逻辑或
     */
    public static final OrToken orToken = new OrToken("||");
    /**
     * 逻辑结构开始
     */
    public static final OpenParenToken openParenToken = new OpenParenToken("(");
    /**
     * 逻辑结构结束
     */
    public static final CloseParenToken closeParenToken = new CloseParenToken(")");
    /**
     * 逻辑的参数连接符
     */
    public static final CommaToken commaToken = new CommaToken(",");

//---------------------------单位----------------------------

    /**
     * sp 单位
     */
    public static final SpUnit spUnit = new SpUnit("sp");
    /**
     * dp 单位
     */
    public static final DipFallbackUnit dpUnit = new DipFallbackUnit("dp");
    /**
     * dip 单位
     */
    public static final DipUnit dipUnit = new DipUnit("dip");
    public static final PixelUnit pxUnit = new PixelUnit("px");
    /**
     * 72分之1英寸单位。
     */
    public static final PointUnit ptUnit = new PointUnit("pt");
    /**
     * 毫米单位。
     */
    public static final MillimeterUnit mmUnit = new MillimeterUnit("mm");
    /**
     * 英寸单位。
     */
    public static final InchUnit inUnit = new InchUnit("in");

//---------------------------函数----------------------------

    /**
     * 最大的。
     */
    public static final MaxFunction maxFunction = new MaxFunction("max");
    /**
     * 最小的。
     */
    public static final MinFunction minFunction = new MinFunction("min");
    /**
     * 四舍五入。
     */
    public static final RoundFunction roundFunction = new RoundFunction("round");
    /**
     * 取上限的。
     */
    public static final CeilFunction ceilFunction = new CeilFunction("ceil");
    /**
     * 取下限的
     */
    public static final FloorFunction floorFunction = new FloorFunction("floor");
    /**
     * 绝对值的。
     */
    public static final AbsFunction absFunction = new AbsFunction("abs");
    /**
     * 取余的。
     */
    public static final ModFunction modFunction = new ModFunction("mod");
    /**
     * 幂的。
     */
    public static final PowFunction powFunction = new PowFunction("pow");

//--------------------------条件运算----------------------------

    /**
     * question token.
     */
    public static final RawUnit questionToken = new RawUnit("?");
    /**
     * colon token.
     */
    public static final AutoUnit colonToken = new AutoUnit(":");

//---------------------------尺寸关键字----------------------------

    public static final ContainerSizeUnit matchParentValue = new ContainerSizeUnit("match_parent");
    public static final FillParentValue fillParentValue = new FillParentValue("fill_parent");
    public static final ChildSizeUnit wrapContentValue = new ChildSizeUnit("wrap_content");

    /**
     * Every operator, punctuation mark, unit, function, conditional mark and size keyword declared
     * above, in declaration order.
     */
    public static final List<DimensionUnit> tokenList = ListUtils.asList(new DimensionUnit[]{
            addToken, subtractToken, divideToken, multiplyToken, modToken,
            notToken, lessToken, lessEqualToken, greaterToken, greaterEqualToken,
            equalToken, notEqualToken, andToken, orToken, openParenToken, closeParenToken, commaToken,
            spUnit, dpUnit, dipUnit, pxUnit, ptUnit, mmUnit, inUnit,
            maxFunction, minFunction, roundFunction, ceilFunction, floorFunction, absFunction, modFunction, powFunction,
            questionToken, colonToken,
            matchParentValue, fillParentValue, wrapContentValue
    });
    /**
     * Static, so all instances share it. The constructor creates it the first time an instance is
     * built in edit mode and keeps the existing map after that.
     */
    public static Map<String, Integer> viewIdCache;//编辑模式缓存
    /**
     * Null until an instance is built in edit mode; this class only ever sets it to true.
     */
    public static Boolean editModeFlag;//编辑模式标记

    public static int defaultFlags = 251789312;

    /**
     * The specs from the latest onMeasure call; setMyWidthMeasureSpec and setMyHeightMeasureSpec
     * write the same fields.
     */
    public int widthMeasureSpec;
    public int heightMeasureSpec;

    /**
     * Content size inside the padding. During onMeasure, -1 means not yet known: an EXACTLY spec
     * fixes it up front, and otherwise it is derived from the children. Example: EXACTLY 400 with
     * padding 10 and 10 gives 380.
     */
    public int measuredWidth;
    public int measuredHeight;

    /**
     * Passes 0 as the default style attribute. In edit mode it sets the static flag and makes sure
     * the id cache exists.
     */
    public CalcLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        if (isInEditMode()) {
            editModeFlag = true;
            viewIdCache = viewIdCache != null ? viewIdCache : new LinkedHashMap<>();
        }
    }

    /**
     * Only CalcLayoutParams passes, so ViewGroup converts any other params through
     * generateLayoutParams(LayoutParams). onMeasure and onLayout cast every child's params to this
     * type without checking.
     */
    @Override
    public final boolean checkLayoutParams(LayoutParams p) {
        return (p instanceof CalcLayoutParams);
    }

    /**
     * Children added without params get CalcLayoutParams built from WRAP_CONTENT.
     */
    @Override
    public final LayoutParams generateDefaultLayoutParams() {
        return new CalcLayoutParams(LayoutParams.WRAP_CONTENT);
    }

    /**
     * Foreign params are wrapped into CalcLayoutParams, so the casts in onMeasure and onLayout
     * hold.
     */
    @Override
    public final LayoutParams generateLayoutParams(LayoutParams p) {
        return new CalcLayoutParams(p);
    }

    /**
     * Inflated children get CalcLayoutParams read from their XML attributes with this layout's
     * context.
     */
    @Override
    public final LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new CalcLayoutParams(getContext(), attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size set by super.onMeasure is only provisional; setMeasuredDimension at the end
        // replaces it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int paddingStart = getPaddingLeft();
        final int paddingEnd = getPaddingRight();
        final int paddingTop = getPaddingTop();
        final int paddingBottom = getPaddingBottom();

        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        this.widthMeasureSpec = widthMeasureSpec;
        this.heightMeasureSpec = heightMeasureSpec;

        // Caps on the content size, -1 when the spec gives none. They are used only to clamp a
        // size derived from the children.
        int widthSize_ = -1;
        int heightSize_ = -1;

        // EXACTLY fixes the content width. AT_MOST only caps it, so measuredWidth stays -1 until
        // it is derived. Example: AT_MOST 300 with padding 20 and 20 gives a cap of 260 and an
        // unknown width.
        switch (widthMode) {
            case MeasureSpec.EXACTLY:
                widthSize_ = widthSize - paddingStart - paddingEnd;
                setMyWidth(widthSize_);
                break;
            case MeasureSpec.AT_MOST: {
                widthSize_ = widthSize - paddingStart - paddingEnd;
                setMyWidth(-1);
                break;
            }
            case MeasureSpec.UNSPECIFIED:
            default: {
                setMyWidth(-1);
                break;
            }
        }

        // The vertical axis follows the same rules.
        switch (heightMode) {
            case MeasureSpec.EXACTLY:
                heightSize_ = heightSize - paddingTop - paddingBottom;
                setMyHeight(heightSize_);
                break;
            case MeasureSpec.AT_MOST: {
                heightSize_ = heightSize - paddingTop - paddingBottom;
                setMyHeight(-1);
                break;
            }
            case MeasureSpec.UNSPECIFIED:
            default: {
                setMyHeight(-1);
                break;
            }
        }

        int childCount = getChildCount();

        //重置各子 View 的计算状态
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            final CalcLayoutParams lp = (CalcLayoutParams) child.getLayoutParams();

            // NaN marks a value as unresolved. The sweeps below test for it with x != x, which
            // only NaN satisfies.
            lp.left = Float.NaN;
            lp.right = Float.NaN;
            lp.top = Float.NaN;
            lp.bottom = Float.NaN;
            lp.centerX = Float.NaN;
            lp.centerY = Float.NaN;
            lp.widthValue = Float.NaN;
            lp.heightValue = Float.NaN;
            // -1 means CalcMeasureUtil has not measured the child since the last reset.
            lp.measuredWidth = -1;
            lp.measuredHeight = -1;

            // GONE children get zero size so they never hold up the sweep, and onLayout skips
            // them.
            if (child.getVisibility() == GONE) {
                lp.widthValue = 0;
                lp.heightValue = 0;
            }

            // Without a left anchor, left defaults to 0 unless at least two of right, centre X and
            // width are given; left is then left for those to determine. A width of -5 counts as
            // no width. Example: only a width gives n = 1, so left = 0; right plus width gives n =
            // 2, so left stays NaN.
            if (lp.leftAnchor == null) {
                int n = 0;
                n += lp.rightAnchor != null ? 1 : 0;
                n += lp.centerXAnchor != null ? 1 : 0;
                n += lp.widthAnchor != null || lp.width != -5 ? 1 : 0;
                if (n < 2)
                    lp.left = 0.0F;
            }

            // The same default applies to top, counting bottom, centre Y and height.
            if (lp.topAnchor == null) {
                int n = 0;
                n += lp.bottomAnchor != null ? 1 : 0;
                n += lp.centerYAnchor != null ? 1 : 0;
                n += lp.heightAnchor != null || lp.height != -5 ? 1 : 0;
                if (n < 2)
                    lp.top = 0.0F;
            }
        }


        // With no children this block is skipped, and any unknown content dimension ends as 0.
        if (childCount != 0) {
            boolean resolved = false;
            // At most childCount * 4 sweeps, e.g. 12 for three children. w counts values newly
            // resolved in a sweep, so it measures progress, while h counts the children fully
            // constrained at the sweep's end.
            for (int i = 0, n = childCount * 4, w, h; i < n; i++) {
                w = 0;
                h = 0;
                for (int j = 0; j < childCount; j++) {
                    final View child = getChildAt(j);
                    final CalcLayoutParams lp = (CalcLayoutParams) child.getLayoutParams();

                    float tmp;

                    //解析各锚点, 第三个参数为方向: 0 水平, 1 垂直
                    if (lp.leftAnchor != null && lp.left != lp.left) {
                        // A NaN result is not stored, so this anchor is tried again in the next
                        // sweep once its inputs may be resolved.
                        if ((tmp = lp.leftAnchor.resolve(this, j, 0, lp.positionDescription)) == tmp) {
                            lp.left = tmp;
                            w += 1;
                        }
                    }

                    if (lp.rightAnchor != null && lp.right != lp.right) {
                        if ((tmp = lp.rightAnchor.resolve(this, j, 0, lp.positionDescription)) == tmp) {
                            lp.right = tmp;
                            w += 1;
                        }
                    }

                    if (lp.topAnchor != null && lp.top != lp.top) {
                        if ((tmp = lp.topAnchor.resolve(this, j, 1, lp.positionDescription)) == tmp) {
                            lp.top = tmp;
                            // Vertical results also add to w, which tracks progress on both axes
                            // together.
                            w += 1;
                        }
                    }

                    if (lp.bottomAnchor != null && lp.bottom != lp.bottom) {
                        if ((tmp = lp.bottomAnchor.resolve(this, j, 1, lp.positionDescription)) == tmp) {
                            lp.bottom = tmp;
                            w += 1;
                        }
                    }

                    if (lp.centerXAnchor != null && lp.centerX != lp.centerX) {
                        if ((tmp = lp.centerXAnchor.resolve(this, j, 0, lp.positionDescription)) == tmp) {
                            lp.centerX = tmp;
                            w += 1;
                        }
                    }

                    if (lp.centerYAnchor != null && lp.centerY != lp.centerY) {
                        if ((tmp = lp.centerYAnchor.resolve(this, j, 1, lp.positionDescription)) == tmp) {
                            lp.centerY = tmp;
                            w += 1;
                        }
                    }

                    // Width is taken from an anchor expression first, then from the declared width
                    // unless that width is -5.
                    if (lp.widthValue != lp.widthValue) {
                        if (lp.widthAnchor != null) {
                            if ((tmp = lp.widthAnchor.resolve(this, j, 0, lp.positionDescription)) == tmp) {
                                lp.widthValue = tmp;
                                w += 1;
                            }
                        } else if (lp.width != -5) {
                            // MATCH_PARENT takes the content width once it is known. While it is
                            // -1, MATCH_PARENT falls into the measuring branch below and waits
                            // there.
                            if (lp.width == LayoutParams.MATCH_PARENT && measuredWidth != -1) {
                                lp.widthValue = measuredWidth;
                                w += 1;
                            } else if (lp.width >= 0) {
                                lp.widthValue = lp.width;
                                w += 1;
                            } else {
                                // Measures the child only while lp.measuredWidth is still -1; a
                                // true return counts as progress.
                                if (lp.measuredWidth == -1) {
                                    if (CalcMeasureUtil.measure(this, child, lp, lp.width, lp.height)) w += 1;
                                }
                                // Only WRAP_CONTENT adopts the measured width; MATCH_PARENT keeps
                                // waiting for the content width.
                                if (lp.measuredWidth != -1
                                        && lp.width == LayoutParams.WRAP_CONTENT
                                ) {
                                    lp.widthValue = lp.measuredWidth;
                                    w += 1;
                                }
                            }
                        }
                    }

                    // Height is resolved in the same order as width, along the vertical axis.
                    if (lp.heightValue != lp.heightValue) {
                        if (lp.heightAnchor != null) {
                            if ((tmp = lp.heightAnchor.resolve(this, j, 1, lp.positionDescription)) == tmp) {
                                lp.heightValue = tmp;
                                w += 1;
                            }
                        } else if (lp.height != -5) {
                            if (lp.height == LayoutParams.MATCH_PARENT && measuredHeight != -1) {
                                lp.heightValue = measuredHeight;
                                w += 1;
                            } else if (lp.height >= 0) {
                                lp.heightValue = lp.height;
                                w += 1;
                            } else {

                                if (lp.measuredHeight == -1) {
                                    if (CalcMeasureUtil.measure(this, child, lp, lp.width, lp.height)) w += 1;
                                }
                                if (lp.measuredHeight != -1
                                        && lp.height == LayoutParams.WRAP_CONTENT
                                ) {
                                    lp.heightValue = lp.measuredHeight;
                                    w += 1;
                                }
                            }
                        }
                    }

                    if (lp.isFullyConstrained()) h += 1;
                }//for

                // Sweeping continues until every child is fully constrained and both content
                // dimensions are known.
                if (h != childCount
                        || measuredWidth == -1
                        || measuredHeight == -1) {
                    // A sweep without progress means the open content size has to be settled
                    // first. If both dimensions are already known, nothing else can advance and an
                    // exception is thrown.
                    if (w == 0) {
                        if (measuredWidth != -1 && measuredHeight != -1) {
                            throw new IllegalStateException("");//不应该
                        }
                        // The content size becomes the largest extent among the children. That
                        // extent is the resolved right or bottom edge, else a resolved left or top
                        // plus the measured size, else the measured size alone. Example: right
                        // edges of 120 and 300 give maxWidth 300.
                        int maxWidth = 0;
                        int maxHeight = 0;
                        float tmp;
                        for (int j = 0; j < childCount; j++) {
                            final View child = getChildAt(j);
                            final CalcLayoutParams lp = (CalcLayoutParams) child.getLayoutParams();
                            if ((tmp = lp.resolveRight()) == tmp) {
                                maxWidth = Math.max(maxWidth, Math.round(tmp));
                            } else if (lp.measuredWidth != -1) {
                                if ((tmp = lp.resolveLeft()) == tmp) {
                                    maxWidth = Math.max(maxWidth, Math.round(tmp + lp.measuredWidth));
                                } else {
                                    maxWidth = Math.max(maxWidth, lp.measuredWidth);
                                }
                            }

                            if ((tmp = lp.resolveBottom()) == tmp) {
                                maxHeight = Math.max(maxHeight, Math.round(tmp));
                            } else if (lp.measuredHeight != -1) {
                                if ((tmp = lp.resolveTop()) == tmp) {
                                    maxHeight = Math.max(maxHeight, Math.round(tmp + lp.measuredHeight));
                                } else {
                                    maxHeight = Math.max(maxHeight, lp.measuredHeight);
                                }
                            }
                            // Measurements are cleared so wrap-content children are measured again
                            // against the new content size.
                            lp.measuredWidth = -1;
                            lp.measuredHeight = -1;
                        }
                        // Only an unknown dimension is taken from the children, and it is clamped
                        // to the AT_MOST cap. Example: maxWidth 300 with a cap of 260 gives 260.
                        if (measuredWidth == -1) {
                            maxWidth = widthSize_ != -1 ? Math.min(maxWidth, widthSize_) : maxWidth;
                            measuredWidth = maxWidth;
                        }
                        if (measuredHeight == -1) {
                            maxHeight = heightSize_ != -1 ? Math.min(maxHeight, heightSize_) : maxHeight;
                            measuredHeight = maxHeight;
                        }
                    }
                } else {
                    // Final pass: every child is now resolved, so each one gets its real measure
                    // call.
                    for (int j = 0; j < childCount; j++) {
                        final View child = getChildAt(j);
                        final CalcLayoutParams lp = (CalcLayoutParams) child.getLayoutParams();

                        // A resolved width anchor is measured EXACTLY at its value. WRAP_CONTENT
                        // gets AT_MOST the content width, MATCH_PARENT gets EXACTLY the content
                        // width, and any other width gets EXACTLY lp.resolveWidth(). Height
                        // follows the same order.
                        child.measure(lp.widthAnchor != null && lp.widthValue == lp.widthValue ? MeasureSpec.makeMeasureSpec(Math.round(lp.widthValue), MeasureSpec.EXACTLY) :
                                        lp.width == LayoutParams.WRAP_CONTENT ? MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.AT_MOST) :
                                                lp.width == LayoutParams.MATCH_PARENT ? MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY) :
                                                        MeasureSpec.makeMeasureSpec(Math.round(lp.resolveWidth()), MeasureSpec.EXACTLY),
                                lp.heightAnchor != null && lp.heightValue == lp.heightValue ? MeasureSpec.makeMeasureSpec(Math.round(lp.heightValue), MeasureSpec.EXACTLY) :
                                        lp.height == LayoutParams.WRAP_CONTENT ? MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.AT_MOST) :
                                                lp.height == LayoutParams.MATCH_PARENT ? MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY) :
                                                        MeasureSpec.makeMeasureSpec(Math.round(lp.resolveHeight()), MeasureSpec.EXACTLY));

                        // When the child measured to a different size than a positive resolved
                        // width, the child's own width wins. Example: widthValue 100 measured as
                        // 80 becomes 80. The comparison truncates, so 100.7 counts as 100. A zero
                        // width, as for GONE children, is kept.
                        if ((int) lp.widthValue != child.getMeasuredWidth()
                                && (int) lp.widthValue > 0)
                            lp.widthValue = child.getMeasuredWidth();

                        if ((int) lp.heightValue != child.getMeasuredHeight()
                                && (int) lp.heightValue > 0)
                            lp.heightValue = child.getMeasuredHeight();

                    }
                    // Tells the check after the loop that it ended by settling, not by running out
                    // of sweeps.
                    resolved = true;
                    break;
                }
            }
            // Running out of sweeps means some child never became fully constrained. The indices
            // of those children are joined with commas, e.g. "0,2", and an IllegalStateException
            // follows.
            if (!resolved) {
                StringBuilder indices = new StringBuilder();
                for (int j = 0; j < childCount; j++) {
                    final CalcLayoutParams lp = (CalcLayoutParams) getChildAt(j).getLayoutParams();
                    if (!lp.isFullyConstrained()) {
                        if (indices.length() > 0) {
                            indices.append(',');
                        }
                        indices.append(j);
                    }
                }
                new StringBuilder("incomplete layout, circular dependency? (index=").append((Object) indices).append(')');
                throw new IllegalStateException("");
            }
        }
        // Any dimension still unknown becomes 0, and the padding is added back to give the view's
        // own size.
        if (measuredWidth == -1) measuredWidth = 0;
        if (measuredHeight == -1) measuredHeight = 0;
        setMeasuredDimension(measuredWidth + paddingStart + paddingEnd, measuredHeight + paddingTop + paddingBottom);
    }


    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        final int paddingStart = getPaddingLeft();
        final int paddingTop = getPaddingTop();
        final int childCount = getChildCount();
        // Children are placed from the values onMeasure resolved, rounded to whole pixels and
        // shifted by the padding.
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            final CalcLayoutParams lp = (CalcLayoutParams) child.getLayoutParams();
            // RTL mirrors x across the width minus paddingRight. Example: width 500, padding 10,
            // left 20 and right 120 place the child at 370 to 470.
            if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                int width = r - l;
                width -= getPaddingRight();
                int childL = width - Math.round(lp.resolveRight());
                int childT = Math.round(lp.resolveTop()) + paddingTop;
                int childR = width - Math.round(lp.resolveLeft());
                int childB = Math.round(lp.resolveBottom()) + paddingTop;
                child.layout(childL, childT, childR, childB);
            } else {
                int childL = Math.round(lp.resolveLeft()) + paddingStart;
                int childT = Math.round(lp.resolveTop()) + paddingTop;
                int childR = Math.round(lp.resolveRight()) + paddingStart;
                int childB = Math.round(lp.resolveBottom()) + paddingTop;
                child.layout(childL, childT, childR, childB);
            }
        }
    }

    /**
     * Sets the content width that onMeasure treats as known; -1 marks it unknown. onMeasure
     * overwrites it from the spec on each call.
     */
    public final void setMyWidth(int width) {
        this.measuredWidth = width;
    }

    public final void setMyHeight(int height) {
        this.measuredHeight = height;
    }

    /**
     * Stores a spec in the same field that onMeasure writes.
     */
    public final void setMyWidthMeasureSpec(int widthMeasureSpec) {
        this.widthMeasureSpec = widthMeasureSpec;
    }

    public final void setMyHeightMeasureSpec(int heightMeasureSpec) {
        this.heightMeasureSpec = heightMeasureSpec;
    }
}

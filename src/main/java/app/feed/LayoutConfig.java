package app.feed;

/**
 * Immutable layout values. Pass arguments in constructor order, which differs from the field order
 * below.
 */
public final class LayoutConfig {
    public final float alpha;
    public final int columns;
    public final int height;
    public final int marginEnd;
    public final int marginStart;
    public final int paddingBottom;
    public final int paddingTop;
    public final int spacing;
    public final int textSize;
    public final int width;
    /**
     * The four top margins of the big recommended-user card (dp) that the other names do not
     * describe: the follow hint and tip (hintMargin), the follow button (buttonMargin), the footer
     * (footerMargin) and the footer's bottom margin (footerBottomMargin). They are the fifth,
     * eighth, ninth and tenth constructor values, the ones nothing else reads, in the order
     * RecUserBigCardViewHolder lays the card out (avatar marginStart, label width, hint, friend
     * cards paddingTop, button, footer).
     */
    public final int hintMargin;
    public final int buttonMargin;
    public final int footerMargin;
    public final int footerBottomMargin;

    public LayoutConfig(int marginStart, int marginEnd, float alpha, int width, int height, int paddingTop, int paddingBottom, int textSize, int columns, int spacing) {
        this.marginStart = marginStart;
        this.marginEnd = marginEnd;
        this.alpha = alpha;
        this.width = width;
        this.height = height;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
        this.textSize = textSize;
        this.columns = columns;
        this.spacing = spacing;
        this.hintMargin = height;
        this.buttonMargin = textSize;
        this.footerMargin = columns;
        this.footerBottomMargin = spacing;
    }
}

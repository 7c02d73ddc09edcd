package app.lambdas;

import app.feed.BottomSheetPageListener;

/**
 * Work posted after a page change, chosen by index. 73 (BottomSheetPageListener): a new page of
 * the pager inside a bottom sheet is shown, so the pager asks for a new layout; laying the sheet
 * out again makes its BottomSheetBehavior look up the nested scrolling child of the page now
 * shown, so dragging the sheet follows that page's list.
 */
public final class PageSelectRunnable implements Runnable {
    public final Object owner;
    public final int index;

    public PageSelectRunnable(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 73:
                ((BottomSheetPageListener) owner).pager.requestLayout();
                break;
            default:
                break;
        }
    }
}

/*
 * Keeps the latest reported visible position range of a list, starting at -1 for none; its list
 * scroll callback is built around this tracker and feeds updateRange.
 */
package app.feed;

import android.view.ViewTreeObserver;

public final class ExposureTracker {
    public int firstVisible = -1;
    public int lastVisible;
    public final RecyclerScrollListener scrollCallback = new ExposureRecyclerListener(this);
    public ViewTreeObserver.OnScrollChangedListener scrollListener;

    public final void updateRange(int i, int i2) {
        if (i2 - i < 0) {
            return;
        }
        int i3 = this.firstVisible;
        // On the first report both ends are stored as given; later reports replace each end only
        // when it changed.
        if (i3 == -1) {
            this.firstVisible = i;
            this.lastVisible = i2;
            while (i < i2 + 1) {
                i++;
            }
            return;
        }
        if (i != i3) {
            this.firstVisible = i;
        }
        if (i2 != this.lastVisible) {
            this.lastVisible = i2;
        }
    }
}

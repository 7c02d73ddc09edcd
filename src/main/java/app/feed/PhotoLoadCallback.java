package app.feed;

import com.ss.android.ugc.aweme.photomode.model.SlidesImageLoadParams;

import java.util.ArrayList;
import java.util.List;

/**
 * The photo-mode card's SlidesLoader (PhotoModePresenter's extra component, which its pages find
 * through the card's context): it keeps the window of pages the pager works on (start: the page
 * scrolled to; end: the page being prepared; current: the page being recycled) and the load
 * params of the card's images, the requested ones in order and the last loaded one. A loaded image
 * marks the card's image-load figures as having loaded an image.
 */
public final class PhotoLoadCallback implements SlidesLoader {
    public final PhotoModePresenter presenter;
    public int startIndex;
    public int endIndex;
    public int currentIndex;
    public final List<SlidesImageLoadParams> requested = new ArrayList<>();
    public SlidesImageLoadParams loaded;

    public PhotoLoadCallback(PhotoModePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setStartIndex(int i) {
        this.startIndex = i;
    }

    @Override
    public void setImageParams(SlidesImageLoadParams params) {
        this.loaded = params;
        presenter.getViewTracker().imageLoaded = true;
    }

    @Override
    public void setEndIndex(int i) {
        this.endIndex = i;
    }

    @Override
    public void appendImageParams(SlidesImageLoadParams params) {
        requested.add(params);
    }

    @Override
    public void setCurrentIndex(int i) {
        this.currentIndex = i;
    }
}

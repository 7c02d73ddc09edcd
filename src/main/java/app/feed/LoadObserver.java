package app.feed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.zhiliaoapp.musically.tg.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The pager adapter of a photo-mode card (PhotoModePresenter): one page per photo of aweme, each a
 * FeedImageViewHolder bound to (position, photo, aweme). photos (also read as imageModels) is
 * refilled by the presenter, which then calls refresh. holders are the pages made so far;
 * prepareHolders, on a page selection, has each page schedule its display for its distance from
 * the selected page and keeps the selected one as pendingHolder. slidesLoader is the card's
 * SlidesLoader component, found through the card's context.
 */
public final class LoadObserver extends PhotoPagerAdapter<AbstractPhotoViewHolder> {
    public final DelegatingStatusHolderAlt statusHolder;
    public Aweme aweme;
    public final List<PhotoModeImageUrlModel> photos = new ArrayList<>();
    public final List<PhotoModeImageUrlModel> imageModels = photos;
    public final List<AbstractPhotoViewHolder> holders = new ArrayList<>();
    public AbstractPhotoViewHolder pendingHolder;
    public int currentIndex;
    public final LazyFactoryValue<SlidesLoader> slidesLoader;

    public LoadObserver(DelegatingStatusHolderAlt statusHolder) {
        this.statusHolder = statusHolder;
        this.slidesLoader = LazyFactory.lazy(() -> statusHolder.findService(SlidesLoader.class));
    }

    @Override
    public AbstractPhotoViewHolder createItem(ViewGroup container) {
        FeedImageViewHolder holder = new FeedImageViewHolder(createPage(container.getContext()), statusHolder);
        holders.add(holder);
        return holder;
    }

    /**
     * The page's layout is not among the app's resources, so the page is built here with the views
     * FeedImageViewHolder, PhotoModeHolder and SlidesImageViewHolder look up: the photo, the gesture
     * layer, the loading view, the retry indicator and the status view.
     */
    private static View createPage(Context context) {
        FrameLayout root = new FrameLayout(context);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        AnchorIconView photo = new AnchorIconView(context);
        photo.setId(R.id.cpq);
        root.addView(photo, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        GestureView gesture = new GestureView(context, null);
        gesture.setId(R.id.gesture_deal_view);
        root.addView(gesture, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        View loading = new View(context);
        loading.setId(R.id.d1p);
        root.addView(loading, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 17));
        ButtonIndicator retry = new ButtonIndicator(context, null);
        retry.setId(R.id.cr3);
        root.addView(retry, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 17));
        StatusView status = new StatusView(context);
        status.setId(R.id.c4e);
        root.addView(status, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void bindItem(AbstractPhotoViewHolder holder, int position) {
        PhotoModeImageUrlModel photo = position < photos.size() ? photos.get(position) : null;
        holder.bind(new BindData(position, photo, aweme));
    }

    @Override
    public void bindRecycled(AbstractPhotoViewHolder holder) {
        holder.cancelScheduledShow();
        holder.release();
        if (pendingHolder == holder) {
            pendingHolder = null;
        }
    }

    @Override
    public int getItemTypeCount() {
        return photos.size();
    }

    /** Redraws every page after photos changed. */
    public final void refresh() {
        notifyDataSetChanged();
    }

    public final void updateCurrentIndex(int index) {
        this.currentIndex = index;
    }

    public final void prepareHolders(int selected) {
        for (AbstractPhotoViewHolder holder : holders) {
            if (holder.position == selected) {
                pendingHolder = holder;
            }
            holder.scheduleDisplay(holder.position - selected);
        }
    }
}

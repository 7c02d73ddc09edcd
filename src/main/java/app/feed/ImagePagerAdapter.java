package app.feed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class ImagePagerAdapter extends BaseAdapter {
    public static int counter = 0;
    public static final int scaledSize = PixelRoundingUtils.dpToPx(DimenConverter.toDimen(1.5));

    public ProfileStateViewModel listener;

    @Override
    public final void onDataChanged() {
        listener.loadMore();
    }

    /**
     * Every pair counts as the same item, so diffing relies entirely on areContentsSame.
     */
    @Override
    public final boolean areItemsSame(Object oldItem, Object newItem) {
        return true;
    }

    @Override
    public final long getItemId(int position) {
        // The id comes from the MediaModel id, then the HeaderItem code, then the default.
        // Out-of-range positions fall through to the default.
        Object item = UrlListUtils.getOrNull(differ.items, position);
        if (item instanceof MediaModel) {
            return ((MediaModel) item).id;
        } else {
            return item instanceof HeaderItem ? ((HeaderItem) item).code : super.getItemId(position);
        }
    }

    @Override
    public final BaseItemViewHolder<Object> onCreateViewHolder(ViewGroup group, int viewType) {
        Context context = group.getContext();
        ProfileStateViewModel itemListener = listener;
        AvatarView avatarView = new AvatarView(context);
        avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int width = GridItemWidthProvider.getColumnWidth();
        int height = GridItemWidthProvider.getColumnWidth();
        // Cells are square, with both sides equal to the grid column width.
        avatarView.setLayoutParams(new ViewGroup.LayoutParams(width, height));

        return (BaseItemViewHolder<Object>) (BaseItemViewHolder) (new QrAlbumItemViewHolder(avatarView, itemListener));
    }

    public final int getMaxItemTypes() {
        return 24;
    }

    @Override
    public final boolean areContentsSame(Object oldItem, Object newItem) {
        // Only two MediaModel values can match, by id and dateAdded. Any other pair is treated as
        // changed and rebound.
        if (oldItem instanceof MediaModel && newItem instanceof MediaModel) {
            return ((MediaModel) oldItem).id == ((MediaModel) newItem).id && ((MediaModel) oldItem).dateAdded == ((MediaModel) newItem).dateAdded;
        } else {
            return false;
        }
    }

    @Override
    public final int getItemViewType(Object item) {
        // Always 0, so every item uses the one holder type created above.
        return 0;
    }

    public ImagePagerAdapter(ProfileStateViewModel listener) {
        this.listener = listener;
        // The first commit set stable ids here but also overrode hasStableIds() to answer false,
        // the only value RecyclerView reads. That method is final, so the flag is set false.
        setHasStableIds(false);
    }
}

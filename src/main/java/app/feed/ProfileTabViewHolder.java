package app.feed;

import android.provider.MediaStore;
import android.content.ContentUris;
import android.view.View;
import android.widget.TextView;

import com.zhiliaoapp.musically.tg.R;

import java.util.List;

/**
 * One album row of the album list: the cover thumbnail (c63), the album name (c64) and the
 * number of items in it (c62). The row keeps the gallery view model it was built for.
 */
public final class ProfileTabViewHolder extends BaseItemViewHolder<Album> {
    public final ImageButtonView coverView;
    public final TextView nameView;
    public final TextView countView;
    public final ProfileStateViewModel viewModel;

    public ProfileTabViewHolder(View view, ProfileStateViewModel viewModel) {
        super(view);
        this.viewModel = viewModel;
        this.coverView = view.findViewById(R.id.c63);
        this.nameView = view.findViewById(R.id.c64);
        this.countView = view.findViewById(R.id.c62);
    }

    @Override
    public void onBind(Album album, List<? extends Object> payloads) {
        nameView.setText(album.name);
        countView.setText(String.valueOf(album.count));
        MediaModel cover = album.cover;
        if (cover == null) {
            MediaStoreThumbnailLoader.showThumbnail(coverView, null, null, 0, 0);
            return;
        }
        AlbumMediaModel media = new AlbumMediaModel();
        media.id = cover.id;
        media.uri = ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), cover.id);
        int size = coverView.getLayoutParams() != null ? coverView.getLayoutParams().width : 0;
        MediaStoreThumbnailLoader.showThumbnail(coverView, media.uri, media, size, size);
    }
}

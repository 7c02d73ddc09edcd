/*
 * Shows the album's folders as a RecyclerView list and records which folder the user picks.
 * MediaPageLoadListener fills folders and folderMap and sets the type flags. This adapter builds
 * each row in code and binds a folder's name, item count and first thumbnail. On a row click it
 * stores that folder as selectedFolder and reports it with the current flags to listener.
 */
package app.feed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.creativetool.media.model.MediaModelWrap;
import com.zhiliaoapp.musically.tg.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class MediaPickerAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public final Context context;
    /**
     * Type bits set by MediaPageLoadListener: 1 for video, 2 for image.
     */
    public int mediaTypeFlags;
    public int videoFlags;
    public int imageFlags;
    public OnStateChangedListener listener;
    public final String allMediaName;
    /**
     * Folders by key, used to find the folder for an item's parent directory; it also holds the
     * all-media folder under allMediaName.
     */
    public final HashMap<String, AlbumModel> folderMap;
    /**
     * Row order, starting with the all-media folder.
     */
    public final ArrayList<AlbumModel> folders;
    /**
     * Null until the first state report or row click.
     */
    public AlbumModel selectedFolder;
    /**
     * Told after each page is filed, so it can ask for the next page.
     */
    public MediaTypeCallback loadListener;
    public final AlbumModel allMediaFolder;
    /**
     * Shows the folders gathered while the panel was hidden: MediaPageLoadListener adds the folders
     * of every page but refreshes the rows only while the panel is visible, so the panel's first
     * show (MediaAlbumFragment.animateContainer) starts the rows from here.
     */
    public final FolderRowLoader loader = new FolderRowLoader();

    public final class FolderRowLoader {
        /** Binds every folder row gathered so far. */
        public final void start() {
            notifyDataSetChanged();
        }
    }
    public MediaPickerAdapter(Context context) {
        this.context = context;
        folders = new ArrayList<>();
        folderMap = new HashMap<>();
        allMediaName = context.getResources().getString(R.string.cg1);
        // The all-media folder is named by a string resource and becomes the first row. The loop
        // below registers it under its key, since it is the only folder present at this point.
        allMediaFolder = new AlbumModel(allMediaName);
        /**
         * Add one "all media" entry to the folders list
         */
        folders.add(allMediaFolder);

        /**
         * Put all folders to folders map
         */
        for(AlbumModel folder : folders){
            folderMap.put(folder.key, folder);
        }
    }

    @Override
    public final int getItemCount() {
        return folders.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Sizes are converted from dp to px; the 88 dp row fits the 72 dp thumbnail plus 8 dp
        // above and below.
        int thumbSize = (int)DensityUtils.dp2px(context, 72.0F);
        int titleTopMargin = (int)DensityUtils.dp2px(context, 24.0F);
        int startMargin = (int)DensityUtils.dp2px(context, 16.0F);
        int verticalMargin = (int)DensityUtils.dp2px(context, 8.0F);
        int subtitleTopMargin = (int)DensityUtils.dp2px(context, 4.0F);
        RelativeLayout relativeLayout = new RelativeLayout(context);
        int height = (int)DensityUtils.dp2px(context, 88.0F);
        // The row fills the list width.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        relativeLayout.setLayoutParams(layoutParams);
        relativeLayout.setBackgroundResource(R.color.nx);

        CustomViewBase customViewBase = new CustomViewBase(context);
        customViewBase.setId(R.id.c81);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(thumbSize, thumbSize);
        layoutParams2.setMarginStart(startMargin);
        layoutParams2.topMargin = verticalMargin;
        layoutParams2.bottomMargin = verticalMargin;
        customViewBase.setLayoutParams(layoutParams2);
        customViewBase.setBackgroundResource(R.color.n3);
        customViewBase.setScaleType(ImageView.ScaleType.CENTER_CROP);
        relativeLayout.addView(customViewBase);

        TuxTextView tuxTextView1 = new TuxTextView(context, null, 0, 6);
        tuxTextView1.setId(R.id.cz0);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams3.setMarginStart(startMargin);
        layoutParams3.topMargin = titleTopMargin;
        // Rule 17 is RelativeLayout.END_OF, which places the title after the thumbnail.
        layoutParams3.addRule(17, R.id.c81);
        tuxTextView1.setLayoutParams(layoutParams3);
        tuxTextView1.setTextColor(context.getResources().getColor(R.color.p1));
        tuxTextView1.setTuxFont(42);
        relativeLayout.addView(tuxTextView1);

        TuxTextView tuxTextView2 = new TuxTextView(context, null, 0, 6);
        tuxTextView2.setId(R.id.cyz);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams4.setMarginStart(startMargin);
        layoutParams4.topMargin = subtitleTopMargin;
        // Rule 3 is RelativeLayout.BELOW, so the subtitle sits 4 dp under the title and also after
        // the thumbnail.
        layoutParams4.addRule(3, R.id.cz0);
        layoutParams4.addRule(17, R.id.c81);
        tuxTextView2.setLayoutParams(layoutParams4);
        tuxTextView2.setTextColor(context.getResources().getColor(R.color.p7));
        tuxTextView2.setTuxFont(62);
        relativeLayout.addView(tuxTextView2);

        CustomViewBase customViewBase2 = (CustomViewBase) relativeLayout.findViewById(R.id.c81);
        TextView textView1 = (TextView) relativeLayout.findViewById(R.id.cz0);
        TextView textView2 = (TextView) relativeLayout.findViewById(R.id.cyz);
        MediaFolderViewHolder mediaViewHolder2 = new MediaFolderViewHolder(relativeLayout, customViewBase2, textView1, textView2);

        // All rows share this adapter as their click listener; the folder is read back from the
        // tag set in onBindViewHolder.
        relativeLayout.setOnClickListener(this);
        return mediaViewHolder2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MediaFolderViewHolder mediaViewHolder2 = (MediaFolderViewHolder)viewHolder;
        mediaViewHolder2.rootView.setTag(folders.get(position));
        mediaViewHolder2.titleView.setText(folders.get(position).key);
        // The subtitle is the folder's video count plus its image count; for example, 3 videos and
        // 2 images show 5.
        int itemCount = folders.get(position).videos.size() + folders.get(position).images.size();
        mediaViewHolder2.subtitleView.setText(String.valueOf(itemCount));
        // The thumbnail prefers the first video, then the first image; an empty folder starts no
        // load.
        MediaModelWrap mediaModelWrap = folders.get(position).videos.size() > 0 ? folders.get(position).videos.get(0) : (folders.get(position).images.size() > 0 ? folders.get(position).images.get(0) : null);
        if (mediaModelWrap != null) {
            // The thumbnail's fixed width, 72 dp in px, is requested as both width and height; a
            // non-positive width is passed as -1.
            int layoutParamsWidth = mediaViewHolder2.thumbView.getLayoutParams().width > 0 ? mediaViewHolder2.thumbView.getLayoutParams().width : -1;
            ImageLoader.loadUrlConfig(mediaViewHolder2.thumbView, UriFileUtils.parseUri(mediaModelWrap.mediaModel.filePath).toString(), layoutParamsWidth, layoutParamsWidth, Bitmap.Config.ARGB_4444,  -1);
        }
    }

    @Override
    public final void onClick(View view) {
        Object tag = view.getTag();
        // requireNonNull throws a NullPointerException if a row is clicked before it has been
        // bound.
        Objects.requireNonNull(tag, "");
        selectedFolder = (AlbumModel)tag;
        if (listener != null) {
            // A row click reports with the second flag true, while the load reports from
            // MediaPageLoadListener pass false.
            listener.onStateChanged(new AlbumChooseState(selectedFolder, true, mediaTypeFlags, videoFlags, imageFlags, true));
        }
    }
}

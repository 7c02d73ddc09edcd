/*
 * Backs a RecyclerView of clip segments: one row per segment, plus a trailing add row when
 * showAddButton is set. Segment rows show a 48dp thumbnail and a duration label. Local videos get
 * a decoded first frame cached by path, and every other path goes through the image request
 * pipeline. Drag moves swap two entries in segments and are reported to moveListener.
 */
package app.feed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo;
import com.ss.android.vesdklite.utils.VEUtilsLite;
import com.zhiliaoapp.musically.tg.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public final class ClipSegmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
implements ItemMoveCallback{
  /**
   * Receives move and selectable-state callbacks. It may be null, and then those callbacks are
   * dropped.
   */
  public SegmentListener moveListener;
  public boolean showAddButton;

  public final List<com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo> segments;
  /**
   * Maps a file path to its decoded frame. When there is no entry, onBindViewHolder starts a frame
   * extraction.
   */
  public final Map<String, Bitmap> thumbnailCache;

  
  public ClipSegmentAdapter() {
    this(false);
  }

  
  public ClipSegmentAdapter(boolean showAddButton) {
    this.showAddButton = showAddButton;
    segments = new ArrayList<com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo>();
    thumbnailCache = new LinkedHashMap<>();
    // allocated but never stored
    new LinkedHashMap<>();
  }


  @Override
  public final int getItemCount() {
    // The extra row is the add item. Its position equals segments.size(), so getItemViewType gives
    // it 10003.
    if (showAddButton) {
      return segments.size() + 1;
    } else {
      return segments.size();
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Any view type other than 10002 gets a ClipItemViewHolder.
    if (viewType == 10002) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.xh, parent, false);
      Objects.requireNonNull(view, "");
      return new SegmentViewHolder(this, (ViewGroup) view);
    }

    return new ClipItemViewHolder(parent);
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Positions past the list bind the add row, and only when the holder is a ClipItemViewHolder.
    if (position < segments.size()) {
      final VideoSegmentInfo segment = CollectionReadUtils.getOrNull(segments, position);
      if (segment != null && holder instanceof SegmentViewHolder) {
        final SegmentViewHolder viewHolder = (SegmentViewHolder) holder;
        final String path = segment.getFilePath();
        // Local videos get a decoded first frame, everything else goes through the image loader.
        if (UriFileUtils.isLocal(Uri.parse(path)) && !ImageChecks.isImage(path)) {
          // On a cache miss, frame 0 is requested at 48dp square and ThumbnailLoadCallback gets
          // the holder and path. On a hit, the cached bitmap is set at once.
          if (viewHolder.adapter.thumbnailCache.get(path) == null) {
            VEUtilsLite.extractVideoFrames(path,
                          new int[]{ 0 },
                          RoundedDpUtils.toPx(48.0d),
                          RoundedDpUtils.toPx(48.0d),
                          new ThumbnailLoadCallback(viewHolder, path));
          } else {
            viewHolder.imageView.setImageBitmap(viewHolder.adapter.thumbnailCache.get(path));
          }
        } else {
          ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(UriFileUtils.parseUri(path));
          int width = RoundedDpUtils.toPx(48.0d);
          int height = RoundedDpUtils.toPx(48.0d);
          requestBuilder.resizeOptions = new ResizeOptions(width, height);
          ImagePipelineRequest imageRequest = requestBuilder.build();

          ControllerBuilder builder = ControllerFactory.instance.newBuilder();
          builder.oldController = viewHolder.imageView.mDraweeHolder.controller;
          builder.imageRequest = imageRequest;
          ImageController controller = builder.build();
          viewHolder.imageView.setController(controller);

          // The same color is passed for both of the first two arguments.
          Drawable d = ShapeDrawables.createBorderedRect(637534207, 637534207, 0, 0);
          viewHolder.imageView.getHierarchy().setOverlayImage(1, d);
        }

        // The play duration is in ms and is shown with one decimal in the default locale. For
        // example, 2500 becomes "2.5s".
        viewHolder.label.setText(String.format(Locale.getDefault(), "%.1f",
            Arrays.copyOf(new Object[]{ Float.valueOf(segment.getPlayDuration() / 1000.0F) }, 1)) + "s");
        viewHolder.label.setShadowLayer(6.0f, 0.0f, 4.0f,
            viewHolder.itemView.getContext().getResources().getColor(R.color.nr));
        viewHolder.itemView.setOnClickListener(new SegmentItemClickListener(viewHolder));
      }
      return;
    }

    if (holder instanceof ClipItemViewHolder) {
      ((ClipItemViewHolder) holder).bind(0, 0, new LazyInitializer(this, 136));
    }
  }

  @Override
  public final void onItemMoved(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
    // The add row cannot be dragged.
    if (source.getItemViewType() == 10003) {
      return;
    }
    int fromPosition = source.getAdapterPosition();
    int toPosition = target.getAdapterPosition();
    // The two entries are swapped, not shifted. For example, moving 0 to 2 in [A, B, C] gives [C,
    // B, A]. The listener is still told when either position is out of range.
    if (fromPosition < segments.size() && toPosition < segments.size()) {
      VideoSegmentInfo moved = segments.get(fromPosition);
      segments.set(fromPosition, segments.get(toPosition));
      segments.set(toPosition, moved);
      notifyItemMoved(fromPosition, toPosition);
    }
    SegmentListener listener = moveListener;
    if (listener != null) {
      listener.onSegmentMoved(fromPosition, toPosition);
    }
  }

  @Override
  public final int getItemViewType(int position) {
    if (position < segments.size()) {
      return 10002;
    }
    return 10003;
  }

  /**
   * The drag state is passed on as the listener's selectable flag.
   */
  @Override
  public final void setDragEnabled(boolean dragging) {
    SegmentListener listener = moveListener;
    if (listener != null) {
      listener.setSelectable(dragging);
    }
  }
}

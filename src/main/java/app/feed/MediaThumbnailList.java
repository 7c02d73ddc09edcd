/*
 * Contract for a list of wrapped media thumbnails: callers read or replace the items, add or
 * remove one, count them, select all, and register listeners for item changes, selection, data
 * changes and the add action.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.media.model.MediaModelWrap;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface MediaThumbnailList {

    void refresh();

    void clear();

    List<MediaModelWrap> getMediaList();

    void setMediaList(List<MediaModelWrap> mediaList);

    void add(MediaModelWrap mediaModel);

    void remove(MediaModelWrap mediaModel);

    void setMediaThumbnailItemChangeListener(MediaThumbnailItemListener listener);

    void setClickAddListener(Function0<Unit> callback);

    int size();

    void setSelectionListener(Function1<? super MediaThumbnailViewConfig, Unit> callback);

    void selectAll();

    void setDataChangeListener(Function1<? super Integer, Unit> listener);

}

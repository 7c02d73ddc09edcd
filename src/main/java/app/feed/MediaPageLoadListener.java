/*
 * Handles a page of videos or images as it arrives. It first updates the host's paging flag for
 * that type, then wraps the models with their type and files them into folders keyed by parent
 * directory. After that it sets the adapter's type flags, refreshes the rows if the panel is
 * showing and reports the album state. Last, it hands control to the adapter's load listener,
 * which can request the next page.
 */
package app.feed;

import android.view.View;

import com.ss.android.ugc.aweme.creativetool.media.MediaModel;
import com.ss.android.ugc.aweme.creativetool.media.model.MediaModelWrap;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.text.Regex;

/**
 * Sorts each loaded page of media into the folders of the picker adapter and reports
 * the current album state to the adapter's listeners.
 */
public final class MediaPageLoadListener implements MediaLoadListener {
    public MediaAlbumFragment host;

    public MediaPageLoadListener(MediaAlbumFragment host){
        this.host = host;
    }

    @Override
    public final void onMediaLoaded(AlbumMediaType mediaType, boolean hasMore, List<MediaModel> mediaModels2) {
        CreativeToolLog.info(MediaAlbumFragment.mediaAlbumName + ", onMediaPageLoaded, type=" + mediaType + ", success=" + hasMore);

        // Paging of a type stops once one of its pages fails or comes back empty
        switch (mediaType) {
            case VIDEO:
                // A page that arrives after paging of its type has stopped is dropped whole: no
                // folders, no state report and no load callback.
                if (!host.isFirstPage) {
                    return;
                }
                if(hasMore && !mediaModels2.isEmpty()){
                    host.isFirstPage = true;
                } else {
                    host.isFirstPage = false;
                }
                break;
            case IMAGE:
                if (!host.isFirstLoad) {
                    return;
                }
                if(hasMore && !mediaModels2.isEmpty()){
                    host.isFirstLoad = true;
                } else {
                    host.isFirstLoad = false;
                }
                break;
            default:
                break;
        }

        List<MediaModelWrap> mediaList = new ArrayList<>();

        for (MediaModel mediaModel : mediaModels2) {
            mediaList.add(new MediaModelWrap(mediaModel, mediaType));
        }

        MediaPickerAdapter pickerAdapter = host.adapter;
        boolean visible = host.rootView.getVisibility() == View.VISIBLE;
        // arrayList gathers only the folders first seen in this page, and set2 gathers every
        // folder this page added to.
        ArrayList<AlbumModel> arrayList = new ArrayList<>();
        HashSet<AlbumModel> set2 = new HashSet<>();


        // Each item goes into the "all media" folder and into the folder named by its parent directory
        for (MediaModelWrap mediaModelWrap : mediaList) {
            pickerAdapter.allMediaFolder.addMedia(mediaModelWrap);
            String mediaPath = mediaModelWrap.mediaModel.relativePath;
            String separator = File.separator;

            // The path is split on the separator as a regex. A path a/b/c files under b, and a
            // path with no separator gives the empty key.
            List<String> strings = new Regex(separator).split(mediaPath, 0);
            String str = strings.size() >= 2 ? strings.get(strings.size() - 2) : "";
            AlbumModel myFolder = pickerAdapter.folderMap.get(str);

            if (myFolder == null) {
                myFolder = new AlbumModel(str);
                arrayList.add(myFolder);
                pickerAdapter.folderMap.put(str, myFolder);
            }
            myFolder.addMedia(mediaModelWrap);
            set2.add(myFolder);
        }


        switch (mediaType) {
            case VIDEO:
                // mediaTypeFlags collects bit 1 for video and bit 2 for image, so it is 3 once
                // both types have loaded; videoFlags and imageFlags gain only their own bit here.
                pickerAdapter.mediaTypeFlags |= 1;
                pickerAdapter.videoFlags |= 1;
                break;
            case IMAGE:
                pickerAdapter.mediaTypeFlags |= 2;
                pickerAdapter.imageFlags |= 2;
                break;
            default:
                break;
        }

        // New folders go after the existing ones in first-seen order, behind the all-media folder
        // added by the adapter's constructor.
        pickerAdapter.folders.addAll(arrayList);
        // While the panel is hidden the rows are not refreshed; FolderRowLoader.start binds them
        // later.
        if (visible) {
            pickerAdapter.notifyDataSetChanged();
        }

        if (pickerAdapter.listener != null) {
            AlbumModel albumModel = pickerAdapter.selectedFolder;
            // The first report is for the all-media folder with the last flag true, and that
            // folder becomes the selection.
            if (albumModel == null) {
                OnStateChangedListener onStateChangedListener = pickerAdapter.listener;
                AlbumChooseState albumChooseState = new AlbumChooseState(pickerAdapter.allMediaFolder, false, pickerAdapter.mediaTypeFlags, pickerAdapter.videoFlags, pickerAdapter.imageFlags, true);
                onStateChangedListener.onStateChanged(albumChooseState);
                pickerAdapter.selectedFolder = pickerAdapter.allMediaFolder;
            }
            else if (set2.contains(albumModel) || albumModel == pickerAdapter.allMediaFolder) {
                OnStateChangedListener onStateChangedListener2 = pickerAdapter.listener;
                AlbumChooseState albumChooseState2 = new AlbumChooseState(albumModel, false, pickerAdapter.mediaTypeFlags, pickerAdapter.videoFlags, pickerAdapter.imageFlags, false);
                onStateChangedListener2.onStateChanged(albumChooseState2);
            }
        }

        // The callback runs after the folders and state are updated, so a next-page request
        // follows this page's results.
        MediaTypeCallback callback = pickerAdapter.loadListener;
        if (callback != null) {
            callback.onDataLoadFinish(mediaType);
        }
    }
}

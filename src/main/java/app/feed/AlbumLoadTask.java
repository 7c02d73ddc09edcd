/*
 * Loads one page of device images, groups them into albums by parent folder and merges them into
 * the albums the ProfileStateViewModel already holds. call runs the media-store query and wraps
 * each row in a MediaModel. It builds one AlbumEntry per folder plus one holding every item, then
 * merges these by album id with the previous AlbumPhotos. The result is stored on the view model,
 * and the album list and the refreshed selected entry are posted to its LiveData. The optional
 * callback runs last, and its result is returned.
 */
package app.feed;

import android.app.Application;
import android.content.ContentUris;
import android.provider.MediaStore;

import com.google.gson.internal.LinkedTreeMap;
import com.zhiliaoapp.musically.tg.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AlbumLoadTask<V> implements Callable<Object> {
    public ProfileStateViewModel listener;
    /**
     * Row offset of this page; together with limit it sets nextOffset.
     */
    public int offset;
    public int limit;
    public Function0<Unit> callback;

    public AlbumLoadTask(ProfileStateViewModel itemActionListener, int i, int i2, Function0<Unit> function0) {
        this.listener = itemActionListener;
        this.offset = i;
        this.limit = i2;
        this.callback = function0;
    }

    @Override
    public final Object call() {
        int i = this.offset;
        int i2 = this.limit;
        // The selection leaves out GIF, HEIC and HEIF types and zero-byte files; each ? is bound
        // in order to the four arguments.
        Pair pair = new Pair("mime_type not like ? and mime_type not like ? and mime_type not like ? and _size > ?", new String[]{"%gif%", "%image/heic%", "%image/heif%", "0"});
        String str = (String) pair.getFirst();
        Object[] objArr = (Object[]) pair.getSecond();
        Application application = PlayerKitAppContext.application;
        Object result;
        try {
            // Newest first by modification date; any throw is kept as a ResultFailure, so the load
            // goes on with an empty list instead of failing.
            result = MediaQueryUtils.queryImages(application, str, (String[]) objArr, "date_modified DESC", i2, i);
        } catch (Throwable e) {
            result = new ResultFailure(e);
        }
        Throwable error = ResultErrorUtils.getError(result);
        if (error != null) {
            error.getMessage();
        }
        // From here on, a failed query counts as an empty page.
        if (result instanceof ResultFailure) {
            result = null;
        }
        List list = (List) result;
        if (list == null) {
            list = EmptyItemList.INSTANCE;
        }
        // The media store's images become the album's items: the content uri the grid opens, and
        // the path under the storage root whose folder names the album.
        List<MediaModel> items = new ArrayList<>();
        for (Object found : list) {
            com.ss.android.ugc.aweme.creativetool.media.MediaModel image = (com.ss.android.ugc.aweme.creativetool.media.MediaModel) found;
            items.add(new MediaModel(image.mediaId, image.displayName, image.dateAdded, image.mimeType, image.fileSize,
                    UriFileUtils.withTrailingSeparator(image.relativePath) + image.displayName,
                    ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image.mediaId)));
        }
        list = items;
        // Next offset is offset plus limit, and more pages are assumed only when the page came
        // back full: offset 0, limit 50 and 50 rows give nextOffset 50 and hasMore true, while 30
        // rows give hasMore false.
        MediaQueryResult mediaQueryResult = new MediaQueryResult(list, i + i2, list.size() >= i2);
        ProfileStateViewModel itemActionListener = this.listener;
        long selectedId = -1L;
        AlbumPhotos albumPhotos;
        // An empty page yields no albums; the merge below then keeps the earlier albums with
        // hasMore cleared.
        if (mediaQueryResult.items.isEmpty()) {
            EmptyItemList emptyList = EmptyItemList.INSTANCE;
            albumPhotos = new AlbumPhotos(emptyList, mediaQueryResult.totalCount, false);
        } else {
            // The "" key holds every item; the others group items by parent folder name.
            LinkedTreeMap gVar = new LinkedTreeMap();
            LinkedList linkedList = new LinkedList();
            linkedList.addAll(mediaQueryResult.items);
            gVar.put("", linkedList);
            for (MediaModel itemMeta : mediaQueryResult.items) {
                // The folder is the second-to-last path segment: a path split into DCIM, Camera
                // and a.jpg files under Camera. A path with a single segment gets no folder and
                // stays only in the all-items album.
                List<String> segments = itemActionListener.separatorRegex.split(itemMeta.path, 0);
                String folderName = segments.size() >= 2 ? segments.get(segments.size() - 2) : "";
                if (folderName.length() > 0) {
                    LinkedList linkedList2 = (LinkedList) gVar.get(folderName);
                    if (linkedList2 == null) {
                        linkedList2 = new LinkedList();
                        gVar.put(folderName, linkedList2);
                    }
                    linkedList2.add(itemMeta);
                }
            }
            boolean z = mediaQueryResult.hasMore;
            Set entrySet = gVar.entrySet();
            ArrayList arrayList = new ArrayList(gVar.size());
            for (Object obj : entrySet) {
                Map.Entry entry = (Map.Entry) obj;
                Object key = entry.getKey();
                String str2 = (String) key;
                // The all-items key gets id -1 and a name from string resources. Folder albums use
                // the name's hash code as id, and the merge below matches pages by this id.
                long hashCode = str2.length() == 0 ? -1 : (long) str2.hashCode();
                if (str2.length() == 0) {
                    str2 = PlayerKitAppContext.application.getString(R.string.cg1);
                }
                Object value = entry.getValue();
                if (value == null) {
                    value = EmptyItemList.INSTANCE;
                }
                List list2 = (List) value;
                // The cover is the first item, or null when the list is empty.
                Album album = new Album(hashCode, str2, (MediaModel) UrlListUtils.getOrNull(list2, 0), list2.size());
                arrayList.add(new AlbumEntry(album, (List) value, z));
            }
            albumPhotos = new AlbumPhotos((List) arrayList, mediaQueryResult.totalCount, z);
        }
        // Merge the new page into the albums loaded before.
        AlbumPhotos previous = this.listener.photos;
        // On the first load there is nothing to merge, and the new page is used as is.
        if (!previous.albums.isEmpty()) {
            LinkedTreeMap merged = new LinkedTreeMap();
            // LinkedTreeMap iterates in insertion order, so earlier albums keep their order; each
            // of them takes the new page's hasMore.
            for (AlbumEntry albumEntry : previous.albums) {
                albumEntry.hasMore = albumPhotos.hasMore;
                merged.put(albumEntry.info.id, albumEntry);
            }
            for (AlbumEntry albumEntry : albumPhotos.albums) {
                AlbumEntry existing = (AlbumEntry) merged.get(albumEntry.info.id);
                AlbumEntry combined;
                // Same album id: old items come first, then the new ones, and the cover and count
                // are recomputed from the joined list. An album found only in the new page is
                // appended after the earlier ones.
                if (existing != null && !existing.items.isEmpty()) {
                    List<MediaModel> oldItems = existing.items;
                    List<MediaModel> newItems = albumEntry.items;
                    LinkedList<MediaModel> allItems = new LinkedList<>();
                    allItems.addAll(oldItems);
                    allItems.addAll(newItems);
                    Album album = new Album(albumEntry.info.id, albumEntry.info.name, UrlListUtils.first(allItems), allItems.size());
                    boolean hasMore = albumEntry.hasMore;
                    combined = new AlbumEntry(album, allItems, hasMore);
                } else {
                    combined = albumEntry;
                }
                merged.put(albumEntry.info.id, combined);
            }
            List mergedList = UrlListUtils.toList(merged.values());
            int nextOffset = albumPhotos.nextOffset;
            boolean hasMore = albumPhotos.hasMore;
            albumPhotos = new AlbumPhotos(mergedList, nextOffset, hasMore);
        }
        // The next load merges against these stored photos, so they must hold the merged result
        // before the loading flag is cleared.
        this.listener.photos = albumPhotos;
        this.listener.loading.set(false);
        Iterable iterable = albumPhotos.albums;
        Collection infos = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
        for (AlbumEntry albumEntry : (Iterable<AlbumEntry>) iterable) {
            infos.add(albumEntry.info);
        }
        LiveDataUtils.setValue(this.listener.albums, (List) infos);
        // With no selected entry the id stays -1, which matches the all-items album, so that album
        // is posted as the selection.
        AlbumEntry selected = this.listener.albumEntry.getValue();
        if (selected != null) {
            Album selectedInfo = selected.info;
            if (selectedInfo != null) {
                selectedId = selectedInfo.id;
            }
        }
        Iterator<AlbumEntry> iterator = albumPhotos.albums.iterator();
        AlbumEntry match;
        do {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }
            match = iterator.next();
        } while (match.info.id != selectedId);
        // If the selected album is not in the new list, the selection is left as it was.
        if (match != null) {
            LiveDataUtils.setValue(this.listener.albumEntry, match);
        }
        // The callback runs only after all state is stored and posted; its result becomes call's
        // result.
        Function0<Unit> function0 = this.callback;
        if (function0 != null) {
            return function0.invoke();
        }
        return null;
    }
}

/*
 * Paged loader for a source's original music list. `createRequest` builds a request at the saved
 * cursor, and `createTask` calls the music API. `load` saves the new cursor and log data, fills in
 * missing request ids, then reports either a fresh page or the previous items plus the new page.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.LogPbBean;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.profile.music.model.MusicListResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import com.ss.android.ugc.aweme.profile.music.api.MusicApi;

public final class OriginalMusicListLoader extends DataLoader {
  /**
   * Cursor from the latest response, used by every non-refresh request.
   */
  public long cursor;

  /**
   * Log data from the latest response. It also supplies the cache key.
   */
  public LogPbBean logPb;

  public String sourceId;

  public OriginalMusicListLoader(String str, String str2) {
    super(str);
    this.sourceId = str2;
  }

  @Override
  public final TaskExecutor createTask(TimedRequest request) {
    MusicListItem musicListItem = (MusicListItem) request;
    MusicApi musicApi = MusicApiProvider.getMusicApi();
    TaskExecutor fetchOriginalMusicList =
        musicApi.fetchOriginalMusicList(
            musicListItem.tag, musicListItem.musicId, (int) musicListItem.timestamp, 21);
    return fetchOriginalMusicList;
  }

  @Override
  public final void load(TimedRequest request, CursorPagedResponse pagedResponse2) throws InterruptedException {
    List<Music> list;
    List list2;
    MusicListResponse musicListResponse = (MusicListResponse) pagedResponse2;
    // The cursor and log data update before the request type is checked, so even an unhandled type
    // advances them.
    this.cursor = musicListResponse.cursor;
    this.logPb = musicListResponse.logPb;
    String requestId = musicListResponse.getRequestId();
    // An empty request id counts as missing, so nothing is written into the items.
    if (!(requestId.length() > 0)) {
      requestId = null;
    }
    // Items without their own request id take the response's one.
    if (requestId != null && (list = musicListResponse.getDataItem()) != null) {
      for (Music music : list) {
        String requestId2 = music.requestId;
        if (requestId2 == null || requestId2.length() == 0) {
          music.requestId = requestId;
        }
      }
    }
    // The previous items come from the last reported result, or null if nothing has been reported
    // yet.
    Pair pair = getLastResult();
    List list3 = null;
    if ((pair != null ? (DataResult) pair.getFirst() : null) != null) {
      list2 = ((DataResult) pair.getFirst()).items;
    } else {
      list2 = null;
    }
    int i = request.requestType;
    // Type 1 replaces the list with this page, which may be null. Type 2 appends: 21 previous
    // items plus 21 new ones give 42 in that order, with a null list on either side treated as
    // empty.
    if (i == 1) {
      list3 = musicListResponse.musicList;
    } else if (i == 2) {
      List previous = list2;
      if (previous == null) {
        previous = EmptyList.INSTANCE;
      }
      List list4 = musicListResponse.musicList;
      if (list4 == null) {
        list4 = EmptyList.INSTANCE;
      }
      int size = previous.size() + list4.size();
      ArrayList arrayList = new ArrayList(size);
      ArrayList arrayList2 = arrayList;
      arrayList.addAll(previous);
      arrayList2.addAll(list4);
      list3 = arrayList;
    } else {
      // Any other request type returns without notifying listeners.
      return;
    }
    boolean hasMoreData = musicListResponse.hasMoreData();
    // Backoff gets the list from before and after this load, plus the has-more flag.
    updateBackoff(i, list2, list3, hasMoreData);
    List<Music> list5 = list3;
    if (list3 == null) {
      // A null page is reported as an empty list, never as null.
      list5 = EmptyList.INSTANCE;
    }
    notifyResult(
        new DataResult<Music>(
            list5, hasMoreData, false, null, false, 24),
        null,
        false);
  }

  @Override
  public final TimedRequest createRequest(int i) {
    long j;
    // Type 1 restarts from cursor 0. Every other type continues from the saved cursor.
    if (i != 1) {
      j = this.cursor;
    } else {
      j = 0;
    }
    MusicListItem musicListItem =
        new MusicListItem(i, getKey(), this.sourceId, j);
    return musicListItem;
  }

  @Override
  public final String getCacheKey() {
    LogPbBean logPbBean = this.logPb;
    if (logPbBean != null) {
      // The key is null until a response with log data has loaded.
      return logPbBean.imprId;
    }
    return null;
  }
}

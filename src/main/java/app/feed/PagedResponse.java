/*
 * Contract for one page of a feed response: the Aweme list and typed items, the cursors, a
 * has-more flag, the backtrace and the request id. Setters are provided for filling it.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;

import java.util.List;

public interface PagedResponse<K> {

    List<Aweme> getAwemeList();

    List<K> getItems();

    long getCursor();

    long getMaxCursor();

    String getBacktrace();

    boolean isHasMore();

    String getRequestId();

    void setRequestId(String str);

    void setBacktrace(String str);

    void setIsHasMore(Boolean bool);

    void setCursor(long j);

    void setMaxCursor(long j);

    void setItems(List<K> list);

    void setLogPb(LogPbBean logPbBean);
}

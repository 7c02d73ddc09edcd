package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;
import com.ss.android.ugc.aweme.profile.aweme.model.AwemeListResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * Pages one user's profile list. Subclasses build the request for a load type (1 starts over,
 * others continue), the task that fetches it, and say which replies still match; this class keeps
 * the cursors and the items loaded so far, as the pair of the result and its meta.
 */
public abstract class ProfileFeedController {
    /** Items asked for in one page. */
    public static final int PAGE_SIZE = 20;

    public final String userId;
    public final boolean isSelf;
    public long maxCursor;
    public long minCursor;
    public LogPbBean logPb;
    public Pair<DataResult<Object>, DataException> resultPair;
    public int state;

    protected ProfileFeedController(String userId, boolean isSelf) {
        this.userId = userId;
        this.isSelf = isSelf;
    }

    public abstract TaskExecutor createTask(TimedRequest request);

    /** Whether a reply to request still fits the list as it stands. */
    public abstract boolean matchesRequest(Object request);

    public abstract TimedRequest newRequest(int type);

    /** The number of items a request of the load type asks for. */
    public int requestTypeOf(int type) {
        return PAGE_SIZE;
    }

    /** Requests carry the user id as their tag. */
    public String getTag() {
        return userId;
    }

    public Pair<DataResult<Object>, DataException> getCachedResult() {
        return resultPair;
    }

    /** A request can be reused for the next page while it still matches the list. */
    public boolean isReusable(Object request) {
        return matchesRequest(request);
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setResult(DataResult result, DataException meta, boolean z) {
        resultPair = new Pair<>(result, meta);
    }

    /** A type-1 request replaces the items; any other adds the page after them. */
    private void setItems(TimedRequest request, List<?> page, boolean hasMore, boolean z) {
        List<Object> items = new ArrayList<>();
        DataResult<Object> old = resultPair != null ? resultPair.getFirst() : null;
        if (request.requestType != 1 && old != null && old.items != null) {
            items.addAll(old.items);
        }
        if (page != null) {
            items.addAll(page);
        }
        setResult(new DataResult<>(items, hasMore, false, null, false), resultPair != null ? resultPair.getSecond() : null, z);
    }

    public void handleResponse(TimedRequest request, PagedResponse2 response) throws InterruptedException {
        maxCursor = response.cursor;
        setItems(request, response.getDataItem(), response.hasMoreData(), false);
    }

    public void applyResponse(TimedRequest request, AwemeListResponse response, boolean z) throws InterruptedException {
        maxCursor = response.maxCursor;
        minCursor = response.minCursor;
        logPb = response.logPb;
        setItems(request, response.items, response.hasMore == 1, z);
    }

    /** The loaded items that are awemes, or null when nothing is loaded. */
    public List<Aweme> getAwemeItems() {
        DataResult<Object> result = resultPair != null ? resultPair.getFirst() : null;
        if (result == null || result.items == null) {
            return null;
        }
        List<Aweme> awemes = new ArrayList<>();
        for (Object o : result.items) {
            if (o instanceof Aweme) {
                awemes.add((Aweme) o);
            }
        }
        return awemes;
    }

    /** The list loaded so far as a response, or null when nothing is loaded. */
    public AwemeListResponse toResponse() {
        DataResult<Object> result = resultPair != null ? resultPair.getFirst() : null;
        if (result == null) {
            return null;
        }
        AwemeListResponse response = new AwemeListResponse();
        response.items = getAwemeItems();
        response.maxCursor = maxCursor;
        response.minCursor = minCursor;
        response.cursor = maxCursor;
        response.hasMore = result.hasMore ? 1 : 0;
        response.logPb = logPb;
        return response;
    }

    public AwemeListResponse getResponse() {
        return toResponse();
    }

    /** Puts aweme in place of the loaded item of the same id; when none, adds it first if addIfMissing. */
    public void updateAweme(Aweme aweme, boolean addIfMissing) {
        DataResult<Object> result = resultPair != null ? resultPair.getFirst() : null;
        if (result == null || result.items == null) {
            return;
        }
        List<Object> items = new ArrayList<>(result.items);
        for (int i = 0; i < items.size(); i++) {
            Object o = items.get(i);
            if (o instanceof Aweme && aweme.aid != null && aweme.aid.equals(((Aweme) o).aid)) {
                items.set(i, aweme);
                setResult(new DataResult<>(items, result.hasMore, result.hasError, result.cursor, result.isFiltered), resultPair.getSecond(), false);
                return;
            }
        }
        if (addIfMissing) {
            items.add(0, aweme);
            setResult(new DataResult<>(items, result.hasMore, result.hasError, result.cursor, result.isFiltered), resultPair.getSecond(), false);
        }
    }

    /** Drops what was loaded for uid, so the next load starts over. */
    public void clearCache(String uid) {
        if (uid != null && uid.equals(userId)) {
            resultPair = null;
            maxCursor = 0L;
            minCursor = 0L;
            logPb = null;
        }
    }
}

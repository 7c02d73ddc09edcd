package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;
import com.ss.android.ugc.aweme.profile.aweme.model.AwemeListResponse;
import com.ss.android.ugc.aweme.profile.model.User;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * Pages one user's profile list. Subclasses build the request for a load type (1 starts over,
 * others continue), the task that fetches it, and say which replies still match; this class keeps
 * the cursors and the items loaded so far, as the pair of the result and its meta.
 */
public abstract class ProfileFeedController extends DataLoader<TimedRequest<Aweme>, CursorPagedResponse<Aweme>, Aweme, Object> {
    /** Items asked for in one page. */
    public static final int PAGE_SIZE = 20;

    public final String userId;
    public final boolean isSelf;
    public long maxCursor;
    public long minCursor;
    public LogPbBean logPb;

    /** Keyed by the user id: listeners hear results under it. */
    protected ProfileFeedController(String userId, boolean isSelf) {
        super(userId);
        this.userId = userId;
        this.isSelf = isSelf;
    }

    @Override
    public TimedRequest<Aweme> createRequest(int state) {
        return newRequest(state);
    }

    @Override
    public void load(TimedRequest<Aweme> request, CursorPagedResponse<Aweme> response) throws InterruptedException {
        handleResponse(request, response);
    }

    /** The impression id of the last response, null until one carried it. */
    @Override
    public String getCacheKey() {
        return logPb != null ? logPb.imprId : null;
    }

    /** Whether a reply to request still fits the list as it stands: by default, only a request sent at the current maxCursor. */
    public boolean matchesRequest(Object request) {
        return request instanceof TimestampRequest && ((TimestampRequest) request).timestamp == maxCursor;
    }

    /** By default pages by the max cursor; type 1 starts over from the first page. */
    public TimedRequest newRequest(int type) {
        long cursor = type != 1 ? maxCursor : 0L;
        return new TimestampRequest(type, userId, cursor, requestTypeOf(type));
    }

    /** The number of items a request of the load type asks for. */
    public int requestTypeOf(int type) {
        return PAGE_SIZE;
    }

    /** Requests carry the user id as their tag. */
    public String getTag() {
        return userId;
    }

    public Pair<DataResult<Object>, DataException> getCachedResult() {
        return getLastResult();
    }

    /** A request can be reused for the next page while it still matches the list. */
    public boolean isReusable(Object request) {
        return matchesRequest(request);
    }

    /** Keeps the result and tells the listeners. */
    public void setResult(DataResult result, DataException meta, boolean z) {
        notifyResult(result, meta, z);
    }

    /** A type-1 request replaces the items; any other adds the page after them. */
    private void setItems(TimedRequest request, List<?> page, boolean hasMore, boolean z) {
        List<Object> items = new ArrayList<>();
        DataResult<Object> old = getLastResult() != null ? getLastResult().getFirst() : null;
        if (request.requestType != 1 && old != null && old.items != null) {
            items.addAll(old.items);
        }
        if (page != null) {
            items.addAll(page);
        }
        setResult(new DataResult<>(items, hasMore, false, null, false), getLastResult() != null ? getLastResult().getSecond() : null, z);
    }

    public void handleResponse(TimedRequest request, CursorPagedResponse response) throws InterruptedException {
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
        DataResult<Object> result = getLastResult() != null ? getLastResult().getFirst() : null;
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
        DataResult<Object> result = getLastResult() != null ? getLastResult().getFirst() : null;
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
        DataResult<Object> result = getLastResult() != null ? getLastResult().getFirst() : null;
        if (result == null || result.items == null) {
            return;
        }
        List<Object> items = new ArrayList<>(result.items);
        for (int i = 0; i < items.size(); i++) {
            Object o = items.get(i);
            if (o instanceof Aweme && aweme.aid != null && aweme.aid.equals(((Aweme) o).aid)) {
                items.set(i, aweme);
                setResult(new DataResult<>(items, result.hasMore, result.hasError, result.cursor, result.isFiltered), getLastResult().getSecond(), false);
                return;
            }
        }
        if (addIfMissing) {
            items.add(0, aweme);
            setResult(new DataResult<>(items, result.hasMore, result.hasError, result.cursor, result.isFiltered), getLastResult().getSecond(), false);
        }
    }

    /** The signed-in user's profile changed: loaded items that user wrote get the new user as author. */
    public void updateUser(User user) {
        DataResult<Object> result = getLastResult() != null ? getLastResult().getFirst() : null;
        if (user == null || result == null || result.items == null) {
            return;
        }
        for (Object o : result.items) {
            if (o instanceof Aweme && ((Aweme) o).author != null && TextUtils.equals(((Aweme) o).author.getUid(), user.getUid())) {
                ((Aweme) o).author = user;
            }
        }
    }

    /** Drops what was loaded for uid, so the next load starts over. */
    public void clearCache(String uid) {
        if (uid != null && uid.equals(userId)) {
            setLastResult(null);
            maxCursor = 0L;
            minCursor = 0L;
            logPb = null;
        }
    }
}

package app.feed;

import java.util.List;

/** Turns an update-request batch into the RequestHandle that runs it. */
public final class RequestDispatcher {

    public static RequestHandle dispatch(List<RequestItem> items) {
        return new RequestHandle(items);
    }
}

/*
 * Contract for fetching a popup by code and params and for reporting a named event, both returned
 * as TaskExecutor results.
 */
package app.feed;

import java.util.Map;

import kotlin.Unit;

public interface PopupRepository {
    TaskExecutor<UniversalPopupResponse> fetchPopup(int code, Map<String, String> params);

    TaskExecutor<Unit> reportEvent(String name, int code, Map<String, String> params);
}

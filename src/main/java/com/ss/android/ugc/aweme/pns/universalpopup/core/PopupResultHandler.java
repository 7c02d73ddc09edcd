/*
 * Handles the reply to a universal-popup request. On failure it reports the error message, cancels
 * the request callback and logs a numeric error code. On success it logs the first popup's
 * business and then takes one of two paths. In sub-page mode, or when no popups came back, it
 * caches the popups or cancels. Otherwise it clears the shared pending flag and shows the popups,
 * either directly through the manager or by handing a PopupShowTask to the request callback so the
 * callback decides when to show them.
 */
package com.ss.android.ugc.aweme.pns.universalpopup.core;

import app.feed.NumberParser;
import app.feed.CollectionReadUtils;
import app.feed.PopupActionListener;
import app.feed.PnsPopupEventLogger;
import app.feed.PopupManagerProvider;
import app.feed.PopupRepository;
import app.feed.PopupRequestCallback;
import app.feed.PopupShowTask;
import app.feed.TaskContinuation;
import app.feed.TaskExecutor;
import app.feed.UniversalPopup;
import app.feed.UniversalPopupResponse;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PopupResultHandler implements TaskContinuation<UniversalPopupResponse, Object> {
    public final UniversalPopupManager2 manager;
    /**
     * Receives the failure message, or an empty string when the error has no message; may be null.
     */
    public final Function1 errorHandler;
    /**
     * Optional: gets onCancel when nothing will be shown, or onRequest with the popup's tracking
     * map when something can be shown.
     */
    public final PopupRequestCallback requestCallback;
    public final String apiPath;
    /**
     * When true, successful popups are only cached in the manager's static responseResults and
     * never shown from here.
     */
    public final boolean isSubPage;
    public final int scene;
    public final Context context;
    public final PopupActionListener listener;
    public final PopupRepository repository;

    public PopupResultHandler(Function1 function1, PopupRequestCallback requestCallback, String str, boolean z, UniversalPopupManager2 universalPopupManager2, int i, Context context, PopupActionListener popupActionListener, PopupRepository popupRepository) {
        this.errorHandler = function1;
        this.requestCallback = requestCallback;
        this.apiPath = str;
        this.isSubPage = z;
        this.manager = universalPopupManager2;
        this.scene = i;
        this.context = context;
        this.listener = popupActionListener;
        this.repository = popupRepository;
    }

    @Override
    public final Object then(TaskExecutor<UniversalPopupResponse> taskExecutor) {
        // Error code sent to the logger: stays -1 unless the failure message parses as an integer,
        // so a message of "1005" logs 1005 and an unparsable or missing message logs -1.
        int i = -1;
        if (taskExecutor.isFaulted()) {
            Function1 function1 = errorHandler;
            if (function1 != null) {
                String error = taskExecutor.getError().getMessage();
                if (error == null) {
                    error = "";
                }
                function1.invoke(error);
            }
            PopupRequestCallback requestCallback = this.requestCallback;
            if (requestCallback != null) {
                requestCallback.onCancel();
            }
            PopupManagerProvider.getDefaultManager();
            String error2 = taskExecutor.getError().getMessage();
            if (error2 != null) {
                Integer itemOrNull = NumberParser.parse(error2);
                if (itemOrNull != null) {
                    i = itemOrNull.intValue();
                }
            }
            PnsPopupEventLogger.logApiResponse(this.apiPath, i, "null");
            return null;
        }
        PopupManagerProvider.getDefaultManager();
        UniversalPopup universalPopup = CollectionReadUtils.get(taskExecutor.getResult().popups, 0);
        // A successful reply always logs code 0; the business field comes from the first popup, or
        // null when the list is empty.
        PnsPopupEventLogger.logApiResponse(this.apiPath, 0, universalPopup == null ? null : universalPopup.business);
        if (this.isSubPage) {
            CharSequence mscConfig = taskExecutor.getResult().mscConfig;
            if (mscConfig != null) {
                mscConfig.length();
            }
            // Keyed by popupId, so a later popup with the same id replaces an earlier one in the
            // shared static map.
            for (UniversalPopup universalPopup2 : taskExecutor.getResult().popups) {
                UniversalPopupManager2.responseResults.put(universalPopup2.popupId, universalPopup2);
            }
        }
        // An empty popup list and sub-page mode end the same way: the callback is cancelled and
        // null is returned.
        if (taskExecutor.getResult().popups.isEmpty() || this.isSubPage) {
            PopupRequestCallback requestCallback2 = this.requestCallback;
            if (requestCallback2 != null) {
                requestCallback2.onCancel();
            }
        } else {
            // Cleared before showing, so code watching the manager's pending flag sees that this
            // request has produced popups.
            UniversalPopupManager2.pendingFlag.setValue(Boolean.FALSE);
            if (this.requestCallback != null) {
                Map map = new LinkedHashMap<>();
                UniversalPopupResponse result = taskExecutor.getResult();
                if (result != null) {
                    List<UniversalPopup> list = result.popups;
                    if (list != null) {
                        // This branch is only reached when popups is non-empty, so index 0 exists.
                        UniversalPopup universalPopup3 = list.get(0);
                        if (universalPopup3 != null) {
                            // The id joins business and policy version with an underscore; for
                            // example, business privacy and version 3 give privacy_3.
                            map.put("content_popup_id", universalPopup3.business + '_' + universalPopup3.policyVersion);
                            map.put("business", universalPopup3.business);
                            map.put("style", universalPopup3.style);
                            Map<String, String> map2 = universalPopup3.extra;
                            if (map2 != null) {
                                // Added last, so any key in extra with the same name overrides
                                // content_popup_id, business or style.
                                map.putAll(map2);
                            }
                        }
                    }
                }
                // The PopupShowTask carries everything showPopups needs, so the callback can run
                // the show later instead of it happening here.
                this.requestCallback.onRequest(map, new PopupShowTask(this.manager, scene, taskExecutor, context, listener, repository));
                if (Unit.INSTANCE == null) {
                    this.manager.showPopups(this.scene, taskExecutor.getResult(), this.context, this.listener, this.repository);
                }
            } else {
                // With no callback, the popups are shown straight away.
                this.manager.showPopups(this.scene, taskExecutor.getResult(), this.context, this.listener, this.repository);
            }
            return Unit.INSTANCE;
        }
        return null;
    }
}

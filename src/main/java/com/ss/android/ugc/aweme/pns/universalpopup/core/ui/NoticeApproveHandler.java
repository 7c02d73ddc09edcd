/*
 * Completion step for the notice-approve request. It logs the request's outcome under a fixed
 * path. Only on success does it pass each of the action's customized action strings to the
 * controller's listener as a URL. Failure returns null; success returns Unit.
 */
package com.ss.android.ugc.aweme.pns.universalpopup.core.ui;

import common.NoticeController;
import app.feed.NumberParser;
import app.feed.PopupActionListener;
import app.feed.PnsPopupEventLogger;
import app.feed.TaskContinuation;
import app.feed.TaskExecutor;
import app.feed.UniversalPopupAction;

import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;

public final class NoticeApproveHandler implements TaskContinuation {
    public final NoticeController controller;
    public final UniversalPopupAction action;
    public final Map params;

    public NoticeApproveHandler(NoticeController noticeController, UniversalPopupAction universalPopupAction, Map map) {
        controller = noticeController;
        action = universalPopupAction;
        params = map;
    }

    @Override
    public final Object then(TaskExecutor taskExecutor) {
        NoticeController controller2 = controller;
        UniversalPopupAction action2 = action;
        // Logged when the call fails and its message does not parse as an integer, or when the
        // message is null.
        int i = -1;
        if (taskExecutor.isFaulted()) {
            String error = taskExecutor.getError().getMessage();
            if (error != null) {
                Integer itemOrNull = NumberParser.parse(error);
                if (itemOrNull != null) {
                    i = itemOrNull.intValue();
                }
            }
            PnsPopupEventLogger.logApiResponse("/policy/notice/approve/", i, "null");
            return null;
        }
        PnsPopupEventLogger.logApiResponse("/policy/notice/approve/", 0, "null");
        // Each string goes to onUrl in list order; the listener is read again for each entry, and
        // entries are skipped while it is null.
        Iterator it = action2.customizedActions.iterator();
        while (it.hasNext()) {
            String it2 = (String) it.next();
            PopupActionListener popupActionListener = controller2.listener;
            if (popupActionListener != null) {
                popupActionListener.onUrl(it2);
            }
        }
        return Unit.INSTANCE;
    }
}

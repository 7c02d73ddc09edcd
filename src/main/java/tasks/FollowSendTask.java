package tasks;

import app.feed.AppLogEventTracker;
import app.feed.FollowParams;
import app.feed.RecActionType;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Logs a recommended-user event on the event executor. Index 22: eventName with the card's
 * params. A FollowParams holds the scene ("card", "popup") in enterFrom, the page in previousPage
 * and the way in (click, share_link) in source.
 */
public class FollowSendTask implements Callable<Unit> {
    public final FollowParams params;
    public final RecActionType action;
    public final String eventName;
    public final int index;

    public FollowSendTask(FollowParams params, RecActionType action, String eventName, int index) {
        this.params = params;
        this.action = action;
        this.eventName = eventName;
        this.index = index;
    }

    @Override
    public final Unit call() {
        if (index == 22) {
            Map<String, String> event = new HashMap<>();
            event.put("to_user_id", params.user.getUid());
            event.put("enter_from", params.previousPage);
            event.put("enter_method", params.source);
            event.put("is_rec", "1");
            event.put("rec_scene_type", params.enterFrom);
            event.put("rec_action_type", action.value);
            putIfSet(event, "rec_type", params.recType);
            putIfSet(event, "relation_type", params.relationType);
            putIfSet(event, "req_id", params.reqId);
            putIfSet(event, "group_id", params.groupId);
            event.putAll(params.extraParamsMap);
            AppLogEventTracker.logMap(eventName, event);
        }
        return Unit.INSTANCE;
    }

    private static void putIfSet(Map<String, String> event, String key, String value) {
        if (value != null) {
            event.put(key, value);
        }
    }
}

/*
 * Answers x.notice with three actions on the notice count session. "get" reads a count, "clear"
 * clears groups, and "notice" writes the counts for group 99 and group 101 and posts update
 * notices. The group param defaults to -1001, which works as the "no group given" sentinel and
 * yields 401. A group of -100 selects the aggregate case, and an unmatched action gets 400.
 */
package app.feed;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public final class NoticeMethod extends BaseBridgeMethod2 {
    public final String name = "x.notice";

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public void handle(MapReader bridgeParams, MapListener resultCallback, BridgeRuntime bridgeScope) {
        String string = ParamUtils.getString(bridgeParams, "action", "");
        // The hash only narrows the candidates and equals confirms, so a string whose hash
        // collides still falls through to the 400 reply.
        int hashCode = string.hashCode();
        if (hashCode != -1039690024) {
            if (hashCode != 102230) {
                if (hashCode == 94746189 && string.equals("clear")) {
                    int i = ParamUtils.getInt(bridgeParams, "group", -1001);
                    // With -100, clear clears group 36 with jump type Normal. Any other explicit
                    // group is cleared with AfterClick.
                    if (i != -100) {
                        if (i != -1001) {
                            NoticeCountManagerHolder.getSession().clearGroups(i, NotificationJumpType.AfterClick, true);
                            sendResult(resultCallback, new LinkedHashMap(), "");
                            return;
                        }
                        StringBuilder sb = new StringBuilder();
                        sb.append("type not empty (method = ");
                        sb.append(getName());
                        sb.append("; action = ");
                        sb.append(string);
                        sb.append(')');
                        sendResponse(resultCallback, 401, sb.toString(), new LinkedHashMap());
                        return;
                    }
                    NoticeCountManagerHolder.getSession().clearGroups(36, NotificationJumpType.Normal, true);
                    sendResult(resultCallback, new LinkedHashMap(), "");
                    return;
                }
            } else if (string.equals("get")) {
                int i2 = ParamUtils.getInt(bridgeParams, "group", -1001);
                // With -100, get sums the counts of every group NoticeManager lists as showing
                // numbers, passing a copy of the int array to getTotalCount.
                if (i2 == -100) {
                    int[] intArray = UrlListUtils.toIntArray((Collection) NoticeManager.getShowNumGroups());
                    int totalCount = NoticeCountManagerHolder.getSession().getTotalCount(Arrays.copyOf(intArray, intArray.length));
                    Map linkedHashMap = new LinkedHashMap();
                    linkedHashMap.put("count", Integer.valueOf(totalCount));
                    sendResult(resultCallback, linkedHashMap, "");
                    return;
                } else if (i2 != -1001) {
                    // Any other explicit group returns that group's own count as {count: n}.
                    int groupCount = NoticeCountManagerHolder.getSession().getGroupCount(i2);
                    Map linkedHashMap2 = new LinkedHashMap();
                    linkedHashMap2.put("count", Integer.valueOf(groupCount));
                    sendResult(resultCallback, linkedHashMap2, "");
                    return;
                } else {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("type not empty (method = ");
                    sb2.append(getName());
                    sb2.append("; action = ");
                    sb2.append(string);
                    sb2.append(')');
                    sendResponse(resultCallback, 401, sb2.toString(), new LinkedHashMap());
                    return;
                }
            }
        } else if (string.equals("notice")) {
            int i3 = ParamUtils.getInt(bridgeParams, "group", -1001);
            int i4 = ParamUtils.getInt(bridgeParams, "count", -1001);
            // show_dot becomes 1 or 0 and is stored as the count of group 101, so the dot is kept
            // as a count.
            int i5 = !ParamUtils.getBoolean(bridgeParams, "show_dot", false) ? 0 : 1;
            // Only group 99 changes anything. Any other group, or no group, is acknowledged with
            // an empty success map.
            if (i3 == 99) {
                // A value is written and an update posted only when it differs from the stored
                // value, so repeating the same call posts nothing.
                if (i5 != NoticeCountManagerHolder.getSession().getTotalCount(new int[]{101})) {
                    NoticeCountManagerHolder.getSession().getGroupCounts().put(101, i5);
                    NoticeCountManagerHolder.getSession();
                    NoticeCountManager.postUpdateNotice(false, 101);
                }
                int totalCount2 = NoticeCountManagerHolder.getSession().getTotalCount(new int[]{99});
                // A negative count, including the -1001 default when count is absent, leaves group
                // 99 alone. For example, count 4 over a stored 2 writes 4 and posts, while count 2
                // does nothing.
                if (i4 >= 0 && i4 != totalCount2) {
                    NoticeCountManagerHolder.getSession().getGroupCounts().put(99, i4);
                    NoticeCountManagerHolder.getSession();
                    NoticeCountManager.postUpdateNotice(false, 99);
                }
            }
            sendResult(resultCallback, new LinkedHashMap(), "");
            return;
        }
        // Reached for unknown actions and for strings whose hash matched but whose equals check
        // failed.
        StringBuilder sb3 = new StringBuilder();
        sb3.append("action not support (method = ");
        sb3.append(getName());
        sb3.append("; action = ");
        sb3.append(string);
        sb3.append(')');
        sendResponse(resultCallback, 400, sb3.toString(), new LinkedHashMap());
    }
}

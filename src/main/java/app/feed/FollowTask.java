/*
 * Builds follow request parameters from positional arguments and runs a FollowCallable on the IO
 * thread pool. The params map is cleared on each request, then filled in order: user_id, an
 * optional sec_user_id, type, every entry of an extra map, and, when two settings are enabled,
 * fields from a FollowSourceParams. A failure to schedule is not thrown but posted to the handler.
 */
package app.feed;

import lambdas.FollowCallable;

import android.os.Message;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.profile.model.FollowStatus;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class FollowTask extends FeedHolderBase<FollowStatus> {
    /**
     * Rebuilt on each sendRequest, so it holds only the latest request's parameters, in the order
     * they were put.
     */
    public Map<String, String> params = new LinkedHashMap<>();

    public FollowTask() {
        LazyFactory.lazy(StringTable.get(734));
    }

    @Override
    public final boolean sendRequest(Object... objArr) {
        // Arguments are positional: 0 user id (required), 1 sec_user_id, 2 type as an Integer, 5
        // FollowSourceParams, 6 an extra HashMap. Index 6 is read unconditionally, so at least seven
        // arguments are needed.
        if (super.sendRequest(Arrays.copyOf(objArr, objArr.length))) {
            Object obj = objArr[0];
            String str = "";
            Objects.requireNonNull(obj, "");
            String str2 = (String) obj;
            Object obj1 = objArr[1];
            String str4 = (String) (!(obj1 instanceof String) ? null : obj1);
            Object obj2 = objArr[2];
            // A non-Integer type becomes the string "null", because String.valueOf gets a null
            // Object; an Integer 1 gives "1".
            String valueOf = String.valueOf(!(obj2 instanceof Integer) ? null : obj2);
            Object obj6 = objArr[6];
            HashMap hashMap = (HashMap) (!(obj6 instanceof HashMap) ? null : obj6);
            this.params.clear();
            this.params.put("user_id", str2);
            // sec_user_id is added only when it is a non-empty String.
            if (!TextUtils.isEmpty(str4)) {
                this.params.put("sec_user_id", str4);
            }
            this.params.put("type", valueOf);
            // Extra entries are put after user_id, sec_user_id and type, so an extra key with the
            // same name replaces those values.
            if (hashMap != null) {
                for (Object obj3 : hashMap.keySet()) {
                    ((Map) this.params).put(obj3, hashMap.get(obj3));
                }
            }
            // When this setting is on, from, rec_type and item_id come from the
            // FollowSourceParams; a null enterFrom or groupId becomes an empty string. They are
            // put after the extra map, so they win on key clashes.
            if (FollowSourceSetting.isEnabled()) {
                Object obj4 = objArr[5];
                FollowSourceParams followParams2 = (FollowSourceParams) (!(obj4 instanceof FollowSourceParams) ? null : obj4);
                if (followParams2 != null) {
                    this.params.put("from", String.valueOf(followParams2.position));
                    Map<String, String> map = this.params;
                    String str6 = followParams2.enterFrom;
                    map.put("rec_type", str6 == null ? "" : str6);
                    Map<String, String> map2 = this.params;
                    String str7 = followParams2.groupId;
                    map2.put("item_id", str7 != null ? str7 : str);
                }
            }
            // from_page is added only when the FollowSourceParams and its requestId are both
            // non-null.
            if (FollowPageSetting.isEnabled()) {
                Object obj5 = objArr[5];
                FollowSourceParams followParams22 = (FollowSourceParams) (!(obj5 instanceof FollowSourceParams) ? null : obj5);
                if (followParams22 != null && followParams22.requestId != null) {
                    this.params.put("from_page", followParams22.requestId);
                }
            }
            try {
                TaskExecutor.call(new FollowCallable(this, str2, str4, 13), ThreadPools.io(), null);
                return true;
            } catch (Throwable th) {
                Message obtainMessage = this.handler.obtainMessage(0);
                obtainMessage.obj = new IllegalArgumentException(th);
                this.handler.sendMessage(obtainMessage);
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public final boolean checkParams(Object... objArr) {
        // Accepts any arguments; the checks happen in sendRequest through its casts and indexing.
        return true;
    }
}

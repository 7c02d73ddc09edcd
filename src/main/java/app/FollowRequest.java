package app;

import java.util.LinkedHashMap;
import java.util.Map;

/** The parameters of a follow-status query (user_id, sec_user_id, ...). */
public final class FollowRequest {
    public final Map<String, String> params = new LinkedHashMap<>();

    public FollowRequest(Map<String, String> params) {
        if (params != null) {
            this.params.putAll(params);
        }
    }
}

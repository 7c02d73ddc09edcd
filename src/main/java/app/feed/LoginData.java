package app.feed;

import com.ss.android.ugc.aweme.profile.model.User;

import org.json.JSONObject;

/**
 * The answer to a login request: the user it signed in, and the raw response, whose "data" object
 * carries the details of a failure.
 */
public final class LoginData {
    public User user;
    public JSONObject json;
}

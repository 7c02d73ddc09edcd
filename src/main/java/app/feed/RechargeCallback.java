package app.feed;

import org.json.JSONException;

/** Hears how a recharge ended. */
public interface RechargeCallback {
    void onSuccess() throws JSONException;

    void onFailure() throws JSONException;
}

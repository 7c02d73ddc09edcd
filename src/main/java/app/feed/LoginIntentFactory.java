package app.feed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ss.android.ugc.aweme.account.login.v2.ui.LoginActionFlowActivity;

/**
 * Opens the account flow in its login scene; the flow picks its first page itself unless the
 * extras name one.
 */
public final class LoginIntentFactory {
    private LoginIntentFactory() {
    }

    public static Intent create(Context context, Bundle extras) {
        return new Intent(context, LoginActionFlowActivity.class)
                .putExtra("current_scene", CacheKey.LOGIN.value)
                .putExtras(extras);
    }
}

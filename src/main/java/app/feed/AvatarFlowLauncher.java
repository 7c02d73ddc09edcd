/*
 * Opens the avatar flow screen with the given mode, after recording stage 3 with
 * AvatarFlowTracker.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;

import com.ss.android.ugc.aweme.profile.edit.AvatarFlowActivity;

public final class AvatarFlowLauncher {
    public static final void launch(FragmentActivity hostActivity, int i) {
        AvatarFlowTracker.setStage(3);
        ContextWrapper context = hostActivity;
        // A missing, finishing or destroyed activity falls back to the application context; the
        // intent flag below is added only for that fallback.
        if (hostActivity == null || hostActivity.isFinishing() || hostActivity.isDestroyed()) {
            context = PlayerKitAppContext.application;
        }
        Intent intent = new Intent(context, AvatarFlowActivity.class);
        if (context instanceof Application) {
            intent.addFlags(268435456);
        }
        intent.putExtra("mode", i);
        context.startActivity(intent);
    }
}

package app.feed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.Arrays;
import java.util.List;

/** App icon badge on MIUI launchers, set through the launcher's message-update broadcast. */
public final class XiaomiBadgeProvider implements BadgeLauncher {
    @Override
    public void applyBadge(Context context, ComponentName componentName, int badgeCount) throws BadgeException {
        Intent intent = new Intent("android.intent.action.APPLICATION_MESSAGE_UPDATE");
        intent.putExtra("android.intent.extra.update_application_component_name",
                componentName.getPackageName() + "/" + componentName.getClassName());
        intent.putExtra("android.intent.extra.update_application_message_text",
                badgeCount == 0 ? "" : String.valueOf(badgeCount));
        context.sendBroadcast(intent);
    }

    @Override
    public List<String> getLauncherPackages() {
        return Arrays.asList("com.miui.miuilite", "com.miui.home", "com.miui.miuihome", "com.miui.miuihome2",
                "com.miui.mihome", "com.miui.mihome2", "com.i.miui.launcher");
    }
}

/*
 * Passes the loader's context and config map to the TTNet depend's L method. Then it broadcasts
 * the sync action, which ConfigSyncReceiver answers by scheduling a refresh.
 */
package app.feed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bytedance.ttnet.TTNetInit;

import java.util.Map;

public final class ConfigSyncTask extends BaseTask {

    public ServerConfigLoader manager;
    public Map config;

    public ConfigSyncTask(ServerConfigLoader manager, Map config) {
        super((byte) 0);
        this.manager = manager;
        this.config = config;
    }

    @Override
    public final void run() {
        TTNetInit.getTTNetDepend().L(this.manager.context, this.config);
        Intent intent = new Intent("com.bytedance.ttnet.config.appconfig.SYNC_MAIN_PROCESS_CONFIG");
        String pkgName = ServerConfigLoader.syncPackage;
        // With a non-empty syncPackage the broadcast is limited to that package. Otherwise the
        // intent has no package set and reaches any matching receiver.
        boolean hasPackageName = !TextUtils.isEmpty(pkgName) ? true : false;
        if (hasPackageName) {
            String syncPackage = ServerConfigLoader.syncPackage;
            intent.setPackage(syncPackage);
        }
        Context context = this.manager.context;
        context.sendBroadcast(intent);
    }
}

package app.feed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * The connection a push message is delivered through when it is bound to the message service
 * instead of started (background starts are restricted from API 26). The service receives the
 * message intent in onBind, so once it is connected the binding is dropped again.
 */
public final class ServiceConnectionImpl implements ServiceConnection {
    public final Context context;

    public ServiceConnectionImpl(Context context) {
        this.context = context;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        try {
            context.unbindService(this);
        } catch (IllegalArgumentException e) {
            // already unbound
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // The binding holds nothing once the message is delivered.
    }
}

/*
 * ServiceConnection that puts each connected IBinder on a blocking queue, so another thread can
 * wait for it. Disconnection leaves both the queue and the bound flag unchanged.
 */
package app.feed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public final class BinderConnection
        implements ServiceConnection
{
    public boolean bound;
    public final BlockingQueue binders = new LinkedBlockingQueue();

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        binders.add(binder);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
    }
}

/*
 * Builds an InstallReferrerClient, stores it in InstallReferrerHelper.referrerClient, and starts
 * the connection. The InstallReferrerListener it passes carries this task's callback.
 */
package app.feed;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerClient;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InstallReferrerConnectTask<V> implements Callable<Unit> {
    public Context context;
    public final InstallReferrerCallback callback;

    public InstallReferrerConnectTask(Context ctx, InstallReferrerCallback cb) {
        this.context = ctx;
        this.callback = cb;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        InstallReferrerClient.Builder builder = InstallReferrerClient.newBuilder(this.context);
        InstallReferrerClient client = builder.build();
        // The client is stored before connecting because InstallReferrerReadTask reads and ends
        // the connection through this shared field, not through a passed reference.
        InstallReferrerHelper.referrerClient = client;
        InstallReferrerListener listener = new InstallReferrerListener(this);
        client.startConnection(listener);
        return Unit.INSTANCE;
    }
}

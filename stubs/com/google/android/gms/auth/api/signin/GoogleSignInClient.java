// Stand-in for Google Play services' GoogleSignInClient. It signs nobody in.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.feed.ApiCallResult;
import app.feed.ApiClient;
import app.feed.Client;
import app.feed.HasStatus;
import app.feed.OnConnectionFailedListener;

import com.google.android.gms.common.api.Status;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public class GoogleSignInClient {
    private final Context applicationContext;
    public final GoogleSignInOptions options;
    private final ApiClient apiClient = new UnavailableApiClient();

    public GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.applicationContext = context.getApplicationContext();
        this.options = options;
    }

    public final Context getApplicationContext() {
        return applicationContext;
    }

    /** A client that never connects: every call it is given fails with API_NOT_CONNECTED (17). */
    public final ApiClient asGoogleApiClient() {
        return apiClient;
    }

    /**
     * The sign-in implementation in use: 2, Play services missing and no fallback, since neither
     * exists here (3 would be the local fallback, 4 Play services).
     */
    public final int LB() {
        return 2;
    }

    private static final class UnavailableApiClient extends ApiClient {
        @Override
        public void connect() {}

        @Override
        public void disconnect() {}

        @Override
        public boolean isConnected() {
            return false;
        }

        @Override
        public void addListener(FragmentActivity listener) {}

        @Override
        public void registerConnectionFailedListener(OnConnectionFailedListener listener) {}

        @Override
        public void unregisterConnectionFailedListener(OnConnectionFailedListener listener) {}

        @Override
        public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {}

        @Override
        public <A extends Client, T extends ApiCallResult<? extends HasStatus, A>> T enqueue(T task) {
            task.setFailedStatus(new Status(17));
            return task;
        }
    }
}

/*
 * An Android service that creates an AccountAuthenticator in onCreate and returns its binder from
 * onBind. Before that, onCreate may start the local push check.
 */
package com.ss.android.ugc.aweme.push.account;

import app.feed.AccountAuthenticator;
import app.feed.PlayerKitAppContext;
import app.feed.AudioSessionState;
import app.feed.LocalPushCheckScheduler;
import app.feed.MainProcessUtils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AuthenticatorService extends Service {
    public AccountAuthenticator authenticator;

    @Override
    public IBinder onBind(Intent intent) {
        // authenticator is assigned in onCreate, which Android runs before onBind, so it is set
        // here.
        IBinder iBinder = authenticator.getIBinder();
        return iBinder;
    }


    @Override
    public void onCreate() {
        // Schedules the local push check when push is on, AudioSessionState.isActive() holds, and
        // AudioSessionState.reported is still false.
        if (AudioSessionState.checkPushStatus(PlayerKitAppContext.application) && AudioSessionState.isActive() && !AudioSessionState.reported) {
            LocalPushCheckScheduler.startCheck();
        }
        // A new authenticator is made for each service creation and given this service as its
        // argument.
        authenticator = new AccountAuthenticator(this);
    }
}

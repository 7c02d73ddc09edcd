/*
 * A push handler that passes each incoming message, together with its context and batch id, to
 * MessageProcessor.process. On creation it may start the local push check before the base handler
 * runs its own onCreate.
 */
package com.ss.android.ugc.aweme.push.di.ies;

import app.feed.PlayerKitAppContext;
import app.feed.AudioSessionState;
import app.feed.BasePushHandler;
import app.feed.LocalPushCheckScheduler;
import app.feed.MessageProcessor;

import android.content.Context;

public class MessageHandler extends BasePushHandler {

    @Override
    public final void handleMessage(Context context, String message, int batchId) {
        // The message string is handed over unchanged; no parsing or filtering happens here.
        MessageProcessor.process(context, message, batchId);
    }


    @Override
    public void onCreate() {
        // This check runs before super.onCreate, under the same push-status and MainProcessUtils
        // conditions as the account services.
        if (AudioSessionState.checkPushStatus(PlayerKitAppContext.application) && AudioSessionState.isActive() && !AudioSessionState.reported) {
            LocalPushCheckScheduler.startCheck();
        }
        super.onCreate();
    }
}

package com.ss.android.ugc.aweme.common.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.feed.LambdaDispatch;

/**
 * Receives CONNECTIVITY_CHANGE and hands the intent to LambdaDispatch kind 32, which tells
 * NetworkChangeNotifier whether the network is now connected.
 */
public final class NetWorkStateReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        new LambdaDispatch(32).invoke(intent);
    }
}

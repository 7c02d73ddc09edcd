/*
 * Shared WeakHandler callback whose handleMsg is empty, so each message delivered to it is
 * dropped.
 */
package com.ss.android.ugc.aweme.push.manager;

import android.os.Message;

import com.bytedance.common.utility.collection.WeakHandler;

public final class NoOpMessageHandler implements WeakHandler.IHandler {
    public static final NoOpMessageHandler INSTANCE = new NoOpMessageHandler();

    @Override
    public final void handleMsg(Message msg) {
    }
}

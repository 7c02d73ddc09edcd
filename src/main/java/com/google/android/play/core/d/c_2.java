/*
 * Manager contract that ah forwards to: task-returning calls for a session id and an e request,
 * two string-set getters, listener registration, and a call taking an f, an Activity and a request
 * code.
 */
package com.google.android.play.core.d;

import app.feed.Task;

import android.app.Activity;
import android.content.IntentSender;

import java.util.Set;

public interface c_2 {

    Task<Void> L(int sessionId);

    Task<Integer> L(e request);

    Set<String> L();

    void L(g listener);

    boolean L(f sessionState, Activity activity, int requestCode) throws IntentSender.SendIntentException;

    Set<String> LB();

}

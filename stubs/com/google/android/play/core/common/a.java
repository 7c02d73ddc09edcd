// Stand-in for Play Core's IntentSenderForResultStarter: starts an IntentSender for a result.
package com.google.android.play.core.common;

import android.content.IntentSender;

public interface a {
    void L(IntentSender intentSender, int requestCode) throws IntentSender.SendIntentException;
}

// Stand-in for Play Core's app update service interface, served by the Play Store:
// L is completeUpdate, LB is requestUpdateInfo; both answer through the callback.
package com.google.android.play.core.a.a;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface k extends IInterface {
    void L(String packageName, Bundle options, l callback) throws RemoteException;

    void LB(String packageName, Bundle options, l callback) throws RemoteException;
}

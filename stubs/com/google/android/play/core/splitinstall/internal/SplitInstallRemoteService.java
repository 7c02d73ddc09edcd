// Stand-in for Play Core's remote split install service, which the Play Store provides. The
// callback is the service's answer channel.
package com.google.android.play.core.splitinstall.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface SplitInstallRemoteService extends IInterface {
    void startInstall(String packageName, List<Bundle> modules, Bundle options, Object callback) throws RemoteException;

    void cancelInstall(String packageName, int sessionId, Bundle options, Object callback) throws RemoteException;
}

package app.feed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.play.core.b.r;

/**
 * The bound Play integrity service: asked for a token with the request bundle, it answers through
 * the callback.
 */
public interface RemoteIntegrityService extends IInterface {
    void requestIntegrityToken(Bundle request, r callback) throws RemoteException;
}

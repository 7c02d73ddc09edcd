/*
 * Declares the two remote calls of the ICertData binder interface: a wrapped certificate object
 * and an integer version.
 */
package app.feed;

import android.os.IInterface;
import android.os.RemoteException;

public interface CertDataInterface extends IInterface {

  public abstract IObjectWrapper getCertData() throws RemoteException;

  public abstract int getVersion() throws RemoteException;
}

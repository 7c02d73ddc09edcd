/*
 * Client-side proxy for ICertData. Each call builds a request parcel, runs a transaction with a
 * fixed code, reads the reply and recycles it.
 */
package app.feed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CertDataProxy extends BinderProxy implements CertDataInterface {

  public CertDataProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.common.internal.ICertData");
  }

  @Override
  public final IObjectWrapper getCertData() throws RemoteException {
    Parcel createParcel = createParcel();
    // Code 1 must match the case in CertDataStub. The reply carries a binder, which is turned into
    // an IObjectWrapper.
    Parcel transactAndCheck = transactAndCheck(1, createParcel);
    IObjectWrapper asInterface = ObjectWrapperStub.asInterface(transactAndCheck.readStrongBinder());
    transactAndCheck.recycle();
    return asInterface;
  }

  @Override
  public final int getVersion() throws RemoteException {
    Parcel createParcel = createParcel();
    // Code 2 returns the version as a plain int.
    Parcel transactAndCheck = transactAndCheck(2, createParcel);
    int readInt = transactAndCheck.readInt();
    transactAndCheck.recycle();
    return readInt;
  }
}

/*
 * Service-side counterpart of CertDataProxy. It maps incoming transaction codes 1 and 2 to
 * getCertData and getVersion, writes a no-exception header, and then writes the result.
 */
package app.feed;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class CertDataStub extends InterfaceBinder implements CertDataInterface {

  public CertDataStub() {
    super("com.google.android.gms.common.internal.ICertData");
  }

  @Override
  public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) throws RemoteException {
    switch (code) {
      case 1:
        IObjectWrapper certData = getCertData();
        reply.writeNoException();
        SafeParcelWriter.writeStrongInterface(reply, certData);
        return true;
      case 2:
        int version = getVersion();
        reply.writeNoException();
        reply.writeInt(version);
        return true;
      // Returning false reports any other code as not handled here.
      default:
        return false;
    }
  }
}

/*
 * Binder base for IObjectWrapper that registers the shared descriptor and turns a raw binder into
 * an IObjectWrapper.
 */
package app.feed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class ObjectWrapperStub extends InterfaceBinder implements IObjectWrapper {
    public ObjectWrapperStub() {
        super("com.google.android.gms.dynamic.IObjectWrapper");
    }

    /**
     * A null binder gives null. An in-process IObjectWrapper is returned directly, and a remote
     * one is wrapped in ObjectWrapperProxy.
     */
    public static IObjectWrapper asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
        return queryLocalInterface instanceof IObjectWrapper ? (IObjectWrapper) queryLocalInterface : new ObjectWrapperProxy(iBinder);
    }
}

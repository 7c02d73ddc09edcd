/*
 * Proxy for a remote IObjectWrapper binder, tagged with the IObjectWrapper descriptor.
 */
package app.feed;

import android.os.IBinder;

public final class ObjectWrapperProxy extends BinderProxy implements IObjectWrapper {
    public ObjectWrapperProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}

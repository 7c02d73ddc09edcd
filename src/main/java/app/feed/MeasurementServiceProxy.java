package app.feed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzag;
import com.google.android.gms.measurement.internal.zzfv;
import com.google.android.gms.measurement.internal.zzk;
import com.google.android.gms.measurement.internal.zzo;

/**
 * The measurement service in another process, reached through its binder. Each call writes its
 * arguments after the interface token (a parcelable as a presence flag, 1 or 0, then its content)
 * and reads the reply's exception.
 */
public final class MeasurementServiceProxy extends BinderProxy implements MeasurementServiceInterface {
    private static final int LOG_EVENT = 1;
    private static final int SET_USER_ATTRIBUTE = 2;
    private static final int APP_LAUNCH = 4;
    private static final int MEASUREMENT_ENABLED = 6;
    private static final int SET_CURRENT_SCREEN = 10;
    private static final int GET_APP_INSTANCE_ID = 11;
    private static final int SET_CONDITIONAL_PROPERTY = 12;

    public MeasurementServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.measurement.internal.IMeasurementService");
    }

    private static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    private void send(int code, Parcel data) throws RemoteException {
        transactAndCheck(code, data).recycle();
    }

    @Override
    public String getAppInstanceId(zzk appInfo) throws RemoteException {
        Parcel data = createParcel();
        writeParcelable(data, appInfo);
        Parcel reply = transactAndCheck(GET_APP_INSTANCE_ID, data);
        try {
            return reply.readString();
        } finally {
            reply.recycle();
        }
    }

    @Override
    public void onAppLaunch(zzk appInfo) throws RemoteException {
        Parcel data = createParcel();
        writeParcelable(data, appInfo);
        send(APP_LAUNCH, data);
    }

    @Override
    public void logEvent(zzag event, zzk appInfo) throws RemoteException {
        Parcel data = createParcel();
        writeParcelable(data, event);
        writeParcelable(data, appInfo);
        send(LOG_EVENT, data);
    }

    @Override
    public void setUserAttribute(zzfv attribute, zzk appInfo) throws RemoteException {
        Parcel data = createParcel();
        writeParcelable(data, attribute);
        writeParcelable(data, appInfo);
        send(SET_USER_ATTRIBUTE, data);
    }

    @Override
    public void setConditionalProperty(zzo property, zzk appInfo) throws RemoteException {
        Parcel data = createParcel();
        writeParcelable(data, property);
        writeParcelable(data, appInfo);
        send(SET_CONDITIONAL_PROPERTY, data);
    }

    @Override
    public void onMeasurementEnabled(zzk appInfo) throws RemoteException {
        Parcel data = createParcel();
        writeParcelable(data, appInfo);
        send(MEASUREMENT_ENABLED, data);
    }

    @Override
    public void setCurrentScreen(long screenId, String screenName, String screenClass, String packageName) throws RemoteException {
        Parcel data = createParcel();
        data.writeLong(screenId);
        data.writeString(screenName);
        data.writeString(screenClass);
        data.writeString(packageName);
        send(SET_CURRENT_SCREEN, data);
    }
}

package com.google.android.play.core.splitinstall;

import android.content.Context;
import android.os.Bundle;
import android.os.IInterface;

import com.google.android.play.core.d.a.bp;

/**
 * The app's side of the Play Store's split install service, for one package. The store's service
 * is reached through {@link #connection}.
 */
public final class SplitInstallService {
    public static final bp log = new bp("SplitInstallService");
    public static final Logger logger = new Logger();

    /** The Play Core version sent with every request. */
    public static final int PLAYCORE_VERSION_CODE = 11000;

    public final Context context;
    public final String packageName;
    public final Connection connection;

    public SplitInstallService(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
        this.connection = new Connection();
    }

    public static Bundle newOptionsBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("playcore_version_code", PLAYCORE_VERSION_CODE);
        return bundle;
    }

    /** Writes the service's errors. */
    public static final class Logger {
        public void error(String format, Object... args) {
            log.LBL(format, args);
        }
    }

    /** The binding to the store's service; {@link #service} is null while unbound. */
    public static final class Connection {
        public IInterface service;
    }
}

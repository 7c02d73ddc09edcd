/*
 * Host context stub that answers with fixed defaults. It gives zero for the app id and version
 * code, and false for the BOE, mini-app, PPE and teen-mode switches. It gives null for the user
 * agent and empty strings for the other text queries. Only the application, its context, the
 * package name and the debuggable flag read AppEnvironmentHolder. They read it on every call, so
 * their answers follow later changes to those static fields.
 */
package app.feed;

import android.app.Application;
import android.content.Context;

import com.bytedance.ies.android.base.runtime.depend.IHostContextDepend;

import java.util.Objects;

public final class EmptyHostContext implements IHostContextDepend {
    @Override
    public final int getAppId() {
        // Every caller gets zero as the app id.
        return 0;
    }

    @Override
    public final String getAppName() {
        return "";
    }

    @Override
    public final Application getApplication() {
        // Throws NullPointerException until AppEnvironmentHolder.application is set.
        // getApplicationContext and getPackageName both depend on it.
        Application application = AppEnvironmentHolder.application;
        Objects.requireNonNull(application, "");
        return application;
    }

    @Override
    public final Context getApplicationContext() {
        // Routed through getApplication, so it shares that method's null check.
        return getApplication().getApplicationContext();
    }

    @Override
    public final String getBoeChannel() {
        return "";
    }

    @Override
    public final String getChannel() {
        return "";
    }

    @Override
    public final String getCurrentTelcomCarrier() {
        return "";
    }

    @Override
    public final String getDeviceId() {
        return "";
    }

    @Override
    public final String getLanguage() {
        return "";
    }

    @Override
    public final String getPPEChannel() {
        return "";
    }

    @Override
    public final String getPackageName() {
        return getApplication().getPackageName();
    }

    @Override
    public final String getRegion() {
        return "";
    }

    @Override
    public final String getSkinName() {
        return "";
    }

    @Override
    public final String getSkinType() {
        return "";
    }

    @Override
    public final String getUpdateVersion() {
        return "";
    }

    @Override
    public final String getUserAgent() {
        // Null, unlike the other string getters, which return empty strings, so callers must
        // handle a missing user agent.
        return null;
    }

    @Override
    public final long getVersionCode() {
        return 0;
    }

    @Override
    public final String getVersionName() {
        return "";
    }

    @Override
    public final boolean isBoeEnable() {
        return false;
    }

    @Override
    public final boolean isDebuggable() {
        // Follows AppEnvironmentHolder.initialized instead of a fixed false.
        return AppEnvironmentHolder.initialized;
    }

    @Override
    public final boolean isMiniAppEnable() {
        return false;
    }

    @Override
    public final boolean isPPEEnable() {
        return false;
    }

    @Override
    public final boolean isTeenMode() {
        return false;
    }
}

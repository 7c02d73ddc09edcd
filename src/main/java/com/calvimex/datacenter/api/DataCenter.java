/*
 * Exposes one shared data center object. Its typed getters return zero or empty values whatever id
 * or default they get. Its setters, event reporters, listener registration and context and
 * app-info setters take their arguments without storing or forwarding them.
 */
package com.calvimex.datacenter.api;

import android.content.Context;

public final class DataCenter {

    /**
     * Created when the class loads, so getInstance needs no lock and never returns null.
     */
    public final static DataCenter mDataCenter = new DataCenter();

    public static final String TAG = "DataCenter";

    public static DataCenter getInstance() {
        return mDataCenter;
    }

    /**
     * 设置context
     */
    public final synchronized void setContext(Context context) {
    }

    public final int getIntValue(int propertyId, int defaultValue) {
        return 0;
    }
    public final long getLongValue(int propertyId, long defaultValue) { return 0L; }
    public final float getFloatValue(int propertyId, float defaultValue) {
        return 0.0f;
    }
    /**
     * Returns an empty string for every id, not null and not defaultValue.
     */
    public final String getStringValue(int propertyId, String defaultValue) { return ""; }

    public final void setIntValue(int propertyId, int value) { }
    public final void setLongValue(int propertyId, long value) { }
    public final void setFloatValue(int propertyId, float value) { }
    public final void setStringValue(int propertyId, String value) { }

    /**
     * 设置应用信息
     */
    public final void setAppInfo(String appInfo) {
    }

    /**
     * Returns 0 on every call.
     */
    public final long getFeatureHandle(){
            return 0;
    }

    public final void businessEvent(int eventId, String info) {
    }
    public final void businessEvent(int eventId, int value) { }
    public final void businessEvent(int eventId, int type, int number) { }
    public final void businessEvent(int eventId, int type, String info) { }

    public final void addEventListener(DataCenterEvent callback) {
    }
}

// Stand-in for the lite video editor's VELightingImpl: its native part (libvelite) is not in this build, so
// its native calls do nothing and hand back empty values (no handle, no data).
package com.ss.android.vesdklite.moniter;

import app.feed.BrightnessCallback;
import app.feed.EngineHolder;
import app.feed.LightingApi;
import app.feed.LightingListener;
import app.feed.ScreenBrightnessManager;
import app.feed.VeConfigStore;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.ss.android.vesdklite.log.LELogcat;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;

/**
 * VELighting的实现类。
 */

public class VELightingImpl implements LightingApi {

    private static final String TAG = "VELightingImpl";

    /** 光照变化的来源。 */
    private static final int SRC_LIGHT_SENSOR = 1;
    /**
     * Each source is a separate bit value, but every report passes exactly one of them.
     */
    private static final int SRC_SCREEN_BV = 2;
    private static final int SRC_CAMERA_FRAME_BV = 4;
    private static final int SRC_CAMERA_EXPOSURE = 8;
    private static final int SRC_CAMERA_ISO = 16;

    /**
     * A threshold below 0, including the -1 default, leaves that source off when
     * enableLightingEvents runs.
     */
    public double mMinLightSensorBrightness = -1;
    public double mMinScreenBrightness = -1;
    public double mMaxCameraIso = -1;
    public double mMaxCameraExposure = -1;
    public double mMinFrameBrightness = -1;

    /**
     * -1 means no state has been reported yet, so the first sample from each source always differs
     * from it and gets reported.
     */
    public int mLastIsDarkLightForLightSensor = -1;
    public int mLastIsDarkLightForScreenBrightness = -1;
    public int mLastIsDarkLightForCameraFrame = -1;
    public int mLastIsDarkLightForCameraExposure = -1;
    public int mLastIsDarkLightForCameraISO = -1;

    /**
     * Each source reports at most once per 1000 ms. -1 lets the first report through at once. A
     * flip that arrives inside the window is not stored, so it is reported only when a later
     * sample lands after the window ends.
     */
    public long mNextReportTimeMsForLightSensor = -1;
    public long mNextReportTimeMsForScreenBrightness = -1;
    public long mNextReportTimeMsForCameraFrame = -1;
    public long mNextReportTimeMsForCameraExposure = -1;
    public long mNextReportTimeMsForCameraISO = -1;
    /** 上层提供的接口，用来在高亮度或低亮度状态发生改变时进行通知。 */
    public LightingListener mLightingListener;
    /** 屏幕亮度管理器。 */
    public ScreenBrightnessManager mScreenBrightnessManager;
    /** 把帧亮度检测的开关和阈值同步到native层。 */
    private void syncLELightingNativeCache(boolean active, double minBrightness) {
    }
    public VELightingImpl()
    {
        LELogcat.Log(2, TAG, "VELighting init.");
        // Thresholds are read once, here. Config changes made after the singleton exists are not
        // picked up.
        getAndParseLightingSettings();
    }
    public static VELightingImpl sInstance = null;
    /** 上层调用入口，得到一个单例的VELightingImpl。 */
    public static synchronized LightingApi getInstance() {
        if (sInstance == null) {
            sInstance = new VELightingImpl();
        }
        return sInstance;
    }
    /** 静态查询：相机曝光或ISO检测是否处于激活状态。*/
    public static boolean getIsCameraExposureOrIsoEventsActivePassiveStatic()
    {
        if (sInstance != null) {
            // Returns false before the singleton exists.
            return sInstance.mCameraExposureEventsActive || sInstance.mCameraIsoEventsActive;
        } else {
            return false;
        }
    }
    private boolean isAutoBrightness(Context context){
        boolean autoBrightness = false;
        try {
            autoBrightness = Settings.System.getInt(context.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS_MODE) ==
                    Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return autoBrightness;
    }
    private int getScreenBrightness(Context context){
        int screenBrightness = 0;
        ContentResolver contentResolver = context.getContentResolver();
        try {
            screenBrightness = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        return screenBrightness;
    }
    /** 光线强度传感器激活状态标志位。 */
    public boolean mLightSensorBrightnessActive;
    /** 屏幕亮度检测器激活状态标志位。 */
    public boolean mScreenBrightnessEventsActive;
    /** 帧像素数据检测器激活状态标志位。 */
    public boolean mFrameBrightnessEventsActive;
    /** 相机ISO值激活状态标志位。 */
    public boolean mCameraIsoEventsActive;
    /** 相机曝光时间激活状态标志位。 */
    public boolean mCameraExposureEventsActive;

    private ScreenBrightnessManager createScreenBrightnessManager(){
        return new ScreenBrightnessObserver(this);
    }
    public int getMaxBrightness(){ //不同手机上设置的Max 亮度可能不同，通过系统资源取出数值
        int maxBrightness = 255;
        try {
            final Resources system = Resources.getSystem();
            int resId = system.getIdentifier("config_screenBrightnessSettingMaximum", "integer", "android");
            // getIdentifier returns 0 when the resource does not exist, and then the 255 default
            // is kept.
            if (resId != 0)
            {
                maxBrightness = system.getInteger(resId);
                LELogcat.Log(Log.VERBOSE, TAG, "getMaxBrightness success, maxBrightness = " + maxBrightness);
            }
            else
            {
                LELogcat.Log(Log.VERBOSE, TAG,
                        "getMaxBrightness resId not exist, use default value = 255");
            }
        } catch (Exception e)
        {
            LELogcat.Log(Log.VERBOSE, TAG, "getMaxBrightness error, use default value = 255");
        }
        finally {
            LELogcat.Log(Log.VERBOSE, TAG, "maxBrightness = " + maxBrightness + ", brightScale = " + (float)(maxBrightness/255));
        }
        return maxBrightness;
    }
    public SensorManager mSensorManager;
    public Sensor mLightSensor;
    public SensorEventListener mSensorEventListener;

    @Override
    public void enableLightingEvents(boolean enable, LightingListener lightingListener,
                                     ScreenBrightnessManager screenBrightnessManager){
        LELogcat.Log(2, TAG, "enableLightingEvents enable:" + enable);

        if (enable) {
            // reset runs before the listener check, so a null listener still leaves every source
            // inactive before the exception.
            reset();

            boolean bEnableAndroidSystemEvents = true;
            if (lightingListener == null) {
                throw new IllegalArgumentException("");
            }

            mLightingListener = lightingListener;
            // Without a caller-supplied manager, the built-in observer is used. It reads the
            // engine context, so the engine must already be set.
            if (null == screenBrightnessManager) {
                mScreenBrightnessManager = createScreenBrightnessManager();
            } else {
                mScreenBrightnessManager = screenBrightnessManager;
            }

            // #1, screen brightness
            if (mMinScreenBrightness >= 0) {
                bEnableAndroidSystemEvents = true;
                mScreenBrightnessEventsActive = mScreenBrightnessManager.enable(
                        bEnableAndroidSystemEvents,
                        new BrightnessCallback() {
                            @Override
                            public void onBrightnessChanged(int currBrightness, int maxBrightness) {
                                LELogcat.Log(1, TAG, "screen brightness:" + currBrightness +
                                        " max brightness:" + maxBrightness);
                                processScreenBrightnessChange(currBrightness, maxBrightness);
                            }
                        });
            }

            // #2, frame brightness
            if (mMinFrameBrightness >= 0) {
                mFrameBrightnessEventsActive = true;
                // Frame brightness is judged in native code. Only the on flag and the threshold go
                // down, and updates come back through injectDarkLightChangeStatic.
                syncLELightingNativeCache(mFrameBrightnessEventsActive, mMinFrameBrightness);
            }

            // #3, camera iso
            if (mMaxCameraIso >= 0) {
                mCameraIsoEventsActive = true;
            }

            // #4, camera exposure time
            if (mMaxCameraExposure >= 0) {
                mCameraExposureEventsActive = true;
            }

            Context context = EngineHolder.INSTANCE.engine.context;
            // #5, LightSensor
            if (mMinLightSensorBrightness >= 0) {
                // The sensor manager, sensor and listener are created once and reused across
                // enable cycles.
                if (mSensorManager == null) {
                    mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
                    mLightSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
                    mSensorEventListener = new SensorEventListener() {
                        @Override
                        public void onSensorChanged(SensorEvent event) {
                            float lightVal = event.values[0];
                            LELogcat.Log(1, TAG, "light sensor:" + Arrays.toString(event.values));
                            processLightSensorChanged(lightVal);
                        }

                        @Override
                        public void onAccuracyChanged(Sensor sensor, int accuracy) {
                            LELogcat.Log(Log.VERBOSE, TAG, "accuracy changed! accuracy=" + accuracy);
                        }
                    };
                }

                // On a device without a light sensor, this source stays inactive and never
                // reports.
                if (mLightSensor == null) {
                    LELogcat.Log(Log.DEBUG, TAG, "light sensor is unavailable on this device");
                } else {
                    // FASTEST delivers many readings. The 1000 ms gate in
                    // processLightSensorChanged limits how often they turn into reports.
                    mSensorManager.registerListener(mSensorEventListener, mLightSensor, SensorManager.SENSOR_DELAY_FASTEST);
                    mLightSensorBrightnessActive = true;
                }
            }
        } else {
            // #5, LightSensor
            if (mLightSensorBrightnessActive) {
                mSensorManager.unregisterListener(mSensorEventListener);
                mLightSensorBrightnessActive = false;
            }

            // #4
            if (mCameraExposureEventsActive) {
                mCameraExposureEventsActive = false;
            }

            // #3
            if (mCameraIsoEventsActive) {
                mCameraIsoEventsActive = false;
            }

            // #2
            if (mFrameBrightnessEventsActive) {
                mFrameBrightnessEventsActive = false;
                // Passing false with the unchanged threshold turns frame checks off in native
                // code.
                syncLELightingNativeCache(mFrameBrightnessEventsActive, mMinFrameBrightness);
            }

            // #1 ScreenBrightness
            if (mScreenBrightnessManager != null) {
                // The manager is told to stop only if it was started by the enable path.
                if (mMinScreenBrightness >= 0 && mScreenBrightnessEventsActive) {
                    mScreenBrightnessManager.enable(false, null);
                    mScreenBrightnessEventsActive = false;
                }
            }
            // The listener is cleared after all sources are off. Every report path checks its
            // active flag first, so late callbacks never reach a null listener.
            reset();
            mLightingListener = null;
            mScreenBrightnessManager = null;
        }
    }

    private void getAndParseLightingSettings() {
        String lightCondJsonString = VeConfigStore.getInstance().getString(
                "velite_lighting_settings",
                "{}");

        // The default "{}" parses to no keys, so every threshold stays -1.
        if (!TextUtils.isEmpty(lightCondJsonString)) {
            try {
                LELogcat.Log(2, TAG, "lightCondJsonString = " +
                        lightCondJsonString);
                // Only this constructor can throw here, because optDouble returns the default
                // instead. On malformed JSON, all thresholds therefore remain -1.
                JSONObject lightCondJsonObject =
                        new JSONObject(lightCondJsonString);
                mMinLightSensorBrightness =
                        lightCondJsonObject.optDouble("min_light_sensor", -1);
                mMaxCameraIso = lightCondJsonObject.optDouble(
                        "max_camera_iso", -1);
                mMaxCameraExposure = lightCondJsonObject.optDouble(
                        "max_camera_exposure", -1);
                mMinScreenBrightness =
                        lightCondJsonObject.optDouble("min_screen_bv", -1);
                mMinFrameBrightness =
                        lightCondJsonObject.optDouble("min_frame_bv", -1);

                LELogcat.Log(2, TAG, "min light sensor: "+
                        mMinLightSensorBrightness + " min " +
                        "screen bv: "+ mMinScreenBrightness + " min frame bv: " +
                        mMinFrameBrightness);
            } catch (JSONException e) {
                e.printStackTrace();
                LELogcat.Log(4, TAG, "json str parse error : " +
                        e.getLocalizedMessage());
            }
        }
    }

    // 静态入口：向单例注入相机曝光时间和ISO。
    // 只上报改变的状态。
    public static void injectCameraExposureAndISOStatic(Long currExposureTimeNs, Integer currIso) {
        // Does nothing until getInstance has created the singleton.
        if (sInstance != null) {
            sInstance.injectCameraExposureAndISO(currExposureTimeNs, currIso);
        }
    }
    // 根据相机曝光时间和ISO判断明暗。
    // 只上报改变的状态。
    private void injectCameraExposureAndISO(Long currExposureTimeNs, Integer currIso) {
        // Enabling needs a threshold of 0 or more, but reporting needs one above 0. With a
        // threshold of 0 the flag is on, yet no report is ever made.
        if (mCameraExposureEventsActive && mMaxCameraExposure > 0 && currExposureTimeNs != null) {
            int isDarkLight = 0;
            // Darkness here is a long exposure. Reaching the threshold counts as dark, so with max
            // 33000000 an exposure of 33000000 ns is dark.
            if (mMaxCameraExposure <= currExposureTimeNs) {
                isDarkLight = 1;
            }
            long currReportTimeMs = System.currentTimeMillis();

            if (mLastIsDarkLightForCameraExposure != isDarkLight &&
                    currReportTimeMs >= mNextReportTimeMsForCameraExposure) {
                mLastIsDarkLightForCameraExposure = isDarkLight;
                mNextReportTimeMsForCameraExposure = (currReportTimeMs + 1000);
                reportLightConditionChangeIfAny(isDarkLight,
                        SRC_CAMERA_EXPOSURE, null);
            }

        }

        if (mCameraIsoEventsActive && mMaxCameraIso > 0 && currIso != null) {
            int isDarkLight = 0;
            // A high ISO counts as dark. A value equal to the threshold is dark too.
            if (mMaxCameraIso <= currIso) {
                isDarkLight = 1;
            }
            long currReportTimeMs = System.currentTimeMillis();

            if (mLastIsDarkLightForCameraISO != isDarkLight &&
                    currReportTimeMs >= mNextReportTimeMsForCameraISO) {
                mLastIsDarkLightForCameraISO = isDarkLight;
                mNextReportTimeMsForCameraISO = (currReportTimeMs + 1000);
                reportLightConditionChangeIfAny(isDarkLight,
                        SRC_CAMERA_ISO, null);
            }

        }
    }
    // 静态入口：向单例注入帧亮度的明暗状态。
    // 只上报改变的状态。
    // frontFacing true:前置摄像头。false：后置摄像头
    public static void injectDarkLightChangeStatic(int isDarkLight, boolean frontFacing) {
        // Does nothing until getInstance has created the singleton.
        if (sInstance != null) {
            sInstance.injectDarkLightChange(isDarkLight, frontFacing);
        }
    }
    /**
     * 帧亮度的明暗状态改变时进行上报。
     */
    private void injectDarkLightChange(int isDarkLight, boolean frontFacing) {
        if (mFrameBrightnessEventsActive) {
            long currReportTimeMs = System.currentTimeMillis();
            if (mLastIsDarkLightForCameraFrame != isDarkLight &&
                    currReportTimeMs >= mNextReportTimeMsForCameraFrame) {
                mLastIsDarkLightForCameraFrame = isDarkLight;
                mNextReportTimeMsForCameraFrame = (currReportTimeMs + 1000);
                reportLightConditionChangeIfAny(isDarkLight,
                        SRC_CAMERA_FRAME_BV, frontFacing);
            }
        }
    }
    /**
     * 该接口提供给VELightingImpl内部作为工具类，
     * 对光线变化状态进行打印和上报。
     */
    private void reportLightConditionChangeIfAny(int isDarkLight, int source, Boolean isFrontFacing) {

        LELogcat.Log(Log.VERBOSE, TAG, "report lighting change. isDarkLight:" + isDarkLight
                + " source:" + source
                + " isFrontFacing:" + isFrontFacing
        );

        // Any nonzero isDarkLight is reported as dark, so the native side may pass values other
        // than 1.
        mLightingListener.onLightingChanged(isDarkLight != 0, source, isFrontFacing);
    }
    /** 恢复全部检测器的激活状态为false，并重置单调递增的状态变量到初始值。 */
    private void reset() {
        mLightSensorBrightnessActive = false;
        mScreenBrightnessEventsActive = false;
        mFrameBrightnessEventsActive = false;
        mCameraIsoEventsActive = false;
        mCameraExposureEventsActive = false;

        mLastIsDarkLightForLightSensor = -1;
        mLastIsDarkLightForScreenBrightness = -1;
        mLastIsDarkLightForCameraFrame = -1;
        mLastIsDarkLightForCameraExposure = -1;
        mLastIsDarkLightForCameraISO = -1;

        mNextReportTimeMsForLightSensor = -1;
        mNextReportTimeMsForScreenBrightness = -1;
        mNextReportTimeMsForCameraFrame = -1;
        mNextReportTimeMsForCameraExposure = -1;
        mNextReportTimeMsForCameraISO = -1;
    }

    //////////////////////////    具体检测器上报处理接口    //////////////////////////////////////
    /**
     * 光线传感器状态变化通知处理。
     */
    public void processLightSensorChanged(float lightSensorVal) {
        if (mLightSensorBrightnessActive) {
            int isDarkLightForLightSensor = 0;
            // A sensor value equal to the threshold counts as dark.
            if (lightSensorVal <= mMinLightSensorBrightness) {
                isDarkLightForLightSensor = 1;
            }

            long currReportTimeMs = System.currentTimeMillis();
            if (mLastIsDarkLightForLightSensor != isDarkLightForLightSensor &&
                    currReportTimeMs >= mNextReportTimeMsForLightSensor) {
                mLastIsDarkLightForLightSensor = isDarkLightForLightSensor;
                mNextReportTimeMsForLightSensor = (currReportTimeMs + 1000);
                reportLightConditionChangeIfAny(isDarkLightForLightSensor,
                        SRC_LIGHT_SENSOR, null);
            }

        }
    }

    /**
     * 屏幕亮度通知处理。
     */
    public void processScreenBrightnessChange(int currBrightness, int maxBarBrightness){

        if (mScreenBrightnessEventsActive) {
            // A non-positive maximum falls back to 255, which avoids division by zero.
            final int max = maxBarBrightness <= 0 ? 255 : maxBarBrightness;
            int isDarkLightForScreenBrightness = 0;
            // The threshold is a fraction of the maximum. For example, 64 / 255 ≈ 0.251, which is
            // dark when min_screen_bv is 0.3 and bright when it is 0.2.
            double scaledCurrBrightness = ((double)currBrightness / max);

            if (scaledCurrBrightness <= mMinScreenBrightness) {
                isDarkLightForScreenBrightness = 1;
            }

            long currReportTimeMs = System.currentTimeMillis();
            if (mLastIsDarkLightForScreenBrightness != isDarkLightForScreenBrightness &&
                    currReportTimeMs >= mNextReportTimeMsForScreenBrightness) {
                mLastIsDarkLightForScreenBrightness = isDarkLightForScreenBrightness;
                mNextReportTimeMsForScreenBrightness = (currReportTimeMs + 1000);
                reportLightConditionChangeIfAny(isDarkLightForScreenBrightness,
                        SRC_SCREEN_BV, null);
            }
        }
    }
}

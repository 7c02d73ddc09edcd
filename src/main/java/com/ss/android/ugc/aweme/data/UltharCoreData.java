package com.ss.android.ugc.aweme.data;

import app.feed.MapReader;
import app.feed.ParamUtils;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What a page tracker records about one page load: the page's current step, the timing of each
 * step, the page and engine, its container, flags (loaded, preloaded, clicked before load, logged
 * in), log entries, error codes and extra report parameters. It travels between processes as a
 * Parcel.
 */
public class UltharCoreData<T> implements Parcelable {
    public T currentStep;
    public final Map<T, StepInfo<T>> steps;
    public final String pageName;
    public final String engineType;
    public String containerId;
    public String containerName;
    public String schema;
    public int loadedFlag;
    public Boolean preload;
    public int clickBeforeLoad;
    public boolean loggedIn;
    private final List<String> logEntries;
    private final List<Integer> errorCodes;
    private final Map<String, String> params;

    public UltharCoreData(T currentStep, Map<T, StepInfo<T>> steps, String pageName, String engineType) {
        this.currentStep = currentStep;
        this.steps = steps;
        this.pageName = pageName;
        this.engineType = engineType;
        this.logEntries = new ArrayList<>();
        this.errorCodes = new ArrayList<>();
        this.params = new HashMap<>();
    }

    /** The timing of a step, null when the page has no such step. */
    public StepInfo<T> stepInfo(T step) {
        return steps.get(step);
    }

    public List<String> logEntries() {
        return logEntries;
    }

    public List<Integer> errorCodes() {
        return errorCodes;
    }

    public Map<String, String> params() {
        return params;
    }

    public void appendParams(Map<String, String> extra) {
        params.putAll(extra);
    }

    /** Adds every value of a page event's params to the report parameters, as text. */
    public void update(MapReader values) {
        for (Map.Entry<String, Object> e : ParamUtils.toMap(values).entrySet()) {
            params.put(e.getKey(), String.valueOf(e.getValue()));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable((Serializable) currentStep);
        dest.writeInt(steps.size());
        for (Map.Entry<T, StepInfo<T>> e : steps.entrySet()) {
            dest.writeSerializable((Serializable) e.getKey());
            StepInfo<T> info = e.getValue();
            dest.writeInt(info.done ? 1 : 0);
            dest.writeInt(info.status);
            dest.writeLong(info.startTime);
            dest.writeLong(info.endTime);
            dest.writeLong(info.lastUpdateTime);
        }
        dest.writeString(pageName);
        dest.writeString(engineType);
        dest.writeString(containerId);
        dest.writeString(containerName);
        dest.writeString(schema);
        dest.writeInt(loadedFlag);
        dest.writeValue(preload);
        dest.writeInt(clickBeforeLoad);
        dest.writeInt(loggedIn ? 1 : 0);
        dest.writeStringList(logEntries);
        dest.writeList(errorCodes);
        dest.writeMap(params);
    }

    @SuppressWarnings("unchecked")
    private static UltharCoreData<Object> read(Parcel in) {
        Object current = in.readSerializable();
        int count = in.readInt();
        Map<Object, StepInfo<Object>> steps = new HashMap<>();
        for (int i = 0; i < count; i++) {
            Object step = in.readSerializable();
            StepInfo<Object> info = new StepInfo<>(step, in.readInt() == 1, 0);
            info.status = in.readInt();
            info.startTime = in.readLong();
            info.endTime = in.readLong();
            info.lastUpdateTime = in.readLong();
            steps.put(step, info);
        }
        UltharCoreData<Object> data = new UltharCoreData<>(current, steps, in.readString(), in.readString());
        data.containerId = in.readString();
        data.containerName = in.readString();
        data.schema = in.readString();
        data.loadedFlag = in.readInt();
        data.preload = (Boolean) in.readValue(Boolean.class.getClassLoader());
        data.clickBeforeLoad = in.readInt();
        data.loggedIn = in.readInt() == 1;
        in.readStringList(data.logEntries);
        in.readList(data.errorCodes, Integer.class.getClassLoader());
        in.readMap(data.params, String.class.getClassLoader());
        return data;
    }

    public static final Creator<UltharCoreData> CREATOR = new Creator<UltharCoreData>() {
        @Override
        public UltharCoreData createFromParcel(Parcel in) {
            return read(in);
        }

        @Override
        public UltharCoreData[] newArray(int size) {
            return new UltharCoreData[size];
        }
    };

    /**
     * The timing of one step: when it started, ended and last changed, and its status (1 done,
     * -2 skipped). The third constructor argument marks the fields left at their defaults.
     */
    public static class StepInfo<T> {
        public final T step;
        public boolean done;
        public int status;
        public long startTime;
        public long endTime;
        public long lastUpdateTime;

        public StepInfo(T step, boolean done, int defaultsMask) {
            this.step = step;
            this.done = done;
        }
    }
}

// Stand-in for the outside hybrid container (Spark): everything one page launch carries — its
// container id (LD), schema url (LIIILL), query and extra params, and the components callers hand
// it, kept by type and read back by type.
package com.bytedance.hybrid.spark;

import android.os.Bundle;

import com.bytedance.lynx.spark.schema.model.SparkPageSchemaParam;
import com.bytedance.lynx.spark.schema.model.SparkSchemaParam;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class SparkContext {
    /** The container id. */
    public String LD = UUID.randomUUID().toString();
    public String sessionKey = LD;
    /** The schema url of the page. */
    public String LIIILL;
    /** Whether the page resumes as soon as it is ready; cleared by launches that resume it later. */
    public boolean LCCII = true;
    /** Whoever asked for the launch. */
    public Object LIIL;
    public Object host;
    public SparkSchemaParam schemaParam;
    public boolean initialized;
    public boolean routeHandled;
    /** The container mode the host business set for the page; 0 until set. */
    public int mode;
    public final Map<String, Object> params = new LinkedHashMap<>();
    public final Map<String, String> extraParams = new LinkedHashMap<>();
    /** The request the page is loaded with; its params start as this context's params. */
    public SparkHybridRequest hybridRequest = new SparkHybridRequest(params);
    /** The page's query params (the same map as params), as the schema resolver reads them. */
    public final Map<String, Object> L = params;
    /** The page's extra params (the same map as extraParams), as the schema resolver reads them. */
    public final Map<String, String> LBL = extraParams;
    /** The session the page was resolved into, null before it is resolved. */
    public app.feed.HybridSession LFFL;
    /** Lifecycle callbacks of the page; raw, as callers read it as a list of their own type. */
    @SuppressWarnings("rawtypes")
    public final List lifecycleCallbacks = new ArrayList();
    public final List<Object> interceptors = new ArrayList<>();
    private final Map<Class<?>, Object> components = new LinkedHashMap<>();

    /** The host (activity or popup) the page is shown in, null before it is shown. */
    public Object LD() {
        return host;
    }

    /** The theme the page is shown in ("light" or "dark"): its "theme" param; null when not given. */
    public String LCCII() {
        return extraParams.get("theme");
    }

    public String getUrl() {
        return LIIILL;
    }

    /** The schema url the page was opened with. */
    public String getSchema() {
        return LIIILL;
    }

    /** Sets the container mode the host business runs the page in. */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /** Sets the schema url. */
    public void L(String url) {
        this.LIIILL = url;
    }

    /** Adds a query param to the page's extra params. */
    public void L(String key, String value) {
        extraParams.put(key, value);
    }

    /** Adds the launch extras to the extra params, as strings. */
    public void L(Bundle extras) {
        if (extras == null) {
            return;
        }
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value != null) {
                extraParams.put(key, String.valueOf(value));
            }
        }
    }

    /** Keeps a component under its own class and every class and interface above it. */
    public void L(Object component) {
        if (component == null) {
            return;
        }
        for (Class<?> c = component.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            components.put(c, component);
            for (Class<?> i : c.getInterfaces()) {
                components.put(i, component);
            }
        }
    }

    public <T> void L(Class<T> type, T component) {
        components.put(type, component);
    }

    public <T> T L(Class<T> type) {
        return type.cast(components.get(type));
    }

    /** The operation that closes the page's container, when its host handed one in. */
    public app.feed.ContainerOperation getContainerOperation() {
        return L(app.feed.ContainerOperation.class);
    }

    public <T> void put(Class<T> type, T component) {
        L(type, component);
    }

    public <T> T get(Class<T> type) {
        return L(type);
    }

    public <T> T extra(Class<T> type) {
        return L(type);
    }

    public <T> void registerService(Class<T> type, T service) {
        L(type, service);
    }

    /** The page schema param of this launch, or null when it is none; the argument is not read. */
    public SparkPageSchemaParam L(int unused) {
        return schemaParam instanceof SparkPageSchemaParam ? (SparkPageSchemaParam) schemaParam : null;
    }

    public void putParam(String key, String value) {
        params.put(key, value);
    }

    public void putParam(String key, boolean value) {
        params.put(key, value);
    }

    public void putParam(String key, double value) {
        params.put(key, value);
    }

    public void putParam(String key, int value) {
        params.put(key, value);
    }

    public void addInterceptor(Object interceptor) {
        interceptors.add(interceptor);
    }

    /** Keeps a callback by its type, as L(Object) does. */
    public void registerCallback(Object callback) {
        L(callback);
    }

    /** Adds lifecycle callbacks the page's lifecycle events are passed to, and keeps them by type. */
    @SuppressWarnings("unchecked")
    public void registerCallbacks(Object callbacks) {
        lifecycleCallbacks.add(callbacks);
        L(callbacks);
    }
}

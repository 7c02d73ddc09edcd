// Stand-in for the outside hybrid page framework (Lynx): the process-wide setup of the page
// engine. The engine's native library is not part of this build, so it never counts as loaded;
// init keeps the context and the providers it is given, and the debug switches are plain flags.
package com.lynx.tasm;

import android.app.Application;
import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class LynxEnv {
    private static final LynxEnv INSTANCE = new LynxEnv();

    public final AtomicBoolean hasInit = new AtomicBoolean(false);
    public Context mContext;
    public boolean mIsNativeLibraryLoaded;
    public boolean mIsCheckPropsSetter;
    public Object mBgImageLoader;
    public Object mResProvider;
    public Object mLibraryLoader;
    public Object mTemplateProvider;
    public Object mBehaviorBundle;
    public Object mDelegate;
    public boolean mRedBoxEnabled;
    public boolean mLynxDebugEnabled;
    public boolean mDevtoolEnabled;
    public boolean mDevtoolEnabledForDebuggableView;
    /** Native modules by name: the module class and the parameter it is made with. */
    public final Map<String, Object[]> mModules = new LinkedHashMap<>();

    public static LynxEnv inst() {
        return INSTANCE;
    }

    public synchronized void init(Application app, Object libraryLoader, Object templateProvider,
            Object behaviorBundle, Object delegate) {
        if (hasInit.get()) {
            return;
        }
        this.mContext = app;
        this.mLibraryLoader = libraryLoader;
        this.mTemplateProvider = templateProvider;
        this.mBehaviorBundle = behaviorBundle;
        this.mDelegate = delegate;
        hasInit.set(true);
    }

    /** Finishes a setup that init left to first use; there is nothing left to do here. */
    public void lazyInitIfNeeded() {
    }

    public void setResProvider(Object provider) {
        this.mResProvider = provider;
    }

    public void registerModule(String name, Class<?> moduleClass, Object param) {
        mModules.put(name, new Object[] {moduleClass, param});
    }

    public void enableRedBox(boolean enable) {
        this.mRedBoxEnabled = enable;
    }

    public void enableLynxDebug(boolean enable) {
        this.mLynxDebugEnabled = enable;
    }

    public boolean isLynxDebugEnabled() {
        return mLynxDebugEnabled;
    }

    public boolean isDevtoolEnabled() {
        return mDevtoolEnabled;
    }

    public boolean isDevtoolEnabledForDebuggableView() {
        return mDevtoolEnabledForDebuggableView;
    }
}

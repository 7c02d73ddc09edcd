/*
 * Holds the single process-wide option store, a NormalConfig whose native config comes from its
 * own native factory instead of from a parent handle.
 */
package com.tiktok.calvimex.configcenter;

import app.feed.OptionStore;

/**
 *  全局配置中心
 *  对应JNI层的GlobalConfig
 */
public class GlobalConfig extends NormalConfig {

    public static volatile GlobalConfig instance;

    /**
     * Every call takes the class lock, so concurrent first calls build only one instance.
     */
    public static GlobalConfig getInstance() {
        synchronized(GlobalConfig.class) {
            if(instance == null) {
                synchronized(GlobalConfig.class) {
                    if(instance == null) {
                        instance = new GlobalConfig();
                    }
                }
            }
            return instance;
        }
    }

    public GlobalConfig() {
        super(OptionStore.ROOT);
    }

    @Override
    public final long createConfig(long ignored) {
        return _createGlobalConfig();
    }

    private final native long _createGlobalConfig();

}

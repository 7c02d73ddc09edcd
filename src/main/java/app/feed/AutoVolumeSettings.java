/*
 * Exposes auto-volume settings: the on/off switch comes from the "auto_volume_repo" Keva repo, and
 * the volume level comes from a lazily created value.
 */
package app.feed;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

public final class AutoVolumeSettings {

    public static long lastUpdateTime;
    public static boolean autoVolumeEnabledCache;

    public static final Keva autoVolumeRepo= KevaImpl.getRepo("auto_volume_repo",0);

    public final static LazyFactoryValue volumeLazyA$delegate = LazyFactory.create(StringTable.lookup(664));


    public final static LazyFactoryValue volumeLevelLazy$delegate = LazyFactory.create(StringTable.lookup(665));


    public static double getVolumeLevel(){

        // The lazy value is cast to Number, so a non-numeric value throws ClassCastException here.
        return ((Number)volumeLevelLazy$delegate.getValue()).doubleValue();
    }

    public static boolean isAutoVolumeSwitchOn(){
        // An absent key reads as true, so the switch defaults to on.
        return autoVolumeRepo.getBoolean("auto_volume_switch", true);
    }
}

/*
 * Reads the "lite_auto_volume" layered config int, falling back to 0.
 */
package app.feed;

public final class LiteAutoVolumeConfig {


    public static int getLiteAutoVolume(){

        LayeredConfigManager.getInstance();

        return  LayeredConfigManager.getInt(true,"lite_auto_volume",0);

    }
}

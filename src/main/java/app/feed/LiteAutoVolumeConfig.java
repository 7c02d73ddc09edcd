package app.feed;

public final class LiteAutoVolumeConfig {


    public static int getLiteAutoVolume(){

        ConfigManager2.getInstance();

        // Returns 0 when "lite_auto_volume" is unset.
        return  ConfigManager2.getInt(true,"lite_auto_volume",0);

    }
}

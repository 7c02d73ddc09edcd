package app.feed;

/**
 * Names the dynamic feature module that carries a third-party login platform's plugin, in the
 * "df_" form the app's modules use: "vk" is module "df_vk".
 */
public final class PlatformNameMapper {
    private PlatformNameMapper() {
    }

    public static String map(String platformId) {
        return "df_" + platformId;
    }
}

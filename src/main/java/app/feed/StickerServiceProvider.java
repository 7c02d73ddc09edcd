/*
 * Same lookup as the effects provider, but for stickers. It calls the tool API holder first, then
 * loads the sticker service from the shared registry through the safe loader.
 */
package app.feed;

public final class StickerServiceProvider {
    public static StickerService getStickerService() {
        ToolApiHolder.getApi(true);
        ServiceManager serviceManager = EmptyRegistryHolder.registry;
        Class<StickerService> cls = StickerService.class;
        StickerService sticker = SafeServiceLoader.load(serviceManager, cls, false, false);
        return sticker;
    }
}

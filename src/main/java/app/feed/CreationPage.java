/*
 * Lists the creation-flow pages, each carrying the page name string that CreationPageUtil prefixes
 * to build tracker keys.
 */
package app.feed;

public enum CreationPage {
    Record ("record_page"),
    Music ("music_page"),
    RecordEffectPanel ("record_effect_panel") ,
    RecordFilterPanel ("record_filter_panel") ,
    RecordBeautyPanel ("record_beauty_panel") ,
    Media ("media_page") ,
    Edit ("edit_page") ,
    EditEffectPanel ("edit_effect_panel") ,
    EditStickerPanel ("edit_sticker_panel"),
    EditFilterPanel ("edit_filter_panel") ,
    Publish ("publish_page") ,
    ImageEdit("image_edit_page");

    /**
     * Fixed per constant, e.g. Edit holds "edit_page".
     */
    public final String pageName;

    CreationPage(String pageName) {
        this.pageName = pageName;
    }
}

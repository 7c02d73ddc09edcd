/*
 * Holds fixed lists of page names and opens the pages named in a given list on an Activity.
 * dispatchActivityPages reads the shared ToolConfigHolder.config for every name. A missing or
 * disabled config skips that name, and so does a name for which PageFactory gives no page.
 */
package app.feed;

import android.app.Activity;

import java.util.List;

public final class ToolPageRegistry {
    /**
     * Some names are in more than one list: frag_edit_trim is in both recordAuxPages and
     * clipEditPages, and frag_common_preview is in both editPages and publishPages.
     */
    public static final List<String> recordPages = ListFactory.listOf(new String[]{"frag_record", "frag_record_logic", "frag_record_camera", "frag_record_camera_without_surface", "frg_record_music", "frg_creative_toolbar", "frg_record_tab_bottom", "frg_record_widget_record_btn", "frg_record_tab_top", "frg_record_widget_upload_btn"});
    public static final List<String> recordAuxPages = ListFactory.listOf(new String[]{"frag_record_countdown_2", "frag_record_countdown", "frg_record_widget_delete_btn", "frg_record_flash", "frag_edit_trim", "act_cover"});
    public static final List<String> recordOverlayPages = ListFactory.listOf(new String[]{"frag_prop_album", "frg_record_beauty", "frag_record_duet", "frag_filter_box", "frag_record_filter", "frag_record_prop", "frag_record_reverse_camera"});
    public static final List<String> editPages = ListFactory.listOf(new String[]{"act_edit", "frag_edit_logic", "frag_edit_publish_bottom", "edit_preview_layout", "frag_common_preview", "frg_creative_music", "tools_edit_replace_music_publish", "frg_edit_shoot_segment"});
    public static final List<String> clipEditPages = ListFactory.listOf(new String[]{"clip_video_frag_layout", "frag_cover_frame", "frag_cover_title", "frag_publish_tcm_dialog", "frag_edit_trim", "frag_edit_voice_over", "frg_edit_volume_new", "frag_sticker_control"});
    public static final List<String> effectsPages = ListFactory.listOf(new String[]{"tools_effects_layout", "tools_layout_sticker_logic_frag"});
    public static final List<String> mediaPages = ListFactory.listOf(new String[]{"act_media_no_scroll", "frag_media_album", "frag_media_list", "frag_media_preview_layout", "frag_media_selected_thumbnail", "frag_media_title"});
    public static final List<String> publishPages = ListFactory.listOf(new String[]{"act_publish", "tools_publish_input_layout", "frag_publish_tcm", "frag_friends_layout", "frag_common_preview", "frag_container_common"});

    public static void dispatchActivityPages(List<String> pageList, Activity activity) {
        ToolConfig toolConfig;
        for (String str : pageList) {
            // The config is read again on every pass, so a change made during the loop affects the
            // names that follow.
            toolConfig = ToolConfigHolder.config;
            // PageFactory.create runs once for the null check and again for the page that is
            // opened, so each opened name is created twice.
            if (toolConfig != null && toolConfig.enabled && PageFactory.create(str) != null) {
                PageFactory.create(str).open(activity);
            }
        }
    }
}

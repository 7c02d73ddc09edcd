/*
 * Names the Keva repository for template music data and builds its per-template keys by appending
 * the template id to a fixed prefix.
 */
package app.feed;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

public final class CcTemplateStorage {
    public static final Keva repo = KevaImpl.getRepo("cc_template_info", 0);

    public static String musicIdKey(String templateId) {
        // For example, "abc" gives "music_id_abc", and a null id gives "music_id_null" through
        // String.valueOf.
        return "music_id_".concat(String.valueOf(templateId));
    }

    public static String musicStartTimeKey(String templateId) {
        return "music_start_time_".concat(String.valueOf(templateId));
    }
}

/*
 * Gson TypeToken subclass that captures the generic Response<GlobalConfigSettings> type, so the
 * JSON converter can parse settings replies.
 */
package app.feed;

import com.bytedance.geckox.model.Response;
import com.bytedance.geckox.settings.model.GlobalConfigSettings;
import com.google.gson.reflect.TypeToken;

public class SettingsResponseType extends TypeToken<Response<GlobalConfigSettings>> {
}

/*
 * Copies page options from a schema's query map into a SparkPageSchemaParam. Each key is read
 * independently, and an absent key leaves its field as it was. Most present values are compared
 * with "1" to choose what to write. Color values go to SchemaParamParser.parseColor together with
 * their key and the whole map. The last step sets LJLJL to true only when hide_nav_bar is missing
 * or empty.
 */
package com.ss.android.ugc.aweme.hybridkit.service;

import app.feed.SchemaParamParser;
import app.feed.ServiceRegistry;

import android.net.Uri;

import com.bytedance.lynx.spark.schema.model.SparkPageSchemaParam;
import com.bytedance.lynx.spark.schema.parser.api.IPageSchemaParseAPI;

import java.util.Map;

public final class PageSchemaParseImpl implements IPageSchemaParseAPI {

    /**
     * Uses the same lookup as the bridge service. A registry service for flag z comes first;
     * otherwise one lazily created instance is held in ServiceRegistry.pageSchemaServiceInstance.
     */
    public static IPageSchemaParseAPI createIPageSchemaParseAPIbyMonsterPlugin(boolean z) {
        IPageSchemaParseAPI pageSchemaParserService = (IPageSchemaParseAPI) ServiceRegistry
                .getService(IPageSchemaParseAPI.class, z);
        if (pageSchemaParserService != null) {
            return pageSchemaParserService;
        }
        if (ServiceRegistry.pageSchemaServiceInstance == null) {
            synchronized (IPageSchemaParseAPI.class) {
                if (ServiceRegistry.pageSchemaServiceInstance == null) {
                    ServiceRegistry.pageSchemaServiceInstance = new PageSchemaParseImpl();
                }
            }
        }
        return (PageSchemaParseImpl) ServiceRegistry.pageSchemaServiceInstance;
    }

    @Override
    public final void parse(Uri uri, Map<String, String> map, SparkPageSchemaParam sparkPageSchemaParam) {
        String param = map.get("status_font_dark");
        if (param != null) {
            // Any present value other than "1", such as "0" or "true", yields "light".
            if (param.equals("1")) {
                sparkPageSchemaParam.LL = ("dark");
            } else {
                sparkPageSchemaParam.LL = ("light");
            }
        }
        String param2 = map.get("bg_color");
        if (param2 != null) {
            sparkPageSchemaParam.LLJJJ = (SchemaParamParser.parseColor("bg_color", param2, map));
        }
        String param3 = map.get("show_more_button");
        // Only "1" writes LLF. "0" or any other value leaves it untouched rather than clearing it.
        if (param3 != null && param3.equals("1")) {
            sparkPageSchemaParam.LLF = ("share");
        }
        String param4 = map.get("title_bar_style");
        if (param4 != null) {
            // Unlike show_more_button, a present value other than "1" actively writes false.
            sparkPageSchemaParam.LLD = (param4.equals("1"));
        }
        String param5 = map.get("loading_bgcolor");
        if (param5 != null) {
            sparkPageSchemaParam.LLJJIIIII = (SchemaParamParser.parseColor("loading_bgcolor", param5, map));
        }
        String param6 = map.get("enable_immersion_keyboard_control");
        if (param6 != null) {
            sparkPageSchemaParam.LLJL = (param6.equals("1") ? 1 : 0);
        }
        String param7 = map.get("hide_nav_bar");
        // A non-empty hide_nav_bar, for example "1", returns before the assignment and leaves
        // LJLJL unchanged. This is the final step, so the early return skips nothing else.
        if (!(param7 == null || param7.length() == 0)) {
            return;
        }
        sparkPageSchemaParam.LJLJL = (true);
    }
}

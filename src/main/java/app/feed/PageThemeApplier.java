/*
 * Starts with no theme, takes the theme of the handler that SparkGlobals.factory creates when a
 * factory is set, and lets an exact "dark" or "light" in param.LL replace it. The result is stored
 * in activity.LFF and is null when there is no factory and no match.
 */
package app.feed;

import com.bytedance.hybrid.spark.page.SparkActivity;
import com.bytedance.lynx.spark.schema.model.SparkPageSchemaParam;

/**
 * Sets the activity's page theme from the global default, overridden by
 * a "dark" or "light" value in the schema param.
 */
public final class PageThemeApplier implements ActionCallback {
    public final SparkPageSchemaParam param;
    public final SparkActivity activity;

    public PageThemeApplier(SparkPageSchemaParam param, SparkActivity activity) {
        this.param = param;
        this.activity = activity;
    }

    @Override
    public void onAction() {
        PageTheme theme = null;

        if (SparkGlobals.factory != null) {
            theme = SparkGlobals.factory.createPageHandler().theme;
        }
        if (param != null && param.LL == null) {
            param.LL = null;
        }

        if (param != null && param.LL != null) {
            String themeStr = param.LL;
            // The match is case-sensitive: "Dark" or any other string keeps the factory theme, or
            // null.
            switch (themeStr) {
                case "dark":
                    theme = PageTheme.DARK;
                    break;
                case "light":
                    theme = PageTheme.Light;
                    break;
            }
        }
        activity.LFF = theme;
    }
}

package app.feed;

import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(
   L = "fresco_biz_type_settings"
)
public final class FrescoSettings {
   public static final int SETTINGS_THRESHOLD = 0;
   public static final LazyFactoryValue SETTING;

   static {
      SETTING = LazyFactory.create(LambdaTable.get(149));
   }
}

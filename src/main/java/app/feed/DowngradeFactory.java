/*
 * Supplies a built-in fallback implementation for a service interface, looked up by the
 * interface's class name, when the registry has nothing registered for it. Most matches create an
 * object, store it in the registry's instances map under that name and return it, so later lookups
 * find it there without coming back here. One name returns a fresh object that is never stored. A
 * name with no match is added to missingNames and null is returned, so the caller can skip this
 * lookup for that name from then on.
 */
package app.feed;

import com.bytedance.hybrid.common.autoservice.DefaultSDUIAPI;
import com.bytedance.ies.android.base.runtime.DependOutServiceDowngrade;
import com.bytedance.ies.xbridge.autoservice.DefaultReadableJSONServiceImpl;
import com.bytedance.lynx.hybrid.bridge.DefaultHybridBridgeImpl;
import com.bytedance.lynx.spark.schema.parser.api.DefaultCardSchemaParseAPI;
import com.bytedance.lynx.spark.schema.parser.api.DefaultPageSchemaParseAPI;
import com.bytedance.lynx.spark.schema.parser.api.DefaultPopupSchemaParseAPI;
import com.bytedance.pia.core.spi.ConfigTask;
import com.bytedance.tiktok.go.live.wallpaper.api.DefaultLiveWallpaperService;
import com.ss.android.ugc.aweme.requestcombine.api.ServerPortraitCollections;

public final class DowngradeFactory {
   // Returns a built-in default implementation; names without one are remembered as missing.
   public static <T> T getStaticDowngradeImpl(ServiceRegistry registry, Class<T> clazz) {
      String clazzName = clazz.getName();
      Object instance;
      // The switch picks a case by the name's hash, and each case still compares the full name,
      // because two different names can share a hash. A failed comparison breaks out to the
      // missing-name path below.
      switch(clazzName.hashCode()) {
         case -1238769594:
            if (clazzName.equals("com.ss.android.ugc.aweme.video.simkit.IServerPortraitService")) {
               instance = new ServerPortraitCollections();
               // Storing the object under the interface name makes ServiceRegistry.getService
               // return this same object on later calls. The factory therefore builds it once for
               // each registry.
               registry.instances.put("com.ss.android.ugc.aweme.video.simkit.IServerPortraitService", instance);
               return (T)instance;
            }
            break;
         case -1230251313:
            if (clazzName.equals("com.bytedance.ies.android.base.runtime.IDependOutService")) {
               // Unlike every other case, this object is not stored in the registry. Each lookup
               // of this name that reaches the factory builds a new one.
               return (T)(new DependOutServiceDowngrade());
            }
            break;
         case -605741614:
            if (clazzName.equals("com.bytedance.lynx.spark.schema.parser.api.IPageSchemaParseAPI")) {
               instance = new DefaultPageSchemaParseAPI();
               registry.instances.put("com.bytedance.lynx.spark.schema.parser.api.IPageSchemaParseAPI", instance);
               return (T)instance;
            }
            break;
         case -570979083:
            if (clazzName.equals("com.bytedance.pia.core.spi.api.IPiaConfigTask")) {
               instance = new ConfigTask();
               registry.instances.put("com.bytedance.pia.core.spi.api.IPiaConfigTask", instance);
               return (T)instance;
            }
            break;
         case 151889945:
            if (clazzName.equals("com.bytedance.lynx.spark.schema.parser.api.IPopupSchemaParseAPI")) {
               instance = new DefaultPopupSchemaParseAPI();
               registry.instances.put("com.bytedance.lynx.spark.schema.parser.api.IPopupSchemaParseAPI", instance);
               return (T)instance;
            }
            break;
         case 625462581:
            if (clazzName.equals("com.bytedance.hybrid.common.autoservice.ISDUIAPI")) {
               instance = new DefaultSDUIAPI();
               registry.instances.put("com.bytedance.hybrid.common.autoservice.ISDUIAPI", instance);
               return (T)instance;
            }
            break;
         case 757984880:
            if (clazzName.equals("com.bytedance.ies.xbridge.autoservice.IReadableJSONService")) {
               instance = new DefaultReadableJSONServiceImpl();
               registry.instances.put("com.bytedance.ies.xbridge.autoservice.IReadableJSONService", instance);
               return (T)instance;
            }
            break;
         case 794130248:
            if (clazzName.equals("com.bytedance.tiktok.go.live.wallpaper.api.ILiveWallpaperService")) {
               instance = new DefaultLiveWallpaperService();
               registry.instances.put("com.bytedance.tiktok.go.live.wallpaper.api.ILiveWallpaperService", instance);
               return (T)instance;
            }
            break;
         case 937803923:
            if (clazzName.equals("com.bytedance.lynx.spark.schema.parser.api.ICardSchemaParseAPI")) {
               instance = new DefaultCardSchemaParseAPI();
               registry.instances.put("com.bytedance.lynx.spark.schema.parser.api.ICardSchemaParseAPI", instance);
               return (T)instance;
            }
            break;
         // As the last case it has no break, but a failed comparison still ends the switch and
         // reaches the missing-name path.
         case 2014617885:
            if (clazzName.equals("com.bytedance.lynx.hybrid.bridge.IBridgeServiceApi")) {
               instance = new DefaultHybridBridgeImpl();
               registry.instances.put("com.bytedance.lynx.hybrid.bridge.IBridgeServiceApi", instance);
               return (T)instance;
            }
      }

      // Recording the name here is what stops ServiceRegistry.getService from calling the factory
      // again for an interface with no fallback.
      registry.missingNames.add(clazz.getName());
      return null;
   }
}

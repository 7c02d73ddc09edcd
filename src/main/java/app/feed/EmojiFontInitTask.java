/*
 * EmojiCompat init callback. On success it enables emoji processing, turns on the Lynx text node's
 * emoji support by reflection, persists that the font was downloaded, sets the font state to 3 and
 * reports success. On failure it reports the error and counts the attempt, then sets the state to
 * 0 or to -1.
 */
package app.feed;

import androidx.emoji2.text.EmojiCompat;

import java.lang.reflect.Field;

public final class EmojiFontInitTask extends EmojiCompat.InitCallback {
   @Override
   public final void onInitialized() {
      EmojiTextProcessor.enabled = true;

      try {
         Class<?> shadowNodeClass = Class.forName("com.lynx.tasm.behavior.shadow.text.BaseTextShadowNode");
         Field supportField = shadowNodeClass.getDeclaredField("sSupportEmojiCompat");
         supportField.setAccessible(true);
         // The field is static, so the target object is null. Any reflection failure is swallowed,
         // and the steps after it still run.
         supportField.set(null, Boolean.valueOf(true));
      } catch (Exception e) {
         // ignored when the Lynx class or field is unavailable
      }

      PageTracker.getKeva().storeBoolean("key_downloaded_emoji_font", true);
      PageTracker.emojiFontState.set(3);
      PageTracker.reportInit(PageTracker.emojiLoadTag, true, PageTracker.initAttempts, PageTracker.initStartTime, null);
   }

   @Override
   public final void onFailed(Throwable error) {
      super.onFailed(error);
      if(error != null) {
         error.getMessage();
      }

      PageTracker.reportInit("boot_finish", false, PageTracker.initAttempts, PageTracker.initStartTime, error);
      PageTracker.initAttempts = PageTracker.initAttempts + 1;
      // The counter is raised before this test, so the state becomes -1 only once the raised count
      // exceeds five.
      if(PageTracker.initAttempts > 5) {
         PageTracker.emojiFontState.set(-1);
      } else {
         PageTracker.emojiFontState.set(0);
      }
   }
}

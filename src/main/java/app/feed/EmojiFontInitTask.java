package app.feed;

import java.lang.reflect.Field;

public final class EmojiFontInitTask extends InitTask {
   public final void initEmojiFont() {
      EmojiTextProcessor.enabled = true;

      try {
         Class<?> shadowNodeClass = Class.forName("com.lynx.tasm.behavior.shadow.text.BaseTextShadowNode");
         Field supportField = shadowNodeClass.getDeclaredField("sSupportEmojiCompat");
         supportField.setAccessible(true);
         // A static field, so null is passed as the target. Absence of the Lynx class only skips
         // this step.
         supportField.set(null, Boolean.valueOf(true));
      } catch (Exception e) {
         // ignored when the Lynx class or field is unavailable
      }

      // The persisted flag and state 3 are written only after the emoji processor is enabled.
      StartupTasks.getKeva().storeBoolean("key_downloaded_emoji_font", true);
      StartupTasks.emojiFontState.set(3);
      StartupTasks.reportInit(StartupTasks.emojiLoadTag, true, StartupTasks.initAttempts, StartupTasks.initStartTime, null);
   }

   public final void onInitError(Throwable error) {
      super.onInitError(error);
      if(error != null) {
         error.getMessage();
      }

      StartupTasks.reportInit("boot_finish", false, StartupTasks.initAttempts, StartupTasks.initStartTime, error);
      // Counts failures. The sixth failure (count 6) sets state -1; earlier ones reset to 0.
      StartupTasks.initAttempts = StartupTasks.initAttempts + 1;
      if(StartupTasks.initAttempts > 5) {
         StartupTasks.emojiFontState.set(-1);
      } else {
         StartupTasks.emojiFontState.set(0);
      }
   }
}

/*
 * Helpers that report a failed publish and classify error codes into creation, sticker and effect
 * groups.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;

public final class PublishUtils {
   public static void failPublish(PublishContext context) {
      // Reports the END synthesis step as failed for the context, with result code -1004.
      CompileVideoResult result = new CompileVideoResult(-1004, "", -1.0D, true, true, false, false, null, null);
      PublishStateDispatcher.reportSynthesisResult(SynthesisStep.END, context, false, null, result, true);
   }

   /**
    * Checks the code against the optimized creation code set when the error-code option is
    * enabled, and against the standard set otherwise.
    */
   public static boolean isCreationEnabled(int code) {
      return PublishErrorCodeOptConfig.isPublishErrorCodeOptEnabled()?CollectionUtils.contains(PublishErrorCodes.creationOptCodes, Integer.valueOf(code)):CollectionUtils.contains(PublishErrorCodes.creationCodes, Integer.valueOf(code));
   }

   /**
    * Sticker codes have a single set, with no option switch.
    */
   public static boolean isStickerEnabled(int code) {
      return CollectionUtils.contains(PublishErrorCodes.stickerCodes, Integer.valueOf(code));
   }

   public static boolean isEffectEnabled(int code) {
      return PublishErrorCodeOptConfig.isPublishErrorCodeOptEnabled()?CollectionUtils.contains(PublishErrorCodes.effectOptCodes, Integer.valueOf(code)):CollectionUtils.contains(PublishErrorCodes.effectCodes, Integer.valueOf(code));
   }
}

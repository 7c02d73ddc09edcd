package app.feed;

import android.os.BaseBundle;
import android.os.Bundle;

import com.bytedance.keva.KevaImpl;

import org.json.JSONObject;

/**
 * Builds a DeliveryResult from the config JSON and the callback's bundle, then hands it to the
 * shared callback slot.
 */
public final class VerificationTicketHandler implements VerificationCallback {
   public VerificationConfig config;

   public VerificationTicketHandler(VerificationConfig config) {
      this.config = config;
   }

   @Override
   public final void onExecute(Object r) {
      try {
         // Reads the "ask next time" flag; the value is not used here
         KevaImpl.getRepo("two_step_verification", 0).getBoolean("ask_next_time", true);

         String profileKey = null;
         String smsCodeKey = null;

         // Parse the config JSON to extract verification metadata
         String jsonStr = this.config.json;
         // Malformed JSON throws here and goes to the catch below, and nothing is delivered.
         JSONObject root = new JSONObject(jsonStr);
         JSONObject data = root.optJSONObject("data");

         // Without a data object, both keys stay null.
         if (data != null) {
            profileKey = data.optString("profile_key");
            smsCodeKey = data.optString("sms_code_key");
         }

         // Resolve the verification ticket from the callback result bundle
         String ticket = null;
         // A result that is not a Bundle leaves ticket null.
         BaseBundle bundle = r instanceof Bundle ? (Bundle) r : null;
         if (bundle != null) {
            ticket = bundle.getString("ticket", "");
         }

         // Deliver the parsed verification data to the caller
         DeliveryResult result = new DeliveryResult(ticket, profileKey, 0, null, smsCodeKey);
         CallbackSlot.getInstance().deliverResult(result);
      } catch (Throwable thrown) {
         // Any failure propagates unchecked to the caller, including checked JSON errors.
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable, checked ones included, without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}

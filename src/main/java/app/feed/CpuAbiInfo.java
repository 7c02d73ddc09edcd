/*
 * Builds one string from the device's supported ABI list, with each ABI followed by an underscore.
 */
package app.feed;

import android.os.Build;

public final class CpuAbiInfo extends DeviceInfoBase {
   public CpuAbiInfo(byte marker) {
      // The marker argument is ignored and zero is always passed up.
      super((byte)0);
   }

   public final String getSupportedAbis() {
      String[] abis = Build.SUPPORTED_ABIS;
      String result = "";
      if(abis == null) {
         return "";
      } else {
         abis = Build.SUPPORTED_ABIS;
         int count = abis.length;

         // Each ABI is appended and then an underscore, so ABIs a and b give a_b_ with a trailing
         // separator, and an empty array gives an empty string.
         for(int i = 0; i < count; ++i) {
            StringBuilder builder = new StringBuilder();
            builder.append(result);
            builder.append(abis[i]);
            result = builder.toString();
            builder = new StringBuilder();
            builder.append(result);
            builder.append('_');
            result = builder.toString();
         }

         return result;
      }
   }
}

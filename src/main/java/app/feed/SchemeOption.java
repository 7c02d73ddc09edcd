/*
 * Scheme flags with bit values 1, 2 and 4; the last marker shares the value 4 with HTTP_ENABLE.
 */
package app.feed;

public enum SchemeOption {
   MASK_PRESERVE(1),
   HTTPS_ENABLE(2),
   HTTP_ENABLE(4),
   SCHEME_OPTION_LAST(4);

   public final int value;

   private SchemeOption(int value) {
      this.value = value;
   }
}

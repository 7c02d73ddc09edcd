/*
 * Card layout variants, each carrying the string buildUserParams sends as its card value.
 */
package app.feed;

// Card layout variants.
public enum CardStyle {

   SMALL_CARD("small_card"),
   EXPAND_CARD("expand_card"),
   MAIN_HEAD("main_head");

   public final String value;

   private CardStyle(String str) {
      this.value = str;
   }
}

/*
 * Converts PublishContentType ordinals into switch case numbers, set up when the class loads.
 */
package app.feed;

public final class ShareTargetSwitchMapE {
   // Ordinal-to-case table for switches over PublishContentType.
   public static final int[] WhenMappings;

   static {
      // Array size follows the enum, so every ordinal has a slot; unassigned slots read 0.
      int[] table = new int[PublishContentType.values().length];
      table[PublishContentType.Shared.ordinal()] = 1;
      table[PublishContentType.Privacy.ordinal()] = 2;
      table[PublishContentType.Page.ordinal()] = 3;
      WhenMappings = table;
   }
}

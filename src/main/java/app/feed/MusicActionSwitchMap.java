/*
 * Translates MusicAction ordinals into the case numbers a switch uses, and builds the table once
 * when the class loads.
 */
package app.feed;

public final class MusicActionSwitchMap {
   // Ordinal-to-case table for switches over MusicAction.
   public static final int[] mapping;

   static {
      int[] table = new int[MusicAction.values().length];
      // Case numbers follow this listing order, not declaration order: TRIM has ordinal 2 yet gets
      // case 1. All nine constants are assigned.
      table[MusicAction.TRIM.ordinal()] = 1;
      table[MusicAction.VOLUME.ordinal()] = 2;
      table[MusicAction.SELECT.ordinal()] = 3;
      table[MusicAction.UNSELECT.ordinal()] = 4;
      table[MusicAction.SEARCH.ordinal()] = 5;
      table[MusicAction.COLLECT.ordinal()] = 6;
      table[MusicAction.ORIGINSOUND.ordinal()] = 7;
      table[MusicAction.TABSWITCH.ordinal()] = 8;
      table[MusicAction.SWIP.ordinal()] = 9;
      mapping = table;
   }
}

/*
 * Orders map entries keyed by VideoDefinition constants in ascending declaration order of those
 * keys. One shared INSTANCE serves all callers.
 */
package com.ss.ttvideoengine.stats;

import app.feed.VideoDefinition;

import java.util.Comparator;
import java.util.Map;

public final class EnumEntryComparator implements Comparator {
   public static final EnumEntryComparator INSTANCE = new EnumEntryComparator();

   @Override
   public final int compare(Object first, Object second) {
      Map.Entry firstEntry = (Map.Entry)first;
      Map.Entry secondEntry = (Map.Entry)second;
      // Ordinals are non-negative, so the subtraction cannot overflow. A key of any other type
      // throws ClassCastException.
      return ((VideoDefinition)firstEntry.getKey()).ordinal() - ((VideoDefinition)secondEntry.getKey()).ordinal();
   }
}

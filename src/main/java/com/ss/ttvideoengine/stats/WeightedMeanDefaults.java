/*
 * Returns the mean of the Double keys of counts, weighted by their Long values. The source
 * argument is not used.
 */
package com.ss.ttvideoengine.stats;

import app.feed.BitrateSource;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class WeightedMeanDefaults {
   public static double weightedMean(BitrateSource source, HashMap counts) {
      double sum = 0.0D;
      long totalWeight = 0L;
      double runningSum = 0.0D;

      Map.Entry entry;
      // Each weight is added in the loop's update step, after that entry's key times weight has
      // been added to the sum.
      for(Iterator iterator = counts.entrySet().iterator(); iterator.hasNext(); totalWeight += (Long)entry.getValue()) {
         entry = (Map.Entry)iterator.next();
         sum = runningSum + (Double)entry.getKey() * (double)(Long)entry.getValue();
         runningSum = sum;
      }

      double mean;
      // An empty map or all-zero weights return 0 instead of dividing by zero. For example,
      // {2.0:1, 4.0:3} gives 14 / 4 = 3.5.
      if (totalWeight > 0L) {
         mean = sum / (double)totalWeight;
      } else {
         mean = 0.0D;
      }

      return mean;
   }
}

/*
 * Derives three (min, max) text size pairs in dp. It starts from the builder's size converted from
 * pixels and steps the max down each round.
 */
package app.feed;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class TextSizeSteps {
	public static List<Pair<Integer, Integer>> buildSizePairs(final TextLayoutBuilder builder) {
		int maxSize = MathUtils.roundToInt(builder.getTextSizePx() / Resources.getSystem().getDisplayMetrics().density);
		var steps = (List)(new ArrayList());
		int step = 0;

		while(true) {
			// With a start of 20: min = round(0.857 * 20 + 1.388) = 19, and the next max is 20 -
			// round(1.321 * ln 20 - 2.723) = 20 - 1 = 19.
			int minSize = MathUtils.roundToInt(0.857354474131783D * (double)maxSize + 1.38832501234431D);
			double next = (double)maxSize - (double)MathUtils.roundToInt(Math.log((double)maxSize) * 1.32113155603272D + -2.72287181827213D);
			steps.add(PairFactory.create(Integer.valueOf(minSize), Integer.valueOf(maxSize)));
			if(step + 1 >= 3) {
				return steps;
			}

			++step;
			maxSize = (int)next;
		}
	}
}

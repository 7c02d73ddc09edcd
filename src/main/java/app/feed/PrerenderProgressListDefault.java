/*
 * Default progress list with the one element 1000.0; Arrays.asList makes it fixed size.
 */
package app.feed;

import java.util.Arrays;
import java.util.List;

public interface PrerenderProgressListDefault {
    List<Double> DEFAULT = Arrays.asList(1000.0);
}

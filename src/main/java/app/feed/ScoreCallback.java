/*
 * Computes a double score from value and weight lists, and receives score events.
 */
package app.feed;

import java.util.List;

public interface ScoreCallback {

    double computeScore(List<Integer> values, List<Float> weights);

    void onScoreEvent(String event);
}

/*
 * Two-stage check on a source string; RecommendCheckUtil.check combines the two stages.
 */
package app.feed;

public interface RecommendFilter {
    boolean passesFirstCheck(String source);

    boolean passesSecondCheck(String source);
}

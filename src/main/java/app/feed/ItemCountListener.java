/*
 * View callbacks that receive either a map of counts keyed by string, or an empty result.
 */
package app.feed;

public interface ItemCountListener extends BaseView {
    void onResult(CountMap<String, Integer> countMap);
    void onEmpty();
}

/*
 * Declares filter operations on clips addressed by index, each returning an int status.
 */
package app.feed;

public interface ClipOperations {

    int setFilterParam(int clipIndex, FilterParam param);

    int addFilterParam(FilterParam param);

    int removeFilters(int[] clipIndices);

    int updateFilterParam(int clipIndex, FilterParam param);
}

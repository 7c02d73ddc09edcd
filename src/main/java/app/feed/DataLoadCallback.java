/*
 * Receives a fetched page of DataResult, either plainly or with an exception and extra string.
 */
package app.feed;

public interface DataLoadCallback<T> {

	void fetchPage(String tag, int type, DataResult<T> dataResult);

	void fetchPageWithParams(String tag, int type, DataResult<T> dataResult, DataException exception, String extra);
}

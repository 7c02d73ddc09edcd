/*
 * Mutable wrapper for one ApiCallResponse, handed to fetch-complete listeners.
 */
package app.feed;

public final class FetchResultHolder
{
    public ApiCallResponse result;
}

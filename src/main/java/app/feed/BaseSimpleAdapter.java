/*
 * A request adapter base fixed to EmailRequestParams and their subscribers, adding nothing of its
 * own.
 */
package app.feed;

public abstract class BaseSimpleAdapter extends RequestAdapterBase<Subscriber<EmailRequestParams>, EmailRequestParams> {
}

/*
 * Mutable box holding one AbsFeedFragment reference, null until assigned.
 */
package app.feed;

public final class DetailRefHolder {

    public AbsFeedFragment detailRef;

}

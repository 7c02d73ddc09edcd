/*
 * Base for ad models: a mutable count plus a label each subclass supplies.
 */
package app.feed;

public abstract class AdModelBase {
    public int count;

    public abstract String getLabel();
}

/*
 * A BlacklistFilter created with both constructor arguments null; its protected constructor limits
 * creation to subclasses and the package.
 */
package app.feed;

public class EmptyBlacklistFilter extends BlacklistFilter {

    protected EmptyBlacklistFilter() {
        super(null, null);
    }
}

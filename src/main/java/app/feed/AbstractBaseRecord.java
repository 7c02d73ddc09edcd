package app.feed;

/** Base of the entries of a comment's event list; excluded entries are left out of it. */
public abstract class AbstractBaseRecord {
    public boolean excluded;
}

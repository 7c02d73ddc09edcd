package app.feed;

/**
 * A phone contact as kept under its hashed number: the name it is saved under.
 */
public final class ContactEntry {
    public String name;
}

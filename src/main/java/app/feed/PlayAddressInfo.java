package app.feed;

/** The extra address data of a video: its play entries by size, and a custom data source. */
public class PlayAddressInfo {
    public AddressEntry[] entries;
    /** A data source of its own; when set, the player reads through it. */
    public Object source;
    /** Extra info for the engine (option 0x4cb), passed on when not empty. */
    public String extraInfo;
}

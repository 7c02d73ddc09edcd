package app.feed;

/** A view that scrolls content and reports its scrolling to a ScrollCallback. */
public interface RecyclerHost {
}

package app.feed;

/** Offered a back press first; true when it handled it. */
public interface BackPressListener {
    boolean onBackPressed();
}

package app.feed;

/** Hears a banner (or notice) being shown and then dismissed; the same calls as IBannerListener. */
public interface BannerListener extends IBannerListener {
}

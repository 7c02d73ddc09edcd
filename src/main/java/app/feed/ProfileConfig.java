package app.feed;

/**
 * Profile settings of the video preload config. No caller reads a member of it yet, so it declares none.
 */
public interface ProfileConfig {}

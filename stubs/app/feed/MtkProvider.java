package app.feed;

/**
 * Plain stand-in for the MTK platform's vendor boost service, which is not in this build (see
 * UnreachableBoostProvider).
 */
public final class MtkProvider extends UnreachableBoostProvider {
}

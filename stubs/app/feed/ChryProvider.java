package app.feed;

/**
 * Plain stand-in for the CHRY platform's vendor boost service, which is not in this build (see
 * UnreachableBoostProvider).
 */
public final class ChryProvider extends UnreachableBoostProvider {
}

package app.feed;

/**
 * Plain stand-in for the Qualcomm vendor boost service, which is not in this build (see
 * UnreachableBoostProvider).
 */
public final class QcomProvider extends UnreachableBoostProvider {
}

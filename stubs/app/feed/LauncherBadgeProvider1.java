package app.feed;

/**
 * Plain stand-in for one vendor launcher's badge API (BadgeManager lists it by number only): which
 * launcher it is, its packages and its badge provider or broadcast appear in no first-commit file, so
 * it sets no badge (applyBadge throws BadgeException) and claims no launcher package.
 */
public final class LauncherBadgeProvider1 extends DefaultBadgeProvider {
}

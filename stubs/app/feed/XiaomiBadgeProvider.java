package app.feed;

/**
 * Plain stand-in for the badge API of the Xiaomi launcher (BadgeManager picks it on Xiaomi devices): its
 * launcher packages and its badge provider or broadcast appear in no first-commit file, so it sets no
 * badge (applyBadge throws BadgeException) and claims no launcher package.
 */
public final class XiaomiBadgeProvider extends DefaultBadgeProvider {
}

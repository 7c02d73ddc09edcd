package app.feed;

/** The cover indicator a CoverIndicatorState holds. No caller reads into it, so it carries no members. */
public class CoverIndicator {
}

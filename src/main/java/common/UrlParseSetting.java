package common;

/**
 * The preloader's URL parse settings. The experiment hands out a fresh default instance; it carries
 * no value any caller reads yet.
 */
public class UrlParseSetting {
}

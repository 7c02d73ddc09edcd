package app.feed;

/**
 * The image hierarchy's rounding settings under their other first-commit name, which ImagePreloader
 * loads ahead of use; the hierarchy itself takes them as RoundingConfig.
 */
public class RoundingParams {
}

package app.feed;

/**
 * The ad data a feed response may carry ("ad_data", sent as a JSON string).
 */
public class AdData {
}

package app.feed;

/**
 * Hears the result of each option BasePlayer hands to its OptionSetter (float, long and string
 * options), once the setter has applied it.
 */
public interface OptionHandler {
    void onOptionResult(OptionResult result);
}

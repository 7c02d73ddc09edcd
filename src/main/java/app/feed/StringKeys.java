package app.feed;

/**
 * ShareChannelCodes implements these accessors, as MarkupDefaults.DEFAULT shows.
 */
public interface StringKeys {
    String getDefault();
    String getValue();
    String getIcon();
    String getStyle();
    String getPlaceholder();
    String getHelpText();
    String getLabel();
    String getSuffix();
    String getAction();
    String getColor();
    String getHint();
    String getTarget();
    String getErrorText();
    String getKey();
}

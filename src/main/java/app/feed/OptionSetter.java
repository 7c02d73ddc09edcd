/*
 * Option editor that BasePlayer calls to set long, float and string options.
 */
package app.feed;

public interface OptionSetter extends OptionEditor {
}

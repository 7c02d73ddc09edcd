/*
 * Contract for any object that can report a text label through getLabel.
 */
package app.feed;

public interface Labelled
{
    String getLabel();
}

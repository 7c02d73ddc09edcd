package app.feed;

/** The sources of a multi-source play model, kept on the model and taken by the player. */
public class SourceInfo {
}

package app.feed;

/** Options set up on their own, to be wrapped in a RotationOptionsHolder. */
public class RotationOptions extends RotationOptionsBuilder<RotationOptions> {
}

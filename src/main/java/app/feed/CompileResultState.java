package app.feed;

/**
 * Publish exception raised for a compile video result.
 */
public final class CompileResultState extends PublishException {
    public CompileResultState(CompileVideoResult compileVideoResult) {
        super((byte) 0);
    }
}

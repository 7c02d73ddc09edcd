package app.feed;

/**
 * Its single method lets callers pass a lambda.
 */
public interface PhotoModeCallback2 {

   void execute();
}

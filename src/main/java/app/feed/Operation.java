/*
 * Single-method interface for work that returns an OperationResult.
 */
package app.feed;

public interface Operation {
    OperationResult run();
}

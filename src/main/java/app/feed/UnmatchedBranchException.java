package app.feed;

/** Thrown when a switch over a closed set of values meets a value none of its branches takes. */
public final class UnmatchedBranchException extends RuntimeException {
}

package app.feed;

/** Marks a read-only set that is stored as it is, without first being copied into a mutable one. */
public interface ExcludedSetType {
}

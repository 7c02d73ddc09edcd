package app.feed

/** Marks a continuation state that is not final yet: the continuation is still active. */
interface ContinuationState

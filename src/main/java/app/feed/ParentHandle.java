package app.feed;

/** A job's link to its parent job, as RootSupervisorJob reads it from the job. */
public interface ParentHandle {
}

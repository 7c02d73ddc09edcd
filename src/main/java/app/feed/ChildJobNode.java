package app.feed;

import kotlinx.coroutines.JobSupport;

/** The parent handle that links a child job to its parent job; getJob is the parent. */
public class ChildJobNode implements ParentHandle, ChildJobMarker {
    private final JobSupport job;

    public ChildJobNode(JobSupport job) {
        this.job = job;
    }

    public JobSupport getJob() {
        return job;
    }
}

/*
 * Job that starts active and computes chainOk once, in its constructor, by walking its ancestor
 * jobs. bn_ always answers true, and bo_ answers chainOk.
 */
package app.feed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

public class RootSupervisorJob extends JobSupport implements RootAware {
    public final boolean chainOk;

    @Override
    public final boolean bn_() {
        return true;
    }

    @Override
    public final boolean bo_() {
        return this.chainOk;
    }

    public RootSupervisorJob() {
        super(true);
        boolean z = true;
        L((Job) null);
        ParentHandle parentHandle = (ParentHandle) this._parentHandle;
        // Walk up the parent chain until a job answers bo_() with true.
        if (parentHandle instanceof ChildJobMarker) {
            ChildJobNode childJobNode = (ChildJobNode) parentHandle;
            if (childJobNode != null) {
                ChildJobNode nextNode;
                // chainOk ends true as soon as some ancestor answers bo_ with true, for example a
                // parent that answers false with a grandparent that answers true. It ends false
                // when an ancestor's parent handle is not a ChildJobMarker, or when this job's own
                // handle is not one.
                for (JobSupport job = childJobNode.getJob(); !job.bo_(); job = nextNode.getJob()) {
                    ParentHandle parentHandle2 = (ParentHandle) job._parentHandle;
                    if (!(parentHandle2 instanceof ChildJobMarker)) {
                        this.chainOk = false;
                        return;
                    }
                    nextNode = (ChildJobNode) parentHandle2;
                    if (nextNode == null) {
                        this.chainOk = false;
                        return;
                    }
                }
                this.chainOk = z;
                return;
            }
        }
        z = false;
        this.chainOk = z;
    }
}

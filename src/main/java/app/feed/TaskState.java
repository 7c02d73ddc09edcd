/*
 * Task lifecycle states, declared in the order waiting, running, finished.
 */
package app.feed;

public enum TaskState {
    Waiting,
    Running,
    Finished
}

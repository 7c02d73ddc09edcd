/*
 * Lifecycle states of a DataLoadJob; new jobs default to PREPARE.
 */
package app.feed;

public enum JobState {

    PREPARE, LOADING, FINISHED, CANCEL, PLACE_HOLD
}

/*
 * Kinds of cached event; their names label events passed to a ReportSession.
 */
package app.feed;

public enum ReportType {
    PlaySessionEvents, OnePlay;

    ReportType() {

    }
}

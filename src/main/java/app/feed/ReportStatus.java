/*
 * Report states, each holding its constant name in lower case as a label.
 */
package app.feed;

public enum ReportStatus {
    SENT("sent"),
    BLOCKED("blocked"),
    SHOW("show");

    //label
    public final String label;

    //构造函数
    private ReportStatus(String label) {
        this.label = label;
    }
}

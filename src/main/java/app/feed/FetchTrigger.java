/*
 * What started a fetch, each with a text label; DataFreeManager pairs the current trigger with its
 * task map for each stage.
 */
package app.feed;

/**
 * 数据拉取的触发方式
 */
public enum FetchTrigger {
    INIT("init"),
    SIM_CHANGE("sim_change"),
    NETWORK_CHANGE("network_change"),
    LOCAL_TEST("local_test"),
    FETCH_RETRY("fetch_retry"),
    CLIENT_JOB("client_job");

    public final String label;

    FetchTrigger(String label) {
        this.label = label;
    }
}

/*
 * Timing stages with text labels; DataFreeManager keys its cancellation tokens by these constants.
 */
package app.feed;

//计时上报的各阶段
public enum TimingStage {
    //fetch_msisdn  获取MSISDN
    FETCH_MSISDN("fetch_msisdn"),
    CONNECT_COMMON("connect_common"),
    TOTAL("total");

    public final String label;

    TimingStage(String label) {
        //构造函数
        this.label = label;
    }
}

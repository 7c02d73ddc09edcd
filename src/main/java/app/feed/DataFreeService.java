package app.feed;

import com.google.gson.Gson;

import java.util.Map;
import java.util.concurrent.Executor;

import kotlin.Pair;

//接口
public interface DataFreeService {

    <T> T getService(Class<T> clazz);//获取服务

    <T> T getServiceByName(String name, Class<T> clazz);//获取名字服务

    Pair<Integer, String> parseError(Throwable error);//解析错误码


    public void fetchConfig(ConfigCallback cb);

    //接口方法
    public void reportEntrance(EntranceInfo entrance);//上报入口

    public void reportEventName(String eventType);//上报事件类型

    /**
     * DataFreeManager.reportLandingPage calls this directly on the caller's thread.
     */
    public void reportEvent(String eventType, Map<String, String> params);//上报事件类型和参数

    /**
     * DataFreeEventReportTask calls this from the background executor.
     */
    public void reportEventAsync(String eventType, Map<String, String> params);//上报事件类型和参数

    boolean isDebug();

    void refresh();

    Executor getExecutor();//获取执行器

    /**
     * When this returns null, DataFreeReporter drops the report instead of running it inline.
     */
    Executor getBackgroundExecutor();//获取后台执行器

    public boolean isOnline();//是否在线

    public boolean isForeground();//是否在前台

    public boolean isEnabledFlag();

    public boolean isTestMode();//是否是测试模式

    /**
     * Plain stand-in for the outside event log's NPS survey close event (how the survey was closed,
     * with the survey's params): its name appears nowhere in the tree, so nothing is logged.
     */
    default void reportNpsClose(String closeType, Map<String, String> params) {
    }


    Gson getGson();

}

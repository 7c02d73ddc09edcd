package com.ss.android.ugc.aweme.creativetool.api;

import androidx.fragment.app.FragmentActivity;
import app.feed.CacheCleanConfig;
import app.feed.CreativeDraftInfo;
import app.feed.CreativeToolApiProvider;
import app.feed.DownloadResult;
import app.feed.DraftsDescInfo;
import app.feed.EditConfig;
import app.feed.RecordConfig;
import app.feed.StateListener;
import app.feed.TaskExecutor;
import app.feed.TextPair;
import app.feed.ToolLogger;
import app.feed.VideoMuteCompileConfig;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Entry point to the creative tool. DEFAULT_TOOL is the shared instance taken from
 * CreativeToolApiProvider.
 */
public interface CreativeToolApi {
    static final CreativeToolApiProvider DEFAULT_TOOL = CreativeToolApiProvider.instance;

    /**
     * Query methods return TaskExecutor handles rather than blocking for results.
     */
    public TaskExecutor<DraftsDescInfo> queryDraftsInfo();

    public TaskExecutor<DownloadResult> queryEffects(String domain, String projectId, String lutList, boolean isOnline);

    public void launch(FragmentActivity activity, List<String> items, Bundle extras, Function1<? super Integer, Unit> callback);

    public void addLogger(ToolLogger logger);

    public void setCacheCleanConfig(CacheCleanConfig config);

    public void setVideoMuteCompileConfig(VideoMuteCompileConfig config);

    public void openEditor(Activity activity, RecordConfig config);

    /**
     * Same as the two-argument form, plus two flags the shorter overload does not take.
     */
    public void openEditor(Activity activity, RecordConfig config, boolean firstFlag, boolean secondFlag);

    public void openRecorder(Activity activity, EditConfig config);

    public void bindView(Activity activity, View view);

    public void launchWithParams(Activity activity, AVBaseMobParams params);

    public void init(Application application);

    public void setJsonConfig(JsonObject config);

    public void deleteDraft(String creationId);

    public void reportEvent(String event, String route, int status);

    /**
     * The host activity is held through a WeakReference, so this binding alone does not keep it
     * reachable. singleton is passed through as given.
     */
    public void bindListener(WeakReference<FragmentActivity> holder, StateListener listener, boolean singleton);

    public void reset();

    public void removeLogger(ToolLogger logger);

    public void closeRecorder(Activity activity, EditConfig config);

    public boolean hasFeature(String key);

    public String resolveUri(String uri);

    public void prepare();

    public String resolvePath(String path);

    public void release();

    public void clearState(String creationId);

    public boolean isInit();

    public Set<String> getSupportedTypes();

    public CreativeDraftInfo getDraftInfo();

    public TextPair getSession();

    public void clearSession();

    public LiveData<Pair<String, Integer>> getToastLiveData();
}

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
 * Entry point to the creative tool, implemented by CreativeToolImpl. DEFAULT_TOOL is the shared
 * instance taken from CreativeToolApiProvider. The default methods are the names some callers use
 * for the same calls.
 */
public interface CreativeToolApi {
    static final CreativeToolApiProvider DEFAULT_TOOL = CreativeToolApiProvider.instance;

    /**
     * Query methods return TaskExecutor handles rather than blocking for results.
     */
    public TaskExecutor<DraftsDescInfo> getRecordConfig();

    public default TaskExecutor<DraftsDescInfo> queryDraftsInfo() {
        return getRecordConfig();
    }

    public default TaskExecutor<DraftsDescInfo> fetchToolConfig() {
        return getRecordConfig();
    }

    public TaskExecutor<DownloadResult> queryEffects(String domain, String projectId, String lutList, boolean isOnline);

    public default TaskExecutor<DownloadResult> loadMusic(String domain, String projectId, String lutList, boolean isOnline) {
        return queryEffects(domain, projectId, lutList, isOnline);
    }

    public void processMedia(FragmentActivity activity, List<String> items, Bundle extras, Function1<? super Integer, Unit> callback);

    public void addListener(ToolLogger logger);

    public void bindConfig(CacheCleanConfig config);

    public void registerCallback(VideoMuteCompileConfig config);

    public void openEditor(Activity activity, RecordConfig config);

    /**
     * Same as openEditor, plus two flags: whether the music permission is checked and whether the
     * music is downloaded before the editor opens.
     */
    public void openEditorWithOptions(Activity activity, RecordConfig config, boolean checkPermission, boolean downloadFirst);

    public void launchEdit(Activity activity, EditConfig config);

    public default void openRecorder(Activity activity, EditConfig config) {
        launchEdit(activity, config);
    }

    public void showCaptureTooltip(Activity activity, View view);

    public void launchWithParams(Activity activity, AVBaseMobParams params);

    public void init(Application application);

    public void setGson(JsonObject config);

    /**
     * Resumes the publish of the given creation id.
     */
    public void reportEvent(String creationId);

    public void saveTemplateMusic(String templateId, String musicId, int startTime);

    /**
     * The host activity is held through a WeakReference, so this binding alone does not keep it
     * reachable.
     */
    public void addListener(WeakReference<FragmentActivity> holder, StateListener listener, boolean isDiskResume);

    public void release();

    public void removeListener(ToolLogger logger);

    public void launchImageEdit(Activity activity, EditConfig config);

    public default void closeRecorder(Activity activity, EditConfig config) {
        launchImageEdit(activity, config);
    }

    public boolean hasFeature(String key);

    public String resolveUriLocal(String uri);

    public default String resolveUri(String uri) {
        return resolveUriLocal(uri);
    }

    public void clearState();

    /**
     * Updates a creation's shared data from the JSON given and answers the result as JSON.
     */
    public String reset(String status);

    public default String resolveLocalPath(String status) {
        return reset(status);
    }

    public void dismissPublishProgress();

    public void selectTab(String uri);

    public boolean isReady();

    public default boolean isInit() {
        return isReady();
    }

    public Set<String> getSupportedTypes();

    public CreativeDraftInfo getDraftSummary();

    public TextPair getSession();

    public void clearSession();

    public LiveData<Pair<String, Integer>> getToastLiveData();
}

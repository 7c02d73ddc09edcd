package com.ss.android.ugc.aweme.spark.util;

import app.feed.LegoTask;
import app.feed.PanelLifecycleCallback;

import android.net.Uri;

import java.util.List;

public interface ISparkService {
    /**
     * Batch form taking many conversation ids, while markRead and removeConversation each take
     * one.
     */
    void batchProcess(List<String> conversationIds);
    void markRead(String conversationId);
    void appendUri(String conversationId, Uri uri, Uri.Builder builder);
    void sendMessage(
            String type,
            int sdkVersion,
            String conversationId,
            String content);
    /**
     * Same arguments as sendMessage, plus a PanelLifecycleCallback as the last parameter.
     */
    void sendMessageWithCallback(
            String type,
            int sdkVersion,
            String conversationId,
            String content,
            PanelLifecycleCallback callback);
    void parseLink(String link);
    void removeConversation(String conversationId);
    LegoTask getConfig();

    /** Loads the page template of a hybrid schema ahead of its first show, as parseLink does. */
    default void preload(String schema) {
        parseLink(schema);
    }
}

/*
 * Starts the music-selection flow for a caller that is either an activity or a fragment.
 * launchMusic attaches a lifecycle observer that shares a stopped flag and a self-reference with
 * the method. It then registers or refreshes a creation session keyed by creation id and adds the
 * caller's callback to the listener registry under the music id. Finally it starts MusicActivity
 * with the launch params and the start time as extras. selectMusic is the public entry point and
 * only delegates.
 */
package com.ss.android.ugc.aweme.creativetool.music;

import kotlin.jvm.internal.Ref.BooleanRef;
import androidx.lifecycle.LifecycleObserver;
import androidx.fragment.app.FragmentActivity;
import app.feed.CreationLauncher;
import app.feed.CreativeToolLog;
import androidx.lifecycle.LifecycleOwner;
import app.feed.CreationMusicData;
import app.feed.MusicLaunchRequest;
import app.feed.MusicListenerRegistry;
import app.feed.MusicSelector;
import app.feed.ObjectRef4;
import app.feed.MusicCreationSession;
import app.feed.SessionRegistry;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.creativetool.model.AVMusic;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MusicImpl extends CreationLauncher implements MusicSelector {
    private final void launchMusic(LifecycleOwner lifecycleOwner, MusicLaunchParams musicLaunchParams, Function1<? super AVMusic, Unit> function1) {
        Activity activity;
        // objectRef and booleanRef are shared with the observer. objectRef holds the observer
        // itself, so the observer can later remove itself from the lifecycle; booleanRef records
        // whether the owner has stopped.
        ObjectRef4 objectRef = new ObjectRef4();
        objectRef.element = null;
        BooleanRef booleanRef = new BooleanRef();
        booleanRef.element = false;
        CreativeToolLog.info("MusicApi, launchMusic");
        objectRef.element = new MusicLaunchCallerLifecycleObserver(booleanRef, objectRef, musicLaunchParams, function1);
        // The observer is added before the owner type is checked. Only FragmentActivity or Fragment
        // owners are accepted; any other owner throws after this point.
        lifecycleOwner.getLifecycle().addObserver((LifecycleObserver) objectRef.element);
        if (lifecycleOwner instanceof FragmentActivity) {
            activity = (FragmentActivity) lifecycleOwner;
        } else if (lifecycleOwner instanceof Fragment) {
            activity = ((Fragment) lifecycleOwner).requireActivity();
        } else {
            throw new IllegalArgumentException("");
        }
        String str = musicLaunchParams.musicId;
        AVMusic aVMusic = musicLaunchParams.music;
        // A missing music is replaced by an AVMusic whose fields are all defaults, so CreationMusicData
        // never gets null.
        if (aVMusic == null) {
            aVMusic = new AVMusic(null, null, null, null, 0L, 0L, null, null, null, null, null, null, null, null, null, null, 524287);
        }
        CreationMusicData musicApi2 = new CreationMusicData(str, aVMusic);
        // An existing session for this creation id is refreshed from the data's JSON form: its
        // creation_id is read back and the whole object is parsed into that session's items. A
        // null or empty JSON string, or a missing creation_id, skips the refresh. A new id gets a
        // fresh session.
        if (SessionRegistry.sessions.containsKey(musicApi2.creationId)) {
            String json = musicApi2.toJson();
            if (json != null && json.length() != 0) {
                JsonObject asJsonObject = JsonParser.parseString(json).getAsJsonObject();
                JsonElement jsonElement = asJsonObject.get("creation_id");
                if (jsonElement != null) {
                    String asString = jsonElement.getAsString();
                    if (asString != null) {
                        MusicCreationSession session = SessionRegistry.getOrCreateSession(asString);
                        session.key.parseResponse(asJsonObject, session.items);
                    }
                }
            }
        } else {
            SessionRegistry.sessions.put(musicApi2.creationId, new MusicCreationSession(musicApi2));
        }
        // The callback is registered before the activity starts. The observer removes it when the
        // owner starts again after a stop, or when the owner is destroyed.
        MusicListenerRegistry.addListener(musicLaunchParams.musicId, function1);
        MusicLaunchParams launchParams = new MusicLaunchRequest(musicLaunchParams, function1).params;
        Intent intent = new Intent(activity, MusicActivity.class);
        intent.putExtra("key_music_launch_params", launchParams);
        // The launch time is wall-clock milliseconds from System.currentTimeMillis.
        intent.putExtra("key_creation_launch_time", System.currentTimeMillis());
        activity.startActivity(intent);
    }

    @Override
    public final void selectMusic(LifecycleOwner lifecycleOwner, MusicLaunchParams musicLaunchParams, Function1<? super AVMusic, Unit> function1) {
        launchMusic(lifecycleOwner, musicLaunchParams, function1);
    }
}

/*
 * Startup task that launches the lobby through LobbyService with the given context, declared as a
 * MAIN task for process 1 with CPU priority and version 3; its name and tag are both the class's
 * simple name.
 */
package com.ss.android.ugc.aweme.mini_lobby;

import app.feed.LegoTask;
import app.feed.ProcessType;
import app.feed.TaskDependencies;
import app.feed.TaskType;

import android.content.Context;

import com.ss.android.ugc.aweme.mini_lobby_api.ILobbyService;

public final class LobbyInitTask implements LegoTask {
    @Override
    public final TaskType type() {
        return TaskType.MAIN;
    }

    @Override
    public final int targetProcess() {
        return 1;
    }

    @Override
    public int getPriority() {
        return ProcessType.CPU;
    }

    @Override
    public String getName() {
        return getClass().getSimpleName();
    }

    @Override
    public String getTag() {
        return getName();
    }

    @Override
    public int getVersion() {
        return 3;
    }

    @Override
    public TaskDependencies getScope() {
        // Keeps the interface's default dependency scope.
        return LegoTask.super.getScope();
    }

    @Override
    public final void run(Context context) {
        ILobbyService service = LobbyService.getInstance();
        // A null service skips the launch instead of failing the task.
        if (service != null) {
            service.launchLobby(context);
        }
    }
}

/*
 * Asks the remote split-install service to start installing a set of modules and languages and
 * settles taskCompletionSource from the outcome. execute turns each module name and each language
 * into its own single-key Bundle and joins them into one list, modules first. It then logs event 2
 * and copies every logged event into the options bundle as type and timestamp pairs. The request
 * goes out with an ErrorInstallCallback, whose onError resolves the task with its int argument. A
 * RemoteException instead logs the inputs and fails the task.
 */
package com.google.android.play.core.splitinstall;

import app.feed.TaskResultSource;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.play.core.splitinstall.internal.InstallEvent;
import com.google.android.play.core.splitinstall.internal.InstallEventLog;
import com.google.android.play.core.splitinstall.internal.RemoteTask;
import com.google.android.play.core.splitinstall.internal.SplitInstallRemoteService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class StartInstallTask extends RemoteTask {
    public SplitInstallService service;
    public Collection moduleNames;
    public Collection languages;
    public InstallEventLog eventLog;
    public TaskResultSource taskCompletionSource;

    public StartInstallTask(SplitInstallService splitInstallService, TaskResultSource remoteTaskCompletionSource, Collection moduleNames, Collection languages, InstallEventLog eventLog, TaskResultSource taskCompletionSource) {
        super(remoteTaskCompletionSource);
        this.service = splitInstallService;
        this.moduleNames = moduleNames;
        this.languages = languages;
        this.eventLog = eventLog;
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override // com.google.android.play.core.splitinstall.internal.RemoteTask
    public final void execute() {
        Collection moduleNames = this.moduleNames;
        // moduleNames and languages must be non-null. Empty collections just give empty lists, so
        // a request with neither is still sent.
        ArrayList moduleBundles = new ArrayList(moduleNames.size());
        Iterator moduleIterator = moduleNames.iterator();
        while (moduleIterator.hasNext()) {
            Bundle moduleBundle = new Bundle();
            // Each element is cast to String, so a non-String element throws ClassCastException
            // before anything is sent.
            moduleBundle.putString("module_name", (String) moduleIterator.next());
            moduleBundles.add(moduleBundle);
        }
        Collection languages = this.languages;
        ArrayList languageBundles = new ArrayList(languages.size());
        Iterator languageIterator = languages.iterator();
        while (languageIterator.hasNext()) {
            Bundle languageBundle = new Bundle();
            languageBundle.putString("language", (String) languageIterator.next());
            languageBundles.add(languageBundle);
        }
        // Languages go after modules: modules [a, b] with languages [fr] give module a, module b,
        // then language fr.
        moduleBundles.addAll(languageBundles);
        try {
            // This runs before the event list is read below, so anything it records is part of
            // what is sent.
            this.eventLog.logEvent(2);
            IInterface remoteService = this.service.connection.service;
            String packageName = this.service.packageName;
            InstallEventLog eventLog = this.eventLog;
            Bundle options = SplitInstallService.newOptionsBundle();
            ArrayList eventBundles = new ArrayList();
            Iterator eventIterator = eventLog.events.iterator();
            while (eventIterator.hasNext()) {
                InstallEvent event = (InstallEvent) eventIterator.next();
                Bundle eventBundle = new Bundle();
                eventBundle.putInt("event_type", event.getEventType());
                eventBundle.putLong("event_timestamp", event.getTimestamp());
                eventBundles.add(eventBundle);
            }
            options.putParcelableArrayList("event_timestamps", new ArrayList(eventBundles));
            ((SplitInstallRemoteService) remoteService).startInstall(packageName, moduleBundles, options, new ErrorInstallCallback(this.service, this.taskCompletionSource));
        } catch (RemoteException e) {
            SplitInstallService.logger.error("startInstall(%s,%s)", this.moduleNames, this.languages);
            this.taskCompletionSource.trySetException(new RuntimeException(e));
        }
    }
}

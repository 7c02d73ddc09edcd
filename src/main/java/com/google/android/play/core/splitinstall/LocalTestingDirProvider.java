/*
 * Finds the directory for local split testing from the app's manifest metadata by reading the
 * local_testing_dir string and resolving it under the app's external files directory. Each missing
 * piece yields null rather than an exception, so whatever consumes this provider must handle null.
 */
package com.google.android.play.core.splitinstall;

import app.feed.CacheDirHolder;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.play.core.splitinstall.internal.InstanceProvider;

import java.io.File;

public final class LocalTestingDirProvider implements InstanceProvider {
    public final InstanceProvider contextProvider;

    public LocalTestingDirProvider(InstanceProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override // com.google.android.play.core.splitinstall.internal.InstanceProvider
    public final Object get() {
        Context context = ((ContextProvider) this.contextProvider).getContext();
        Bundle bundle;
        try {
            // 128 is PackageManager.GET_META_DATA; without that flag metaData is not filled in.
            bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            if (bundle == null) {
                return null;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        // A null here means the metadata key is absent, which also gives a null result.
        String dirName = bundle.getString("local_testing_dir");
        if (dirName == null) {
            return null;
        }
        File externalFilesDir;
        if (!TextUtils.isEmpty(null)) {
            externalFilesDir = context.getExternalFilesDir(null);
        } else {
            // Reuse the cached external files directory unless it is missing or caching is off
            if (CacheDirHolder.externalFilesDir == null || !CacheDirHolder.cacheEnabled) {
                CacheDirHolder.externalFilesDir = context.getExternalFilesDir(null);
            }
            externalFilesDir = CacheDirHolder.externalFilesDir;
        }
        // Only a child path is built; nothing here checks that the directory exists.
        return new File(externalFilesDir, dirName);
    }
}

/*
 * Turns the File from another provider into whatever LocalTestingConfigReader.read returns for it.
 * A null File passes through as null, so read is never called without a file, and the result is
 * built anew on each get.
 */
package com.google.android.play.core.splitinstall;

import com.google.android.play.core.splitinstall.internal.InstanceProvider;
import com.google.android.play.core.splitinstall.testing.LocalTestingConfigReader;

import java.io.File;

public final class ValidatedFileProvider implements InstanceProvider {
    public final InstanceProvider fileProvider;

    public ValidatedFileProvider(InstanceProvider fileProvider) {
        this.fileProvider = fileProvider;
    }

    @Override // com.google.android.play.core.splitinstall.internal.InstanceProvider
    public final Object get() {
        File file = (File) this.fileProvider.get();
        if (file == null) {
            return null;
        }
        return LocalTestingConfigReader.read(file);
    }
}

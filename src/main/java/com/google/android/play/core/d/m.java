package com.google.android.play.core.d;

import com.google.android.play.core.d.a.az;
import com.google.android.play.core.splitinstall.testing.LocalTestingConfigReader;

import java.io.File;

/**
 * Provider of the local testing config (module name to error code) read from the directory the
 * wrapped provider yields; null when there is no directory.
 */
public final class m implements az {

    public final az L;

    public m(az dirProvider) {
        this.L = dirProvider;
    }

    @Override
    public final Object L() {
        File dir = (File) this.L.L();
        if (dir == null) {
            return null;
        }
        return LocalTestingConfigReader.read(dir);
    }
}

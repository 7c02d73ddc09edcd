package com.google.android.play.core.splitinstall;

/** The local store of installed split modules that a session manager reads. */
public final class SplitInstallStore {
}

package app.feed;

import android.app.Application;

/**
 * The Application the manifest's shell application builds on. The shell overrides the lifecycle
 * calls and decides for itself which process it runs in.
 */
public abstract class BaseShellApplication extends Application {
}

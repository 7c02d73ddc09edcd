// Stand-in for Play Core's InstallStateUpdatedListener: told of each InstallState.
package com.google.android.play.core.install;

import com.google.android.play.core.listener.a;

public interface b extends a {
}

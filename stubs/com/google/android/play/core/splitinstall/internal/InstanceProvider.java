// Stand-in for Play Core's internal Provider: hands out an instance.
package com.google.android.play.core.splitinstall.internal;

public interface InstanceProvider {
    Object get();
}

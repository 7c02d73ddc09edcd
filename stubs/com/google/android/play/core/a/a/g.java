// Stand-in for Play Core's internal Provider: hands out an instance on each call.
package com.google.android.play.core.a.a;

public interface g {
    Object L();
}

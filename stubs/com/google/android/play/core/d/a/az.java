// Stand-in for Play Core's internal Provider: hands out an instance.
package com.google.android.play.core.d.a;

public interface az {
    Object L();
}

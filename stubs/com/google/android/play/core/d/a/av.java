// Stand-in for Play Core's internal Lazy: an instance made on first use.
package com.google.android.play.core.d.a;

public interface av {
    Object L();
}

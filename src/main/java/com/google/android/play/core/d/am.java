/*
 * Contract for anything that returns a Set through L().
 */
package com.google.android.play.core.d;

import java.util.Set;

public interface am {
    Set L();
}

/*
 * Holds one mutable HashMap, created empty with each instance.
 */
package com.google.android.play.core.d;

import java.util.HashMap;
import java.util.Map;

public final class af {

    public final Map L = new HashMap();

}

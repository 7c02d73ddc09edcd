/*
 * Empty class whose class object b_2 locks on while loading libraries.
 */
package com.google.android.play.core.d;

public final class aj {
}

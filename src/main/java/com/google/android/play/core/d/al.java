/*
 * Contract for a component that hands out a c_2; ab implements it.
 */
package com.google.android.play.core.d;

public interface al {
    c_2 L();
}

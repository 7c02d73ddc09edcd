/*
 * Supplier contract returning an ae; ak implements it.
 */
package com.google.android.play.core.d;

public interface ad {

    ae L();
}

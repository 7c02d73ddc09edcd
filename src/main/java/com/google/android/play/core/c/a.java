/*
 * Callback contract that receives one state value of type StateT.
 */
package com.google.android.play.core.c;

public interface a<StateT> {

    public void b_(StateT state);
}

/*
 * Runnable that holds a Context and a RegistrationParams and, on whichever thread runs it, passes
 * both to FcmRegistrar.registerFromLambda.
 */
package com.evvedor.registration;

import app.feed.FcmRegistrar;
import app.feed.RegistrationParams;

import android.content.Context;

public final class RegistrationRunnable implements Runnable
{
    public final RegistrationParams task;
    public final Context context;
    
    public RegistrationRunnable(final Context context, final RegistrationParams task) {
        this.context = context;
        this.task = task;
    }
    
    @Override
    public final void run() {
        FcmRegistrar.registerFromLambda(this.context, this.task);
    }
}

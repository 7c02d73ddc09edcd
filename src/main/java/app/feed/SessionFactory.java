/*
 * Function0 that returns a new TransactionLifecycleExecutor bound to the stored RiggerTransaction
 * on each invoke, so every call yields a separate executor sharing one transaction.
 */
package app.feed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class SessionFactory extends Lambda implements Function0 {
    public RiggerTransaction session;

    public SessionFactory(RiggerTransaction session) {
        super(0);
        this.session = session;
    }

    @Override
    public final Object invoke() {
        RiggerTransaction session;
        session = this.session;
        TransactionLifecycleExecutor lifecycleExecutor = new TransactionLifecycleExecutor(session);
        return lifecycleExecutor;
    }
}

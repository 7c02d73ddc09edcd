package com.ss.android.ugc.aweme.business.pagestate;

import app.feed.PageStateWrapper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The page states service: the loading, empty and error states that pages show.
 */
public interface IPageStatesService {
    void dispatchState(PageStateWrapper pageStateWrapper);

    void setCurrentPage(String str);

    void addListener(Function1<? super PageStateWrapper, Unit> function1);

    void setSuspended(boolean z);

    boolean isHomepageHot();

    void removeListener(Function1<? super PageStateWrapper, Unit> function1);

    // The forms other callers use for the calls above.

    default void setPaused(boolean paused) {
        setSuspended(paused);
    }

    default void observe(Function1<? super PageStateWrapper, Unit> listener) {
        addListener(listener);
    }

    default void addStateListener(Function1<? super PageStateWrapper, Unit> listener) {
        addListener(listener);
    }

    default void removeObserver(Function1<? super PageStateWrapper, Unit> listener) {
        removeListener(listener);
    }

    default void removeStateListener(Function1<? super PageStateWrapper, Unit> listener) {
        removeListener(listener);
    }

    /** Page state extras show only on the hot homepage. */
    default boolean isAvailable() {
        return isHomepageHot();
    }
}

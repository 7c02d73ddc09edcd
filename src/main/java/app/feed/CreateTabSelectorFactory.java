/*
 * Zero-argument callback that builds a new TabSelector bound to the stored tab layout, creating a
 * fresh instance on each invoke.
 */
package app.feed;

import kotlin.jvm.functions.Function0;

public final class CreateTabSelectorFactory extends LambdaBase implements Function0 {
    public MusicTabLayout tabLayout;

    public CreateTabSelectorFactory(MusicTabLayout musicTabLayout) {
        super(0);
        this.tabLayout = musicTabLayout;
    }

    @Override
    public final Object invoke() {
        return new TabSelector(tabLayout);
    }
}

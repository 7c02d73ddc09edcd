package app.feed;

import X._0Bn;

/**
 * Holds a single Boolean observable and nothing else.
 */
public final class FlagViewModel2 extends ViewModelBase {
    public final _0Bn<Boolean> flag = new _0Bn<>();
}

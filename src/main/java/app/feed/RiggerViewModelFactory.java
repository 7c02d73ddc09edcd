package app.feed;

import X._5oN;

import kotlin.jvm.functions.Function0;

public final class RiggerViewModelFactory extends _5oN implements Function0 {
    public HostActivity host;

    public RiggerViewModelFactory(HostActivity host) {
        super(0);
        this.host = host;
    }

    @Override
    public final Object invoke() {
        HostActivity host;
        host = this.host;
        RiggerController riggerController = new RiggerController(host);
        return riggerController;
    }
}

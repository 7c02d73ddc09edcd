package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Function1 that sets the stored visibility flag on the NodeInfoWrapper it receives and returns
 * Unit; any other argument type fails the cast.
 */
public final class VisibilitySetter extends LambdaBase implements Function1 {
    public boolean visible;

    @Override
    public final Object invoke(Object obj) {
        ((NodeInfoWrapper) obj).setVisible(this.visible);
        return Unit.INSTANCE;
    }

    public VisibilitySetter(boolean z) {
        super(1);
        this.visible = z;
    }
}

package app.feed;

/**
 * A blocking check of the chain that runs in every build: it blocks with its reason when
 * isBlocked says so, otherwise the next checker decides.
 */
public abstract class BlockCheck extends DebugBlockCheck {
    public BlockCheck(BlockReason reason) {
        super(reason);
    }
}

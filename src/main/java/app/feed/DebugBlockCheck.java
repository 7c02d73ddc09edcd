package app.feed;

/**
 * A checker in a chain: when isBlocked says so it blocks with its own reason, otherwise the next
 * checker decides (no next checker allows).
 */
public abstract class DebugBlockCheck implements BlockChecker {
    public final BlockReason reason;
    public BlockChecker next;

    public DebugBlockCheck(BlockReason reason) {
        this.reason = reason;
    }

    public abstract boolean isBlocked();

    @Override
    public void setNextChecker(BlockChecker checker) {
        this.next = checker;
    }

    @Override
    public boolean isAllowed() {
        if (isBlocked()) {
            return false;
        }
        return this.next == null || this.next.isAllowed();
    }

    @Override
    public BlockReason getBlockReason() {
        if (isBlocked()) {
            return this.reason;
        }
        return this.next == null ? BlockReason.NONE : this.next.getBlockReason();
    }
}

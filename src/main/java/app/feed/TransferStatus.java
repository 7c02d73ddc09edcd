/*
 * Immutable pair of the latest send and receive progress payloads. The no-argument constructor
 * leaves both null. Equality, hashing and toString compare or print both fields in order.
 */
package app.feed;

import java.util.Objects;

public final class TransferStatus {
    public final BatchProgressPayload sendStatus;
    public final BatchProgressPayload receiveStatus;

    public TransferStatus() {
        this(null, null);
    }

    public TransferStatus(
        BatchProgressPayload sendStatus,
        BatchProgressPayload receiveStatus
    ) {
        this.sendStatus = sendStatus;
        this.receiveStatus = receiveStatus;
    }

    private Object[] getValues() {
        return new Object[]{this.sendStatus, this.receiveStatus};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        return other instanceof TransferStatus
            ? FormatUtils.arrayEquals(((TransferStatus) other).getValues(), this.getValues())
            : false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.getValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("NearbyTransferManager$TransferStatus:%s,%s", this.getValues());
    }
}

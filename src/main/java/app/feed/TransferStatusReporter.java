/*
 * Posts a nearby_transfer_status event whose detail map holds the JSON of each non-null payload. A
 * null payload leaves its key out, so two nulls post an empty map, and LinkedHashMap keeps "send"
 * before "receive".
 */
package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TransferStatusReporter implements TransferStatusListener {
    @Override
    public void onStatusChanged(BatchProgressPayload receiver, BatchProgressPayload sender) {
        Map detail = new LinkedHashMap<>();
        if (receiver != null) {
            detail.put("send", receiver.toJson());
        }
        if (sender != null) {
            detail.put("receive", sender.toJson());
        }
        EventBus.post(EventFactory.newEvent("nearby_transfer_status", detail));
    }
}

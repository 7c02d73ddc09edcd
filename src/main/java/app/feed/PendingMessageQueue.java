/*
 * Holds three static queues of pending IM messages and turns them into NotificationContent for
 * display. The primary and tertiary queues are polled one message at a time. Draining the
 * secondary queue empties it, hands type -5 messages to ImSendType.NORMAL, and merges the rest
 * into one summary entry. toDisplayItem picks the text by message type: a string resource for some
 * types, the description for others. Every clear and poll in this class holds that queue's own
 * lock.
 */
package app.feed;

import com.zhiliaoapp.musically.tg.R;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.LinkedList;

public final class PendingMessageQueue {
    public static final LinkedList<ImMessage> primaryQueue;
    public static final LinkedList<ImMessage> secondaryQueue;
    public static final LinkedList<ImMessage> tertiaryQueue;

    static {
        primaryQueue = new LinkedList<>();
        secondaryQueue = new LinkedList<>();
        tertiaryQueue = new LinkedList<>();
    }

    public static NotificationContent toDisplayItem(ImMessage message) {
        String text;
        Integer type = message.messageType;
        // A null type, type 7 and any unlisted type all fall back to the message description.
        if(type != null && type.intValue() != 7) {
            if(type.intValue() == -5) {
                text = AppEnvironmentHolder.application.getResources().getString(R.string.dfu);
            }
            else if(type.intValue() == 8) {
                text = AppEnvironmentHolder.application.getResources().getString(R.string.cm6);
            }
            else if(type.intValue() == 22) {
                text = AppEnvironmentHolder.application.getResources().getString(R.string.cm5);
            }
            else if(type.intValue() == 72) {
                // Types 72, 25 and 19 insert the description into their resource text; the other
                // listed types use fixed text.
                text = AppEnvironmentHolder.application.getResources().getString(R.string.clz, message.description);
            }
            else if(type.intValue() == 25) {
                text = AppEnvironmentHolder.application.getResources().getString(R.string.cm4, message.description);
            }
            else if(type.intValue() == 19) {
                text = AppEnvironmentHolder.application.getResources().getString(R.string.cm1, message.description);
            }
            else if(type.intValue() == 26) {
                text = AppEnvironmentHolder.application.getResources().getString(R.string.cm2);
            }
            else if(type.intValue() == 5) {
                text = AppEnvironmentHolder.application.getResources().getString(R.string.cm0);
            }
            else {
                text = message.description;
            }
        }
        else {
            text = message.description;
        }

        // Builds one entry from a single message, keeping its own count, avatar, nickname, scheme
        // and extra.
        return new NotificationContent(0, message.msgNumber, Collections.singletonList(message.avatar), message.nickname, text, message.scheme, false, message.extra);
    }

    public static void clearSecondary() {
        synchronized(PendingMessageQueue.secondaryQueue) {
            PendingMessageQueue.secondaryQueue.clear();
        }
    }

    public static void clearPrimary() {
        synchronized(PendingMessageQueue.primaryQueue) {
            PendingMessageQueue.primaryQueue.clear();
        }
    }

    public static NotificationContent pollTertiary() {
        // Unlocked emptiness check for a quick exit. poll can still return null if another thread
        // emptied the queue in between, and the null check below covers that.
        if(PendingMessageQueue.tertiaryQueue.isEmpty()) {
            return null;
        }

        ImMessage message;
        synchronized(PendingMessageQueue.tertiaryQueue) {
            message = PendingMessageQueue.tertiaryQueue.poll();
        }

        if(message != null) {
            return toDisplayItem(message);
        }

        return null;
    }

    public static NotificationContent pollPrimary() {
        // Same pattern as pollTertiary, applied to the primary queue.
        if(PendingMessageQueue.primaryQueue.isEmpty()) {
            return null;
        }

        ImMessage message;
        synchronized(PendingMessageQueue.primaryQueue) {
            message = PendingMessageQueue.primaryQueue.poll();
        }

        if(message != null) {
            return toDisplayItem(message);
        }

        return null;
    }

    public static NotificationContent drainSecondary() {
        if(PendingMessageQueue.secondaryQueue.isEmpty()) {
            return null;
        }

        // Messages of type -5 are handed to the sender instead of being shown.
        LinkedList<ImMessage> toSend = new LinkedList<>();
        LinkedList<ImMessage> items = new LinkedList<>();
        // Sorting and clearing share one lock; sending and building the summary then work on the
        // local copies, outside the lock.
        synchronized(PendingMessageQueue.secondaryQueue) {
            for(ImMessage message : PendingMessageQueue.secondaryQueue) {
                Integer type = message.messageType;
                if(type != null && type.intValue() == -5) {
                    toSend.add(message);
                    continue;
                }

                items.add(message);
            }

            PendingMessageQueue.secondaryQueue.clear();
        }

        if(!toSend.isEmpty()) {
            ImSendType.NORMAL.send(toSend);
        }

        if(items.isEmpty()) {
            return null;
        }

        // A single remaining message is shown on its own, just as a polled one would be.
        if(items.size() == 1) {
            return toDisplayItem(items.getFirst());
        }

        // Senders are collected into an insertion-ordered set of ListItemKey, while msgCount adds
        // up msgNumber across all messages. Example: counts 1, 2 and 1 give msgCount 4.
        LinkedHashSet<ListItemKey> senders = new LinkedHashSet<>();
        int msgCount = 0;
        for(ImMessage message : items) {
            senders.add(new ListItemKey(message.fromUid, message.nickname, message.avatar));
            msgCount += message.msgNumber;
        }

        StringBuilder senderIds = new StringBuilder();
        LinkedList avatars = new LinkedList<>();
        // Joins each sender's getType() with commas and no comma after the last one. Only the
        // first two senders' getValue() are kept as avatars.
        int lastIndex = senders.size() - 1;
        int index = 0;
        for(ListItemKey sender : senders) {
            if(index == lastIndex) {
                senderIds.append(String.valueOf(sender.getType()));
            }
            else {
                senderIds.append(sender.getType() + ",");
            }

            if(index < 2) {
                avatars.add(sender.getValue());
            }

            ++index;
        }

        // 1 when the set holds more than one sender, otherwise 0.
        int multipleSenders = senders.size() > 1 ? 1 : 0;
        String scheme = null;
        // Several senders link to the DM conversations URL. A single sender reuses the first
        // message's scheme, which may be null.
        if(senders.size() > 1) {
            scheme = LynxUrlResolver.INSTANCE.resolveUrl(UrlKey.DM_CONVERSATIONS);
        }
        else {
            ImMessage first = (ImMessage)CollectionReadUtils.getOrNull(items, 0);
            if(first != null) {
                scheme = first.scheme;
            }
        }

        // The text formats the number of shown messages, not msgCount. Example: three messages
        // with counts 1, 2 and 1 show 3 here while msgCount is 4.
        return new NotificationContent(multipleSenders, msgCount, avatars, senderIds.toString(), AppEnvironmentHolder.application.getString(R.string.de9, Integer.valueOf(items.size())), scheme, true, null, 128);
    }
}

/*
 * Mutable record of one stored conversation: an id, a creation timestamp, an unread counter and a
 * free-form data string. Fields are public and also reachable through final getters and setters,
 * so callers may use either. data starts as an empty string while id starts null, and toString
 * prints all four fields on one line.
 */
package com.ss.android.ugc.aweme.im.sdk.storage.action;

import app.feed.IMDatabaseConversationCompanion;

public final class IMDatabaseConversation {

    public long createdAt;
    public String data = "";
    public String id;
    public int unreadCount;

    public final long getCreatedAt() {
        return this.createdAt;
    }

    public final String getData() {
        return this.data;
    }

    public final String getId() {
        return this.id;
    }

    public final int getUnreadCount() {
        return this.unreadCount;
    }

    public final void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public final void setData(String data) {
        this.data = data;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public final String toString() {
        return "Conversation(id=" + this.id + ", createdAt=" + this.createdAt + ", unreadCount=" + this.unreadCount + ", data=" + this.data + ")";
    }

    public static final IMDatabaseConversationCompanion Companion = new IMDatabaseConversationCompanion((byte) 0);
}

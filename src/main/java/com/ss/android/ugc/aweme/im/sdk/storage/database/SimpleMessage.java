/*
 * Mutable holder pairing a message's content with its index in the conversation; both strings
 * start null and have setters only.
 */
package com.ss.android.ugc.aweme.im.sdk.storage.database;

public final class SimpleMessage {

    public String content;
    public String indexInConversation;

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setIndexInConversation(String indexInConversation) {
        this.indexInConversation = indexInConversation;
    }
}

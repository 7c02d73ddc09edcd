/*
 * Wraps a MafTypeBase together with the MAFListResp it carries; both are fixed at construction.
 */
package app.feed;

import com.ss.android.ugc.aweme.friends.model.MAFListResp;

public final class ContactStateWithResponse extends MafTyped {

    public final MAFListResp response;

    public ContactStateWithResponse(MAFListResp response, MafTypeBase type) {
        super(type, (byte) 0);
        this.response = response;
    }
}

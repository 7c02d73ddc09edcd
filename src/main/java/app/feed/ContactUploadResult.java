/*
 * The result of a contact upload. It counts as ready whenever the response has no matched users.
 */
package app.feed;

import com.ss.android.ugc.aweme.friends.contact.ContactUser;
import com.ss.android.ugc.aweme.friends.model.ContactUploadResponse;

import java.util.List;

public final class ContactUploadResult extends AsyncResult<ContactUploadResponse> {
  public ContactUploadResult() {
    // The default is not uploaded with no data, which isReady reports as true.
    this(false, null);
  }

  public ContactUploadResult(boolean isUploaded, ContactUploadResponse data) {
    super(isUploaded, data);
  }

  @Override
  public final boolean isReady() {
    ContactUploadResponse response = this.data;
    // Returns false only when the response has a non-empty user list.
    if (response != null) {
      List<ContactUser> users = response.users;
      if (users != null) {
        return users.isEmpty();
      }
    }
    // A null response or a null user list also counts as ready.
    return true;
  }
}

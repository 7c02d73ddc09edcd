package com.ss.android.ugc.aweme.friends.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.friends.contact.ContactUploadItem;
import com.ss.android.ugc.aweme.friends.contact.ContactUser;

import java.util.List;

/** The answer to a contact upload: the users found among the contacts, and the contacts matched. */
public class ContactUploadResponse extends BaseResponse {
    @SerializedName("users")
    public List<ContactUser> users;

    @SerializedName("contacts")
    public List<ContactUploadItem> contacts;
}

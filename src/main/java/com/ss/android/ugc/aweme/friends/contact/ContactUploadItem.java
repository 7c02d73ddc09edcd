package com.ss.android.ugc.aweme.friends.contact;

import com.google.gson.annotations.SerializedName;

/** A contact the server recognised, by the phone number that was uploaded. */
public class ContactUploadItem {
    @SerializedName("phone_number")
    public String phoneNumber;
}

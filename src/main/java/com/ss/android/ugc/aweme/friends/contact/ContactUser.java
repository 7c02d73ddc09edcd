package com.ss.android.ugc.aweme.friends.contact;

import com.ss.android.ugc.aweme.profile.model.User;

/** A user matched to one of the phone's contacts by the contact upload. */
public class ContactUser extends User {
}

/*
 * Gson-mapped user payload: the user under "user" and an int from "toast_back" stored in action,
 * each with a plain getter and setter.
 */
package com.ss.android.ugc.aweme.main.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.profile.model.User;

public class UserResponse {

    @SerializedName("user")
    public User user;

    /**
     * The JSON key and field name differ; getAction and setAction read and write this field.
     */
    @SerializedName("toast_back")
    public int action;

    public int getAction() {
        return action;
    }

    public User getUser() {
        return user;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setUser(User user) {
        this.user = user;
    }
}

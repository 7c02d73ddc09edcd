package app.feed;

import com.google.gson.annotations.SerializedName;

/**
 * The data of a voice-code request's answer: on failure it may name the page to continue on.
 */
public final class VoiceCodeResult {
    @SerializedName("next_url")
    public String nextUrl;
}

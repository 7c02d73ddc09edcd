/*
 * Share targets, each with the lowercase key that ShareUtils.getPackageName switches on. Message
 * uses "chat_merge". Email, SMS, Copy, More and Message have no package entry there.
 */
package app.feed;

public enum SharePlatform {
    WhatsApp("whatsapp"),
    WhatsappStatus("whatsapp_status"),
    Facebook("facebook"),
    FacebookLite("facebook_lite"),
    Messenger("messenger"),
    MessengerLite("messenger_lite"),
    Instagram("instagram"),
    InstagramStory("instagram_story"),
    Snapchat("snapchat"),
    Viber("viber"),
    Twitter("twitter"),
    Line("line"),
    VK("vk"),
    Band("band"),
    Imgur("imgur"),
    KakaoStory("kakao_story"),
    KakaoTalk("kakaotalk"),
    NaverBlog("naver_blog"),
    NaverCafe("naver_cafe"),
    Reddit("reddit"),
    Zalo("zalo"),
    Email("email"),
    SMS("sms"),
    Copy("copy"),
    More("more"),
    Message("chat_merge");
    /**
     * String lookups must match exactly, so keys stay lowercase with underscores.
     */
    public final String key;
    public static final PlatformKeyParser Companion = new PlatformKeyParser((byte)0);

    private SharePlatform(final String key) {
        this.key = key;
    }

}

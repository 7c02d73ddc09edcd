package app.feed;

/** Scene codes the passport SMS requests carry: why a code is sent (log in, find password, bind ...). */
public final class SmsScene {
    public static final int LOGIN = 1;
    public static final int FIND_PASSWORD = 2;
    public static final int BIND_PHONE = 3;
    public static final int CHANGE_PHONE_VERIFY = 4;
    public static final int MODIFY_PHONE = 5;
    public static final int CHANGE_PASSWORD = 6;
    public static final int VERIFY = 7;

    private SmsScene() {
    }
}

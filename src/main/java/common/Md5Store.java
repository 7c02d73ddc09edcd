package common;

/**
 * The keys under which the module manager stores the MD5s of its modules for this device's ABI.
 */
public final class Md5Store {
    public static String metaKey;
    public static String defaultKey;

    private Md5Store() {
    }
}

/*
 * Static tables of domain suffixes and host names, plus an integer seed. domainSuffixes and
 * defaultDomainSuffixes start with the same entries but are separate arrays, so writing to one
 * leaves the other unchanged; runtimeDomains starts null.
 */
package app.feed;

public final class NetworkDomainConfig {
    public static String[] domainSuffixes = new String[]{".video-site.example", ".video-api.example", ".mirror-one.example", ".mirror-two.example", ".mirror-three.example"};
    public static String[] runtimeDomains;
    public static final String[] fallbackHosts = new String[]{"tnc-boot.video-api.example", "tnc16-platform-useast1a.video-api.example", "tnc16-platform-alisg.video-api.example"};
    public static String[] defaultDomainSuffixes = new String[]{".video-site.example", ".video-api.example", ".mirror-one.example", ".mirror-two.example", ".mirror-three.example"};
    public static final String[] primaryHosts = new String[]{"dm16-useast1a.video-api.example", "dm16-useast2a.video-api.example", "tnc16-platform-useast1a.video-api.example"};
    public static int seed = 1233;
}

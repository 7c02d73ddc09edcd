/*
 * Portrait parameter keyed enter_from. Its value is always the tag of AppEnvEnum.INS, whatever
 * string is passed in.
 */
package app.feed;

public final class EnterFromParam implements PortraitItem {
    @Override
    public final String getKey() {
        return "enter_from";
    }

    @Override
    public final String matchesValue(String str) {
        return AppEnvEnum.INS.tag;
    }
}

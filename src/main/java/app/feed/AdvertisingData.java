/*
 * Holds the four values a device advertises and turns them into bytes: toBytes joins
 * advertiseMode, version, deviceName and power with commas, encodes the text as UTF-8 and XORs it
 * with SALT. toFields supplies the same four values in the same order to equals, hashCode and
 * toString, so the three agree.
 */
package app.feed;

import java.util.Objects;

public final class AdvertisingData {
    public static final byte[] SALT = "lite_social_transfer".getBytes(CharsetHolder.UTF8);

    public int power;
    public final String deviceName;
    public final int version;
    public int advertiseMode;

    /**
     * Each set mask bit forces one field to 1 whatever was passed: bit 1 sets advertiseMode, bit 2
     * sets version and bit 8 sets power, while bit 4 is not read. For example, mask 9 (1 + 8)
     * turns (0, 1, name, 0) into advertiseMode 1, version 1 and power 1.
     */
    public AdvertisingData(int advertiseMode, int version, String deviceName, int power, int mask) {
        int adv = mask & 1;
        if (adv != 0) {
            advertiseMode = 1;
        }

        int ver = mask & 2;
        if (ver != 0) {
            version = 1;
        }

        int pwr = mask & 8;
        if (pwr != 0) {
            power = 1;
        }

        this.advertiseMode = advertiseMode;
        this.version = version;
        this.deviceName = deviceName;
        this.power = power;
    }

    private Object[] toFields() {
        return new Object[]{advertiseMode, version, deviceName, power};
    }

    public final byte[] toBytes() {
        String raw = advertiseMode + "," + version + "," + deviceName + "," + power;
        byte[] data = raw.getBytes(CharsetHolder.UTF8);
        // XORing the result again with SALT gives back the UTF-8 text, because XOR with the same
        // key undoes itself.
        return XorCipher.xorBytes(data, SALT);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AdvertisingData)) return false;
        Object[] a = ((AdvertisingData) other).toFields();
        Object[] b = toFields();
        return FormatUtils.arrayEquals(a, b);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(toFields());
    }

    @Override
    public final String toString() {
        String fmt = "NearbyP2pAdvertisingData:%s,%s,%s,%s";
        Object[] args = toFields();
        return FormatUtils.format2(fmt, args);
    }
}

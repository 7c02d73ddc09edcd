/*
 * Builds the player's option store and decides, for each option key, whether its value should come
 * from the config center. Three fixed key sets, one per value type (int, float, long), are filled
 * once when the class loads. The three lookup methods only test membership in the set for their
 * type, so the answer depends on the key alone. createConfig makes a native-backed default config
 * through TTPlayerDefaultConfig and wraps it in a NormalConfig.
 */
package com.ss.ttm.player;

import app.feed.VcBaseKitLibLoader;
import app.feed.OptionStore;

import com.tiktok.calvimex.configcenter.NormalConfig;

import java.util.HashSet;
import java.util.Set;

/**
 * Every member is static, so the sets are shared by all callers and are read directly by the
 * lookup methods below.
 */
public class TTPlayerConfigFactory {
    // Option keys whose values are taken from the config center
    public static Set<Integer> intOptionsWhiteList = MakeHashSet(
            94, 98, 181, 823, 619, 828, 1601, 1602, 1800, 1900,
            1901, 1902, 870, 853, 829, 854, 185, 201, 95, 96, 133, 9, 197, 253, 183, 827, 67, 86, 110, 159, 195, 79, 66,
            83, 37, 38, 56, 301, 211, 247, 248, 134, 1010, 1011, 1012, 1014, 50302, 50303, 50304, 50305, 50306, 1055,
            1056, 1057, 192, 358, 278, 276, 263, 199, 286, 292, 293, 297, 647, 565, 664, 666, 1004, 1041, 254, 400, 90,
            215, 216, 212, 213, 184, 279, 280, 401, 1744, 189, 312, 252, 88, 97, 536, 537, 538, 539, 542, 550, 551, 552,
            556, 654, 348, 557, 558, 559, 257, 560, 952, 561, 562, 599, 563, 322, 321, 564, 566, 149, 164, 571, 572,
            573, 574, 575, 576, 580, 582, 587, 1050, 1052, 480, 672, 591, 673, 674, 675, 676, 677, 592, 593, 594, 595,
            4001, 4002, 4003, 4005, 1071, 1072, 1074, 1076, 581, 4008, 1079, 756, 1094, 1096, 598, 1084, 1098, 1086,
            4009, 4010, 4007, 982, 985, 1000, 1070, 1003, 1005, 1020, 1007, 1008, 1009, 1035, 1063, 1038, 1039, 1040,
            1034, 1043, 1311, 1044, 1045, 1046, 1049, 1047, 1048, 1316, 1310, 475, 1313, 1321, 1326, 1327, 1328, 1329,
            1330, 1332, 1333, 1334, 1336, 1312, 1341, 1340, 1337, 1338, 1344, 1345, 1346, 1347, 1348, 1355, 820, 333,
            59, 643, 1159, 1160, 224, 302, 370, 570, 855, 196, 289, 290, 296, 294, 295, 100, 137, 138, 193, 143, 206,
            209, 208, 241, 262, 258, 146, 371, 277, 288, 291, 243, 244, 259, 260, 250, 515, 298, 299, 989, 1083, 1803,
            1802, 904, 99, 50501

    );
    /**
     * Float keys are checked only by shouldUseConfigCenterForFloatOption, so listing a number here
     * has no effect on the int or long lookups.
     */
    public static Set<Integer> floatOptionswhiteList = MakeHashSet(
            359,
            303,
            304,
            306,
            305,
            644,
            645,
            646,
            1151,
            1152,
            1153,
            1154,
            1155,
            1156,
            1157
    );

    /**
     * Holds a single key, so the long lookup returns true only for 668.
     */
    public static Set<Integer> longOptionswhiteList = MakeHashSet(
            668
    );

    /**
     * Copies the varargs into a new HashSet, boxing each int. Duplicate values collapse to one
     * entry, and calling it with no values gives an empty set, on which every lookup returns
     * false.
     */
    public static Set<Integer> MakeHashSet(int... values) {
        HashSet<Integer> keys = new HashSet<Integer>();
        for (int value : values) {
            keys.add(value);
        }
        return keys;

    }

    /**
     * getInstance runs first and its result is discarded, so whatever it sets up happens before
     * the native default config is created in the TTPlayerDefaultConfig constructor.
     */
    public static OptionStore createConfig() {
        VcBaseKitLibLoader.getInstance();
        TTPlayerDefaultConfig defaultConfig = new TTPlayerDefaultConfig();
        return new NormalConfig(defaultConfig);
    }

    /**
     * The module type is not consulted. For example, key 359 gives true for any module type, while
     * key 94 gives false here because it is only in the int set.
     */
    public static boolean shouldUseConfigCenterForFloatOption(int modulType, int key) {
        return floatOptionswhiteList.contains(key);
    }

    /**
     * Key 94 gives true and key 359 gives false, since each key is matched only against the set
     * for its own type.
     */
    public static boolean shouldUseConfigCenterForIntOption(int modulType, int key) {
        return intOptionsWhiteList.contains(key);
    }

    /**
     * Same membership test as the int and float versions, run against the one-key long set.
     */
    public static boolean shouldUseConfigCenterForLongOption(int moduleType, int key) {
        return longOptionswhiteList.contains(key);
    }
}

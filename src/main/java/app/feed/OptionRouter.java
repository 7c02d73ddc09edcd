/*
 * Translates option IDs from one numbering into another and forwards each set call to one of two
 * OptionTarget instances fixed at construction. Every typed setter follows the same path: a
 * vendor-range test first, then a switch on the ID for that value type, then a default that passes
 * the call to the secondary target unchanged. A few int cases also check or rewrite the value, or
 * drop the call by returning null before either target is reached. The router keeps no state
 * beyond the two target references, so calls need no particular order.
 */
package app.feed;

import org.json.JSONObject;

/**
 * Routes external option IDs to the IDs used by the primary target.
 *
 * IDs in the vendor range (40000..49999) go to the primary target unchanged.
 * Mapped IDs go to the primary target under their translated ID; all other IDs
 * go to the secondary target unchanged.
 */
public final class OptionRouter implements OptionSetter {

  /**
   * Both bounds are inclusive: 40000 and 49999 give true, while 39999 and 50000 give false. Each
   * setter runs this test before its switch, so no case label inside a switch can ever claim a
   * vendor-range ID; none of the current labels fall in that range anyway.
   */
  public static boolean isVendorRange(int id) {
    return id >= 40000 && id <= 49999;
  }

  /**
   * Set once in the constructor and exposed publicly, so other code can reach a target directly
   * and skip the translation. Mapped IDs and vendor-range IDs are sent here.
   */
  public final OptionTarget primary;
  /**
   * Receives every ID that is neither in the vendor range nor matched by a switch case, under its
   * original number. It also receives the few int options (657, 668, 801, 857) whose values are
   * checked or rewritten.
   */
  public final OptionTarget secondary;

  /**
   * Neither argument is checked for null, so a null target only fails with a NullPointerException
   * when a setter first routes a call to it. OptionTarget.DEFAULT can be passed to make one side
   * inert; calls routed there then return null.
   */
  public OptionRouter(OptionTarget primary, OptionTarget secondary) {
    this.primary = primary;
    this.secondary = secondary;
  }

  /**
   * Neither target is consulted and both arguments are ignored, so every call returns null
   * whatever the JSON holds.
   */
  @Override
  public OptionResult parseOption(int i, JSONObject newOptions) {
    return null;
  }

  @Override
  public final OptionResult setFloatOption(int option, float value) {
    if (isVendorRange(option)) return primary.setFloatOption(option, value);
    // Float IDs 325..328 map in order onto 303..306. 344 and 345 cross over to 645 and 644.
    // 348..354 map in order onto 1151..1157, so for example 350 becomes 1153. Any other float ID
    // reaches the secondary target unchanged.
    switch (option) {
      case 325: return primary.setFloatOption(303, value);
      case 326: return primary.setFloatOption(304, value);
      case 327: return primary.setFloatOption(305, value);
      case 328: return primary.setFloatOption(306, value);
      case 344: return primary.setFloatOption(645, value);
      case 345: return primary.setFloatOption(644, value);
      case 346: return primary.setFloatOption(646, value);
      case 348: return primary.setFloatOption(1151, value);
      case 349: return primary.setFloatOption(1152, value);
      case 350: return primary.setFloatOption(1153, value);
      case 351: return primary.setFloatOption(1154, value);
      case 352: return primary.setFloatOption(1155, value);
      case 353: return primary.setFloatOption(1156, value);
      case 354: return primary.setFloatOption(1157, value);
      default: return secondary.setFloatOption(option, value);
    }
  }

  @Override
  public final OptionResult setIntOption(int option, int value) {
    if (isVendorRange(option)) return primary.setIntOption(option, value);
    // Most cases only rename the ID for the primary target. Cases that keep the same number (such
    // as 183, 250, 515 or 4001) are still needed, because without them the ID would fall to the
    // default and go to the secondary target instead. For example, 0 is sent to the primary target
    // as 24, while an unlisted ID such as 3 goes to the secondary target as 3.
    switch (option) {
      case 0: return primary.setIntOption(24, value);
      case 1: return primary.setIntOption(37, value);
      case 2: return primary.setIntOption(38, value);
      case 9: return primary.setIntOption(67, value);
      case 11: return primary.setIntOption(81, value);
      case 16: return primary.setIntOption(83, value);
      case 24: return primary.setIntOption(137, value);
      case 25: return primary.setIntOption(138, value);
      case 26: return primary.setIntOption(154, value);
      case 32: return primary.setIntOption(193, value);
      case 34: return primary.setIntOption(206, value);
      case 36: return primary.setIntOption(208, value);
      case 38: return primary.setIntOption(209, value);
      case 101: return primary.setIntOption(189, value);
      // 118 and 200 both end up at primary option 86; 200 also rescales its value, as noted below.
      case 118: return primary.setIntOption(86, value);
      case 120: return primary.setIntOption(90, value);
      case 183: return primary.setIntOption(183, value);
      case 184: return primary.setIntOption(197, value);
      case 198: return primary.setIntOption(201, value);
      // value is given in seconds here, option 86 takes milliseconds
      case 200: return primary.setIntOption(86, value*1000);
      case 202: return primary.setIntOption(110, value);
      // 203 and 311 are both sent to primary option 95, so either external ID sets the same target
      // option.
      case 203: return primary.setIntOption(95, value);
      case 204: return primary.setIntOption(96, value);
      case 205: return primary.setIntOption(134, value);
      // A negative value returns null and neither target sees the call. Zero and positive values
      // pass through to option 159.
      case 207: if (value < 0) return null; return primary.setIntOption(159, value);
      case 208: return primary.setIntOption(192, value);
      case 213: return primary.setIntOption(195, value);
      case 214: return primary.setIntOption(199, value);
      case 215: return primary.setIntOption(88, value);
      case 216: return primary.setIntOption(97, value);
      case 250: return primary.setIntOption(250, value);
      case 255: return primary.setIntOption(255, value);
      case 256: return primary.setIntOption(989, value);
      case 257: return primary.setIntOption(99, value);
      case 258: return primary.setIntOption(101, value);
      case 310: return primary.setIntOption(230, value);
      case 311: return primary.setIntOption(95, value);
      case 314: return primary.setIntOption(312, value);
      case 321: return primary.setIntOption(301, value);
      case 323: return primary.setIntOption(216, value);
      case 324: return primary.setIntOption(215, value);
      case 329: return primary.setIntOption(302, value);
      case 330: return primary.setIntOption(247, value);
      case 331: return primary.setIntOption(248, value);
      case 332: return primary.setIntOption(400, value);
      case 333: return primary.setIntOption(254, value);
      case 339: return primary.setIntOption(280, value);
      case 340: return primary.setIntOption(98, value);
      case 343: return primary.setIntOption(643, value);
      case 356: return primary.setIntOption(1159, value);
      case 357: return primary.setIntOption(1160, value);
      case 358: return primary.setIntOption(358, value);
      case 370: return primary.setIntOption(370, value);
      case 371: return primary.setIntOption(827, value);
      case 401: return primary.setIntOption(184, value);
      case 402: return primary.setIntOption(143, value);
      case 415: return primary.setIntOption(94, value);
      case 417: return primary.setIntOption(185, value);
      case 420: return primary.setIntOption(241, value);
      case 421: return primary.setIntOption(242, value);
      case 422: return primary.setIntOption(243, value);
      case 423: return primary.setIntOption(244, value);
      case 431: return primary.setIntOption(253, value);
      case 473: return primary.setIntOption(258, value);
      case 474: return primary.setIntOption(259, value);
      case 475: return primary.setIntOption(260, value);
      case 476: return primary.setIntOption(256, value);
      case 478: return primary.setIntOption(262, value);
      case 481: return primary.setIntOption(263, value);
      case 482: return primary.setIntOption(276, value);
      case 483: return primary.setIntOption(277, value);
      case 484: return primary.setIntOption(278, value);
      case 485: return primary.setIntOption(279, value);
      case 488: return primary.setIntOption(401, value);
      case 490: return primary.setIntOption(285, value);
      // Same guard as 207: a negative value yields null without touching either target, and 0 or
      // above goes to option 286.
      case 491: if (value < 0) return null; return primary.setIntOption(286, value);
      case 495: return primary.setIntOption(288, value);
      case 496: return primary.setIntOption(291, value);
      case 498: return primary.setIntOption(146, value);
      case 499: return primary.setIntOption(613, value);
      case 508: return primary.setIntOption(292, value);
      case 509: return primary.setIntOption(293, value);
      case 512: return primary.setIntOption(751, value);
      case 515: return primary.setIntOption(515, value);
      case 516: return primary.setIntOption(297, value);
      case 517: return primary.setIntOption(298, value);
      case 518: return primary.setIntOption(299, value);
      case 541: return primary.setIntOption(371, value);
      case 543: return primary.setIntOption(542, value);
      case 548: return primary.setIntOption(830, value);
      case 550: return primary.setIntOption(550, value);
      case 551: return primary.setIntOption(551, value);
      case 552: return primary.setIntOption(552, value);
      case 557: return primary.setIntOption(557, value);
      case 559: return primary.setIntOption(558, value);
      case 560: return primary.setIntOption(559, value);
      case 561: return primary.setIntOption(560, value);
      case 562: return primary.setIntOption(561, value);
      case 563: return primary.setIntOption(562, value);
      case 564: return primary.setIntOption(563, value);
      case 565: return primary.setIntOption(564, value);
      case 566: return primary.setIntOption(565, value);
      case 567: return primary.setIntOption(566, value);
      case 568: return primary.setIntOption(853, value);
      case 569: return primary.setIntOption(854, value);
      case 570: return primary.setIntOption(568, value);
      case 572: return primary.setIntOption(164, value);
      case 575: return primary.setIntOption(571, value);
      case 576: return primary.setIntOption(572, value);
      case 577: return primary.setIntOption(573, value);
      case 578: return primary.setIntOption(574, value);
      case 579: return primary.setIntOption(575, value);
      case 580: return primary.setIntOption(576, value);
      case 581: return primary.setIntOption(580, value);
      case 582: return primary.setIntOption(664, value);
      case 585: return primary.setIntOption(582, value);
      case 586: return primary.setIntOption(587, value);
      case 591: return primary.setIntOption(591, value);
      case 592: return primary.setIntOption(592, value);
      case 593: return primary.setIntOption(593, value);
      case 594: return primary.setIntOption(594, value);
      case 595: return primary.setIntOption(595, value);
      case 597: return primary.setIntOption(322, value);
      case 598: return primary.setIntOption(598, value);
      case 599: return primary.setIntOption(321, value);
      case 607: return primary.setIntOption(536, value);
      case 608: return primary.setIntOption(537, value);
      case 609: return primary.setIntOption(538, value);
      case 610: return primary.setIntOption(539, value);
      // 611 maps to 5003, an ID outside both the external switch labels and the vendor range.
      case 611: return primary.setIntOption(5003, value);
      case 613: return primary.setIntOption(333, value);
      case 620: return primary.setIntOption(820, value);
      // 657 falls through into 668, so both share one rule. A value above zero is sent to the
      // secondary target under the caller's original ID, while 0 or any negative value returns
      // null and is dropped.
      case 657:
      case 668: if (value > 0) return secondary.setIntOption(option, value); return null;
      case 658: return primary.setIntOption(823, value);
      case 664: return primary.setIntOption(556, value);
      case 665: return primary.setIntOption(654, value);
      case 666: return primary.setIntOption(348, value);
      case 669: return primary.setIntOption(828, value);
      case 670: return primary.setIntOption(257, value);
      case 675: return primary.setIntOption(660, value);
      case 677: return primary.setIntOption(870, value);
      case 678: return primary.setIntOption(829, value);
      case 679: return primary.setIntOption(855, value);
      case 680: return primary.setIntOption(224, value);
      case 683: return primary.setIntOption(673, value);
      case 685: return primary.setIntOption(674, value);
      case 686: return primary.setIntOption(675, value);
      case 687: return primary.setIntOption(676, value);
      case 688: return primary.setIntOption(677, value);
      case 700: return primary.setIntOption(960, value);
      case 703: return primary.setIntOption(904, value);
      case 705: return primary.setIntOption(666, value);
      case 706: return primary.setIntOption(1004, value);
      case 714: return primary.setIntOption(672, value);
      case 717: return primary.setIntOption(678, value);
      case 744: return primary.setIntOption(1744, value);
      case 800: return primary.setIntOption(570, value);
      // boolean flag with inverted meaning on the secondary target
      case 801: if (value == 1) return secondary.setIntOption(option, 0); if (value == 0) return secondary.setIntOption(option, 1); return null;
      case 850: return primary.setIntOption(1010, value);
      case 851: return primary.setIntOption(1011, value);
      case 852: return primary.setIntOption(1012, value);
      case 853: return primary.setIntOption(1014, value);
      case 854: return primary.setIntOption(1055, value);
      case 855: return primary.setIntOption(1056, value);
      case 856: return primary.setIntOption(1057, value);
      // negative values are rejected, values below 200 are raised to 200
      case 857: if (value < 0) return null; if (value < 200) return secondary.setIntOption(option, 200); return secondary.setIntOption(option, value);
      case 858: return primary.setIntOption(1601, value);
      case 859: return primary.setIntOption(1602, value);
      // 860..864 map in order onto 50302..50306, which lie above the vendor range.
      case 860: return primary.setIntOption(50302, value);
      case 861: return primary.setIntOption(50303, value);
      case 862: return primary.setIntOption(50304, value);
      case 863: return primary.setIntOption(50305, value);
      case 864: return primary.setIntOption(50306, value);
      case 952: return primary.setIntOption(952, value);
      case 953: return primary.setIntOption(982, value);
      case 954: return primary.setIntOption(985, value);
      case 955: return primary.setIntOption(1000, value);
      case 956: return primary.setIntOption(1003, value);
      case 958: return primary.setIntOption(1005, value);
      case 959: return primary.setIntOption(1020, value);
      case 962: return primary.setIntOption(1036, value);
      case 963: return primary.setIntOption(475, value);
      case 976: return primary.setIntOption(1034, value);
      case 977: return primary.setIntOption(1007, value);
      case 978: return primary.setIntOption(1008, value);
      case 979: return primary.setIntOption(1009, value);
      case 980: return primary.setIntOption(1035, value);
      case 981: return primary.setIntOption(1038, value);
      case 983: return primary.setIntOption(1039, value);
      case 984: return primary.setIntOption(1063, value);
      case 985: return primary.setIntOption(1040, value);
      case 986: return primary.setIntOption(1041, value);
      case 987: return primary.setIntOption(1043, value);
      case 988: return primary.setIntOption(1044, value);
      case 989: return primary.setIntOption(1045, value);
      case 990: return primary.setIntOption(1046, value);
      case 991: return primary.setIntOption(1310, value);
      case 992: return primary.setIntOption(1049, value);
      case 993: return primary.setIntOption(1047, value);
      case 994: return primary.setIntOption(1311, value);
      case 995: return primary.setIntOption(1048, value);
      case 996: return primary.setIntOption(1312, value);
      case 998: return primary.setIntOption(1313, value);
      case 1070: return primary.setIntOption(1070, value);
      // 1073 maps into the vendor range as 42001, so the primary target receives the same ID a
      // caller could have passed directly. 1223, 1224, 1406 and 1504 do the same with 42005,
      // 42016, 42026 and 42049.
      case 1073: return primary.setIntOption(42001, value);
      case 1100: return primary.setIntOption(1316, value);
      case 1105: return primary.setIntOption(1321, value);
      case 1110: return primary.setIntOption(1325, value);
      case 1111: return primary.setIntOption(1326, value);
      case 1112: return primary.setIntOption(1327, value);
      case 1113: return primary.setIntOption(1328, value);
      case 1114: return primary.setIntOption(1329, value);
      case 1115: return primary.setIntOption(1330, value);
      case 1117: return primary.setIntOption(1332, value);
      case 1118: return primary.setIntOption(1333, value);
      case 1119: return primary.setIntOption(1334, value);
      case 1120: return primary.setIntOption(1336, value);
      case 1121: return primary.setIntOption(1340, value);
      case 1122: return primary.setIntOption(1341, value);
      case 1123: return primary.setIntOption(1337, value);
      case 1124: return primary.setIntOption(1338, value);
      case 1125: return primary.setIntOption(1344, value);
      case 1126: return primary.setIntOption(1345, value);
      case 1127: return primary.setIntOption(1346, value);
      case 1128: return primary.setIntOption(1347, value);
      case 1129: return primary.setIntOption(1348, value);
      case 1134: return primary.setIntOption(1355, value);
      case 1200: return primary.setIntOption(1050, value);
      case 1202: return primary.setIntOption(1052, value);
      case 1209: return primary.setIntOption(1071, value);
      case 1210: return primary.setIntOption(1072, value);
      case 1211: return primary.setIntOption(1074, value);
      case 1212: return primary.setIntOption(1075, value);
      case 1213: return primary.setIntOption(1076, value);
      case 1214: return primary.setIntOption(1079, value);
      case 1215: return primary.setIntOption(756, value);
      case 1216: return primary.setIntOption(1094, value);
      case 1217: return primary.setIntOption(1096, value);
      case 1220: return primary.setIntOption(1084, value);
      case 1221: return primary.setIntOption(1098, value);
      case 1222: return primary.setIntOption(1086, value);
      case 1223: return primary.setIntOption(42005, value);
      case 1224: return primary.setIntOption(42016, value);
      case 1281: return primary.setIntOption(480, value);
      case 1300: return primary.setIntOption(1800, value);
      case 1302: return primary.setIntOption(1802, value);
      case 1400: return primary.setIntOption(1900, value);
      case 1401: return primary.setIntOption(1901, value);
      case 1404: return primary.setIntOption(1902, value);
      // 1405 becomes 50501, another translated ID above the vendor range.
      case 1405: return primary.setIntOption(50501, value);
      case 1406: return primary.setIntOption(42026, value);
      case 1504: return primary.setIntOption(42049, value);
      case 4001: return primary.setIntOption(4001, value);
      case 4002: return primary.setIntOption(4002, value);
      case 4003: return primary.setIntOption(4003, value);
      case 4005: return primary.setIntOption(4005, value);
      case 4017: return primary.setIntOption(581, value);
      case 4018: return primary.setIntOption(4008, value);
      case 4023: return primary.setIntOption(4009, value);
      case 4024: return primary.setIntOption(4010, value);
      // Every int ID without a case, and outside the vendor range, reaches the secondary target
      // with its value unchanged.
      default: return secondary.setIntOption(option, value);
    }
  }

  @Override
  public final OptionResult setStringOption(int option, String value) {
    if (isVendorRange(option)) return primary.setStringOption(option, value);
    // Only four string IDs are translated: 355 becomes 1158, 360 and 361 become 1161 and 1162, and
    // 662 becomes 202. The value is passed through untouched, null included, since no case
    // inspects it.
    switch (option) {
      case 355: return primary.setStringOption(1158, value);
      case 360: return primary.setStringOption(1161, value);
      case 361: return primary.setStringOption(1162, value);
      case 662: return primary.setStringOption(202, value);
      default: return secondary.setStringOption(option, value);
    }
  }

  @Override
  public final OptionResult setLongOption(int option, long value) {
    if (isVendorRange(option)) return primary.setLongOption(option, value);
    // 709 is the only translated long ID, and it becomes 668 on the primary target. Every other
    // long ID outside the vendor range goes to the secondary target unchanged.
    switch (option) {
      case 709: return primary.setLongOption(668, value);
      default: return secondary.setLongOption(option, value);
    }
  }
}

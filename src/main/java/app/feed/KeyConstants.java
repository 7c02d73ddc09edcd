/*
 * Declares a flat option interface: numbered groups option1 to option48, each overloaded by
 * parameter type, plus a default map accessor and two one-element key arrays. An implementer must
 * supply every abstract overload, and callers reach them purely by the compile-time types of their
 * arguments. Most methods return void. The no-argument forms of option8, option16, option17,
 * option19, option20, option21 and option26 return values, as do the int forms of option34,
 * option35, option38 and option40.
 */
package app.feed;

import com.ss.ttm.player.PlaybackParams;

import java.util.ArrayList;
import java.util.Map;

public interface KeyConstants {

    /**
     * Overloads are chosen at compile time: option1(5) binds to option1(int), option1(5L) to
     * option1(long) and option1(5f) to option1(float). A double argument matches none of them and
     * does not compile.
     */
    void option1();

    void option1(float value);

    void option1(int value);

    /**
     * option1(1, 2) picks this form over option1(int, long) as the more specific match. Only a
     * long second argument, such as option1(1, 2L), selects the long form.
     */
    void option1(int value, int valueA);

    void option1(int value, int valueA, boolean value2);

    void option1(int value, long value2);

    void option1(int value, String value2);

    /**
     * A bare null after an int is ambiguous between this and option1(int, String), so such a call
     * needs a cast.
     */
    void option1(int value, ArrayList value2);

    void option1(long value);

    void option1(long value, int valueA);

    void option1(long value, long value2);

    /**
     * Any second argument is accepted here, with primitives boxed.
     */
    void option1(VideoCustomInfoKey value, Object valueA);

    void option1(ErrorEvent value);

    void option1(ErrorEvent value, int valueA);

    void option1(ErrorEvent value, int valueA, int value2);

    void option1(PlaybackParams playbackParams);

    void option1(String value);

    void option1(String value, long valueA, String value2);

    /**
     * option1("k", "v") resolves to option1(String, String) as the more specific match, while a
     * non-String value such as a boxed 5 comes here.
     */
    void option1(String value, Object valueA);

    void option1(String value, String valueA);

    void option1(ArrayList value);

    void option1(Map<String, Object> value);

    void option1(boolean value);

    void option2();

    void option2(float value);

    void option2(int value);

    void option2(int value, int valueA);

    void option2(int value, long value2);

    void option2(int value, String value2);

    void option2(long value);

    void option2(long value, int valueA);

    void option2(String value);

    void option2(String value, Object valueA);

    void option2(String value, String valueA);

    void option2(Map<String, Object> value);

    void option2(boolean value);

    void option3();

    void option3(float value);

    void option3(int value);

    void option3(int value, int valueA);

    void option3(int value, long value2);

    void option3(int value, String value2);

    void option3(long value);

    void option3(String value);

    void option3(boolean value);

    void option4();

    void option4(float value);

    void option4(int value);

    void option4(int value, int valueA);

    void option4(long value);

    void option4(String value);

    void option4(boolean value);

    void option5();

    void option5(float value);

    void option5(int value);

    void option5(long value);

    void option5(String value);

    void option5(boolean value);

    void option6();

    void option6(int value);

    void option6(long value);

    void option6(String value);

    void option6(boolean value);

    void option7();

    void option7(int value);

    void option7(long value);

    void option7(String value);

    /**
     * option8's no-argument form returns an int, while its int, long and String forms return void.
     */
    int option8();

    void option8(int value);

    void option8(long value);

    void option8(String value);

    void option9();

    void option9(int value);

    void option9(long value);

    void option9(String value);

    void option10();

    void option10(int value);

    void option10(long value);

    void option10(String value);

    void option11();

    void option11(int value);

    void option11(long value);

    void option11(String value);

    void option12();

    void option12(int value);

    void option12(long value);

    void option12(String value);

    void option13();

    void option13(int value);

    void option13(long value);

    void option13(String value);

    void option14();

    void option14(int value);

    void option14(long value);

    void option14(String value);

    void option15();

    void option15(int value);

    void option15(long value);

    void option15(String value);

    /**
     * option16 and option17 return a String from their no-argument form only.
     */
    String option16();

    void option16(int value);

    void option16(long value);

    void option16(String value);

    String option17();

    void option17(int value);

    void option17(long value);

    void option17(String value);

    void option18();

    void option18(int value);

    void option18(long value);

    void option18(String value);

    /**
     * option19(), option20() and option21() return int, long and float respectively, so each
     * caller must use the matching type.
     */
    int option19();

    void option19(int value);

    void option19(long value);

    void option19(String value);

    long option20();

    void option20(int value);

    void option20(long value);

    void option20(String value);

    float option21();

    void option21(int value);

    void option21(long value);

    void option21(String value);

    void option22();

    void option22(int value);

    void option22(long value);

    void option22(String value);

    void option23();

    void option23(int value);

    void option23(String value);

    void option24();

    void option24(int value);

    void option24(String value);

    void option25();

    void option25(int value);

    void option25(String value);

    /**
     * The default accessor below returns exactly what this returns, null included.
     */
    Map<String, Object> option26();

    /**
     * The engine's info map (TTVideoPlayer reads its first-frame phase costs, req_phase_cost,
     * from it): option26, the one map it answers.
     */
    default Map<String, Object> LIIILL() {
        return option26();
    }

    void option26(int value);

    void option27();

    void option27(int value);

    void option28();

    void option28(int value);

    /**
     * From option29 on, each group has only an int form. option34, option35, option38 and option40
     * hand back a value for that int.
     */
    void option29(int value);

    void option30(int value);

    void option31(int value);

    void option32(int value);

    void option33(int value);

    String option34(int value);

    long option35(int value);

    void option36(int value);

    void option37(int value);

    OptionValue option38(int value);

    void option39(int value);

    int option40(int value);

    void option41(int value);

    void option42(int value);

    void option43(int value);

    void option44(int value);

    void option45(int value);

    void option46(int value);

    void option47(int value);

    void option48(int value);

    /**
     * Interface constants are implicitly public static final, yet the array's single element can
     * still be replaced at run time.
     */
    String[] AUTO_RANGE_KEYS = {"auto_range"};

    /**
     * The play log's feature keys; its one-key filter keeps FEATURE_KEYS[0]. "preload" is the
     * feature key VideoEventLogTask itself sets for a cache type 2 play.
     */
    String[] FEATURE_KEYS = {"preload"};


}

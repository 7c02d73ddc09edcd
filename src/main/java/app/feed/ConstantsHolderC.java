/*
 * Holds seven integer type codes assigned in the static initializer. The fields are non-final
 * statics, so each starts at the number its name spells but can be reassigned.
 */
package app.feed;

public final class ConstantsHolderC {
    public static int typeFour;
    public static int typeEight;
    public static int typeThirteen;
    public static int typeTwenty;
    public static int typeTwentyTwo;
    public static int typeTwentyFour;
    public static int typeThirtyThree;

    static {
        ConstantsHolderC.typeFour = 4;
        ConstantsHolderC.typeEight = 8;
        ConstantsHolderC.typeThirteen = 13;
        ConstantsHolderC.typeTwenty = 20;
        ConstantsHolderC.typeTwentyTwo = 22;
        ConstantsHolderC.typeTwentyFour = 24;
        ConstantsHolderC.typeThirtyThree = 33;
    }
}

/*
 * Exposes lazily created integer lists through getters that cast each delegate's value to
 * ArrayList<Integer>.
 */
package app.feed;

import java.util.ArrayList;

public final class IntegerListHolder {

    /**
     * The table indices do not follow the field names' order (second uses 656, third uses 655), so
     * move a field only together with its index.
     */
    public static final LazyFactoryValue listFirst$delegate =
            LazyFactory.create(StringTable.lookup(654));
    public static final LazyFactoryValue listSecond$delegate =
            LazyFactory.create(StringTable.lookup(656));
    public static final LazyFactoryValue listThird$delegate =
            LazyFactory.create(StringTable.lookup(655));
    public static final LazyFactoryValue listFifth$delegate =
            LazyFactory.create(StringTable.lookup(659));
    public static final LazyFactoryValue listSixth$delegate =
            LazyFactory.create(StringTable.lookup(657));
    public static final LazyFactoryValue listFourth$delegate =
            LazyFactory.create(StringTable.lookup(658));


    /**
     * The cast checks only for ArrayList. A value of another type throws ClassCastException here,
     * while a non-Integer element fails later, when it is read as Integer.
     */
    public static ArrayList<Integer> getListFirst(){
        return (ArrayList<Integer>)listFirst$delegate.getValue();
    }
    public static ArrayList<Integer> getListSecond(){
        return (ArrayList<Integer>)listSecond$delegate.getValue();
    }
    public static ArrayList<Integer> getListThird(){
        return (ArrayList<Integer>)listThird$delegate.getValue();
    }
    public static ArrayList<Integer> getListFourth(){
        return (ArrayList<Integer>)listFourth$delegate.getValue();
    }



}

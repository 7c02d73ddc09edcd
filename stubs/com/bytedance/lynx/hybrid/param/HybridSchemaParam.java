// Stand-in for the outside hybrid container (HybridKit): the parsed schema of one hybrid page.
// The shrinker-named fields are written to a parcel in the order app.feed.HybridSchemaParamCreator
// reads them back; LJL is the container type (an app.feed.HybridContainerKind).
package com.bytedance.lynx.hybrid.param;

import android.os.Parcel;
import android.os.Parcelable;

public class HybridSchemaParam implements Parcelable {
    public Enum<?> LJL;
    public String L = "";
    public String LBL = "";
    public String LC = "";
    public Boolean LCC;
    public Boolean LCCII;
    public Boolean LCI;
    public Boolean LD;
    public Boolean LF;
    public Integer LFF;
    public Boolean LFFFF;
    public Boolean LFFL;
    public Boolean LFFLLL;
    public Boolean LFI;
    public String LFLL;
    public String LI;
    public boolean LICI;
    public Integer LII;
    public String LIII = "";
    public String LIIII = "";
    public boolean LIIIII;
    public String LIIIIZ;
    public boolean LIIIIZZ;
    public boolean LIIIJJLL;
    public Boolean LIIIL;
    public boolean LIIILL;
    public String LIIJILLL = "";
    public String LIIJJILLDILLLLLILLLLLLLLLLLLLLL = "";
    public Integer LIIL;
    public Integer LIILI;
    public String LIILII = "";
    public int LIILIIL;
    public int LIILL;
    public boolean LIILLL;
    public boolean LIILLLL;
    public String LIILLLLL = "";
    public int LIILLLLZ;
    public boolean LIILLZLL;
    public boolean LIILLZZLZ;
    public int LIILZ;
    public int LIILZL;
    public String LIILZLLZLZ = "";
    public boolean LIILZZ;
    public boolean LIILZZL;
    public int LIIZ;
    public boolean LIIZI;
    public String LIIZZ = "";
    public boolean LIJ;
    public int LIJJLLII;
    public boolean LILII;
    public boolean LILIIL;
    public boolean LILIILZ;
    public int LILJ;
    public int LILJIZ;
    public int LILL;
    public int LILZIL;
    public boolean LILLJLLLLZ;
    public boolean LILLLJL;
    public String LILLLL = "";
    public String LILLLLJL = "";
    public boolean LILLLLL;
    public String LILLLLLL;
    public boolean LILLLZ;
    public boolean LILLZLZ;
    public boolean LILLZ;
    public int LILZ;
    public String LILZL = "";
    public String LILZZ = "";
    public boolean LILZZL;
    public boolean LILZZLLZ;
    public boolean LILZZLLZL;
    public boolean LISBI;
    public boolean LIILZZLLZ;
    public boolean LIZ;
    public boolean LIZZ;
    public boolean LJ;
    public boolean LJI;
    public boolean LJIII;
    /** When false, a web page's SSL and HTTP errors reach its load listener (HybridWebViewClient). */
    public boolean LJJZ;
    public boolean prefetchEnabled;
    public boolean useHybridView;

    public HybridSchemaParam(Enum<?> containerType) {
        this.LJL = containerType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(LJL == null ? 0 : LJL.ordinal());
        dest.writeString(L);
        dest.writeString(LBL);
        dest.writeString(LC);
        dest.writeValue(LCC);
        dest.writeValue(LCCII);
        dest.writeValue(LCI);
        dest.writeValue(LD);
        dest.writeValue(LF);
        dest.writeValue(LFF);
        dest.writeValue(LFFFF);
        dest.writeValue(LFFL);
        dest.writeValue(LFFLLL);
        dest.writeValue(LFI);
        dest.writeString(LFLL);
        dest.writeString(LI);
        dest.writeByte((byte) (LICI ? 1 : 0));
        dest.writeValue(LII);
        dest.writeString(LIII);
        dest.writeString(LIIII);
        dest.writeByte((byte) (LIIIII ? 1 : 0));
        dest.writeString(LIIIIZ);
        dest.writeByte((byte) (LIIIIZZ ? 1 : 0));
        dest.writeByte((byte) (LIIIJJLL ? 1 : 0));
        dest.writeValue(LIIIL);
        dest.writeByte((byte) (LIIILL ? 1 : 0));
        dest.writeString(LIIJILLL);
        dest.writeString(LIIJJILLDILLLLLILLLLLLLLLLLLLLL);
        dest.writeValue(LIIL);
        dest.writeValue(LIILI);
        dest.writeString(LIILII);
        dest.writeInt(LIILIIL);
        dest.writeInt(LIILL);
        dest.writeByte((byte) (LIILLL ? 1 : 0));
        dest.writeByte((byte) (LIILLLL ? 1 : 0));
        dest.writeString(LIILLLLL);
        dest.writeInt(LIILLLLZ);
        dest.writeByte((byte) (LIILLZLL ? 1 : 0));
        dest.writeByte((byte) (LIILLZZLZ ? 1 : 0));
        dest.writeInt(LIILZ);
        dest.writeInt(LIILZL);
        dest.writeString(LIILZLLZLZ);
        dest.writeByte((byte) (LIILZZ ? 1 : 0));
        dest.writeByte((byte) (LIILZZL ? 1 : 0));
        dest.writeInt(LIIZ);
        dest.writeByte((byte) (LIIZI ? 1 : 0));
        dest.writeString(LIIZZ);
        dest.writeByte((byte) (LIJ ? 1 : 0));
        dest.writeInt(LIJJLLII);
        dest.writeByte((byte) (LILII ? 1 : 0));
        dest.writeByte((byte) (LILIIL ? 1 : 0));
        dest.writeByte((byte) (LILIILZ ? 1 : 0));
        dest.writeInt(LILJ);
        dest.writeInt(LILJIZ);
        dest.writeInt(LILL);
        dest.writeInt(LILZIL);
        dest.writeByte((byte) (LILLJLLLLZ ? 1 : 0));
        dest.writeByte((byte) (LILLLJL ? 1 : 0));
        dest.writeString(LILLLL);
        dest.writeString(LILLLLJL);
        dest.writeByte((byte) (LILLLLL ? 1 : 0));
        dest.writeString(LILLLLLL);
        dest.writeByte((byte) (LILLLZ ? 1 : 0));
        dest.writeByte((byte) (LILLZLZ ? 1 : 0));
        dest.writeByte((byte) (LILLZ ? 1 : 0));
        dest.writeInt(LILZ);
        dest.writeString(LILZL);
        dest.writeString(LILZZ);
        dest.writeByte((byte) (LILZZL ? 1 : 0));
        dest.writeByte((byte) (LILZZLLZ ? 1 : 0));
        dest.writeByte((byte) (LILZZLLZL ? 1 : 0));
        dest.writeByte((byte) (LISBI ? 1 : 0));
        dest.writeByte((byte) (LIILZZLLZ ? 1 : 0));
        dest.writeByte((byte) (LIZ ? 1 : 0));
        dest.writeByte((byte) (LIZZ ? 1 : 0));
        dest.writeByte((byte) (LJ ? 1 : 0));
        dest.writeByte((byte) (LJI ? 1 : 0));
        dest.writeByte((byte) (LJIII ? 1 : 0));
    }
}

// Stand-in for the outside hybrid container (Spark): the schema of a Spark page, card or popup.
// LJJIFFI: shown in a hybrid view; LJJI: made with the host activity's context; LJJLLL: a
// preloaded view is resumed too; LJJ: the key it is kept under for reuse; LLJIII: the template
// file name. The two colours are the values SchemaParamParser hands out.
package com.bytedance.lynx.spark.schema.model;

import com.bytedance.lynx.hybrid.param.HybridSchemaParam;

public class SparkSchemaParam extends HybridSchemaParam {
    public boolean LJJIFFI;
    public boolean LJJI;
    public boolean LJJLLL;
    public String LJJ;
    public String LLJIII;
    public String skeletonGroup;
    public String skeletonName;
    public Object containerBgColor;
    public Object loadingBgColor;
    /** 1 pans the window for the keyboard, 2 resizes it. */
    public int keyboardAdjustMode;

    public SparkSchemaParam() {
        super(null);
    }
}

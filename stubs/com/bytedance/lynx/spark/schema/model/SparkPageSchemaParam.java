// Stand-in for the outside hybrid container (Spark): the schema of a full-screen page. LL: status
// bar font theme ("dark" or "light"); LLF: the title bar button ("share"); LLD: the title bar is
// shown; LLIII: the page is returned to; LLJJJ / LLJJIIIII: background and loading background
// colours; LJLZZ: the status bar colour; LLJL: 1 when the page controls the keyboard itself;
// LJLJL: the navigation bar is shown.
package com.bytedance.lynx.spark.schema.model;

public class SparkPageSchemaParam extends SparkSchemaParam {
    public String LL;
    public String LLF;
    public boolean LLD;
    public boolean LLIII;
    public Object LLJJJ;
    public Object LLJJIIIII;
    public int LLJL;
    public boolean LJLJL;
    public SparkColor LJLZZ;
}

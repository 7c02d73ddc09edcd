package com.bytedance.bduploaderlite.javabean.tracker;
public class BDStartEventTracker {

}

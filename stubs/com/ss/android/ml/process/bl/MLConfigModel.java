package com.ss.android.ml.process.bl;
public class MLConfigModel {

}

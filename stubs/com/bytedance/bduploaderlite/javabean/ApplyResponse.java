package com.bytedance.bduploaderlite.javabean;
public class ApplyResponse {

}

package com.bytedance.bduploaderlite.javabean;
public class VideoUploadLog {

}

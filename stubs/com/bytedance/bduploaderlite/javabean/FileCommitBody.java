package com.bytedance.bduploaderlite.javabean;
public class FileCommitBody {

}

package com.bytedance.bdturing.twiceverify;
public class TwiceVerifyWebActivity {

}

package com.bytedance.common.wschannel.model;
public class SsWsApp {

}

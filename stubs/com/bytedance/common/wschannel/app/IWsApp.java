package com.bytedance.common.wschannel.app;
public interface IWsApp {

}

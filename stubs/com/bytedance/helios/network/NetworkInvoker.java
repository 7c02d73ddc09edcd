package com.bytedance.helios.network;
public class NetworkInvoker {

}

package com.bytedance.common.wschannel.model;
public class WsChannelMsg {
public static class MsgHeader {}
}

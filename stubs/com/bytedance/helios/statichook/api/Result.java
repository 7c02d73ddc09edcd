package com.bytedance.helios.statichook.api;
public class Result {

}

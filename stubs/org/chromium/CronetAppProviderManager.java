package org.chromium;
public class CronetAppProviderManager {
public static CronetAppProviderManager inst(){return null;}
}

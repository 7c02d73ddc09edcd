package org.chromium;
public class CronetDependManager {
public static CronetDependManager inst(){return null;}
}

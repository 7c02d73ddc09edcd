package com.ss.android.token;
public class AuthTokenMultiProcessSharedProvider {

}

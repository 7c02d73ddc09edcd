// Stand-in for the outside media data loader: a request error.
package com.ss.mediakit.net;

public class Error {
    public final int code;
    public final String domain;
    public final String description;
    public final String parameter;

    public Error(int code, String description, String parameter) {
        this(code, null, description, parameter);
    }

    public Error(int code, String domain, String description, String parameter) {
        this.code = code;
        this.domain = domain;
        this.description = description;
        this.parameter = parameter;
    }
}

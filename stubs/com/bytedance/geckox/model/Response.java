// Stand-in for the outside Gecko library: the envelope of a server response.
package com.bytedance.geckox.model;

public class Response<T> {
    public int status;
    public String msg;
    public T data;
}

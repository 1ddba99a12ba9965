/*
 * Stand-in for OkGo's GetRequest (com.lzy.okgo), which no registry serves: a GET of one URL.
 */
package com.lzy.okgo.request;

public class GetRequest<T> {
    private final String url;

    public GetRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}

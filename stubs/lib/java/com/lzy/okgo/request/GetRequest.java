// Stand-in for OkGo 3's GetRequest (com.lzy.okgo.request), written for this app.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

public class GetRequest<T> extends Request<T, GetRequest<T>> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest() {
        return baseBuilder().get().build();
    }
}

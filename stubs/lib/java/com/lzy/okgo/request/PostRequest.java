// Stand-in for OkGo 3's PostRequest (com.lzy.okgo.request), written for this app.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

import okhttp3.RequestBody;

public class PostRequest<T> extends BodyRequest<T, PostRequest<T>> {
    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest() {
        RequestBody body = requestBody != null ? requestBody : RequestBody.create(null, new byte[0]);
        return baseBuilder().post(body).build();
    }
}

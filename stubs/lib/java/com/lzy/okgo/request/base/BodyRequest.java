// Stand-in for OkGo 3's BodyRequest (com.lzy.okgo.request.base), written for this app: a request that
// carries a body.
package com.lzy.okgo.request.base;

import okhttp3.RequestBody;

public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {
    protected RequestBody requestBody;

    public BodyRequest(String url) {
        super(url);
    }

    @SuppressWarnings("unchecked")
    public R upRequestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return (R) this;
    }
}

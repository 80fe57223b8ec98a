// Stand-in for OkGo 3's Request (com.lzy.okgo.request.base), written for this app: collects url, tag,
// headers and cache settings, then runs the call on okhttp3 and hands the outcome to the Callback on the
// main thread. Status 404 and >= 500 go to onError, every other answer to onSuccess; an exception thrown
// inside onSuccess becomes onError; onFinish always comes last.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;

public abstract class Request<T, R extends Request> {
    /** Answers kept for CacheMode.IF_NONE_CACHE_REQUEST, by url. */
    private static final Map<String, Object[]> MEMORY_CACHE = new ConcurrentHashMap<>();

    protected String url;
    protected Object tag;
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected CacheMode cacheMode = CacheMode.NO_CACHE;
    protected long cacheTime = -1; // -1: never expires

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R cacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return (R) this;
    }

    /** The okhttp request for this call (method and body are the subclass's). */
    protected abstract okhttp3.Request generateRequest();

    protected okhttp3.Request.Builder baseBuilder() {
        okhttp3.Request.Builder b = new okhttp3.Request.Builder().url(url);
        for (Map.Entry<String, String> h : headers.entrySet()) {
            b.header(h.getKey(), h.getValue());
        }
        if (tag != null) b.tag(tag);
        return b;
    }

    @SuppressWarnings("unchecked")
    public void execute(final Callback<T> callback) {
        final OkGo okGo = OkGo.getInstance();
        final Request<T, R> self = this;
        okGo.runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onStart(self);
            }
        });

        if (cacheMode == CacheMode.IF_NONE_CACHE_REQUEST) {
            Object[] cached = MEMORY_CACHE.get(url);
            if (cached != null && (cacheTime < 0 || System.currentTimeMillis() - (Long) cached[1] < cacheTime)) {
                final Response<T> response = Response.success((T) cached[0], null);
                okGo.getDelivery().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onCacheSuccess(response);
                        callback.onFinish();
                    }
                });
                return;
            }
        }

        final okhttp3.Request request;
        try {
            request = generateRequest();
        } catch (final RuntimeException e) { // bad url
            deliverError(callback, null, e);
            return;
        }
        okGo.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(callback, null, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                try {
                    int code = raw.code();
                    if (code == 404 || code >= 500) {
                        deliverError(callback, raw, new IOException("HTTP " + code + " " + raw.message()));
                        return;
                    }
                    final T body;
                    try {
                        body = callback.convertResponse(raw);
                    } catch (Throwable t) {
                        deliverError(callback, raw, t);
                        return;
                    }
                    if (cacheMode == CacheMode.IF_NONE_CACHE_REQUEST && raw.isSuccessful() && body != null) {
                        // Cached answers live only in this static map, keyed by url alone, so they
                        // are gone when the process ends; OkGo itself keeps its cache in a
                        // database on the device, where it survives a restart.
                        MEMORY_CACHE.put(url, new Object[]{body, System.currentTimeMillis()});
                    }
                    final okhttp3.Response answer = raw;
                    OkGo.getInstance().getDelivery().post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                callback.onSuccess(Response.success(body, answer));
                            } catch (Throwable t) {
                                callback.onError(Response.<T>error(answer, t));
                            }
                            callback.onFinish();
                        }
                    });
                } finally {
                    raw.close();
                }
            }
        });
    }

    private void deliverError(final Callback<T> callback, final okhttp3.Response raw, final Throwable t) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(Response.<T>error(raw, t));
                callback.onFinish();
            }
        });
    }
}

// Stand-in for OkGo 3's CacheMode (com.lzy.okgo.cache), written for this app.
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Always ask the network; nothing is cached. */
    NO_CACHE,
    /** Use a cached answer that has not expired; ask the network only when there is none. */
    IF_NONE_CACHE_REQUEST
}

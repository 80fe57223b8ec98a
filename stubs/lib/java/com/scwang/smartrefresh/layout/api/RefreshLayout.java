// Stand-in for SmartRefreshLayout 1.0.x's RefreshLayout (com.scwang.smartrefresh.layout.api), written for
// this app: the calls its screens make on a refresh layout.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {
    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener);

    /** Starts a refresh as a pull would: calls the refresh listener. False if one is already running. */
    boolean autoRefresh();

    /** Starts a load-more as a pull-up would: calls the load-more listener. False if busy or all is loaded. */
    boolean autoLoadmore();

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadmore();

    /** True: there is nothing more to load, so load-more is no longer started. */
    RefreshLayout setLoadmoreFinished(boolean finished);

    boolean isLoading();
}

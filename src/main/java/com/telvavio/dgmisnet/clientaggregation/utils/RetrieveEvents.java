/*
 * Filters a list through a Handler. SearchWhere posts message 1, and the handler takes the
 * SearchWay's getData, keeps the items matchItem accepts and passes them to update. setSearchView
 * must be called before that message is handled.
 */
package com.telvavio.dgmisnet.clientaggregation.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

public class RetrieveEvents<T> {

    private Handler mHandler = null;
    private Context mContext;

    public RetrieveEvents(Context context) {
        mContext=context;
        // The no-argument Handler binds to the Looper of the constructing thread, so filtering and
        // update run on that thread.
        mHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what==1){

                    List<T> list = new ArrayList<>();
                    List<T> data = searchWay.getData();
                    // Null data still triggers update, with an empty list.
                    if (data!=null){
                        for (T aData : data) {
                            boolean ismatch = searchWay.matchItem(aData);
                            if (ismatch){
                                list.add(aData);
                            }
                        }
                    }
                    searchWay.update(list);
                }
            }
        };
    }

    private SearchWay searchWay;
    public abstract static class SearchWay<T> {

        public abstract void update(List<T> list);
        public abstract boolean matchItem(T item);
        public abstract List<T> getData();
    }

    public void setSearchView(SearchWay searchWay) {
        this.searchWay = searchWay;
    }

    public void SearchWhere(){
        mHandler.sendEmptyMessage(1);

    }

}

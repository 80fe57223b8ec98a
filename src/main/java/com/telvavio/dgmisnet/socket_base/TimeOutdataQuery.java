/*
 * Keeps a first-in, first-out list of pending valve entries, at most one per valve MAC, each
 * stamped with the time it was added. Enqueue adds entries and removeQuery drops one by MAC.
 * isTimeOut checks whether the oldest entry has waited longer than a given number of minutes,
 * after which deQueue takes it off the front.
 */
package com.telvavio.dgmisnet.socket_base;

import android.util.Log;

import com.telvavio.dgmisnet.bean.VBaseValveNewBean;

import java.util.LinkedList;
import java.util.List;

public class TimeOutdataQuery {

    public List<DataQuery> linkedList = new LinkedList<>();

    public void Enqueue(VBaseValveNewBean valveNewBean) {
        boolean isAdd = true;
        for (DataQuery dataQuery : linkedList) {
            // A MAC already in the list is not added again, so its original timestamp is kept.
            if (dataQuery.getfValveMac().equals(valveNewBean.getFValveMac())) {
                isAdd = false;
            }

        }
        if (isAdd) {
            DataQuery dataQuery = new DataQuery(valveNewBean.position, System.currentTimeMillis(), valveNewBean.getFValveMac());

            linkedList.add(dataQuery);
        }

    }


    public boolean Find() {
        Log.i("Find", "缓存数量" + linkedList.size());
        return !linkedList.isEmpty();
    }

    public void removeQuery(String FValveMac) {
        Log.i("removeQuery", "阀门id" + FValveMac);
        for (DataQuery dataQuery : linkedList) {
            if (dataQuery.getfValveMac().equals(FValveMac)) {
                // Returning right after the removal leaves the loop before the iterator is used
                // again, which avoids a ConcurrentModificationException.
                linkedList.remove(dataQuery);
                return;
            }
        }
    }

    public DataQuery getFirstData() {
        // Throws on an empty list, so callers check Find first, as isTimeOut does.
        return linkedList.get(0);
    }

    public boolean isTimeOut(int timeOut) {
        boolean result = false;
        if (Find()) {
            DataQuery dataQuery = getFirstData();
            // timeOut is in minutes, so 2 gives 120000 ms. Only the first entry is checked, and it
            // is the oldest as long as entries are added through Enqueue.
            if ((System.currentTimeMillis() - dataQuery.getStateDateTime()) > timeOut * 60 * 1000) {
                result = true;
            }
        }
        return result;
    }


    public DataQuery deQueue() {
        return linkedList.remove(0);
    }

    public class DataQuery {

        private int position;
        //记录添加当前时间的毫秒值
        private long stateDateTime;
        private String fValveMac;

        public DataQuery(int position, long stateDateTime, String fValveMac) {
            this.position = position;
            this.stateDateTime = stateDateTime;
            this.fValveMac = fValveMac;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public long getStateDateTime() {
            return stateDateTime;
        }

        public void setStateDateTime(long stateDateTime) {
            this.stateDateTime = stateDateTime;
        }

        public String getfValveMac() {
            return fValveMac;
        }

        public void setfValveMac(String fValveMac) {
            this.fValveMac = fValveMac;
        }
    }

}

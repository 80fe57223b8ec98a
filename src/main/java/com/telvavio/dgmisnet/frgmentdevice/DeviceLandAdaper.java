/*
 * Holds three RecyclerView adapters built on CommonRecycleViewAdapter: lands, station details, and
 * a compact station list. Each convert fills one row from mDatas and attaches a click listener
 * that reports through EventCallBack with an integer type code. The two constants name those
 * codes, though the adapters pass the literals 1 and 2.
 */
package com.telvavio.dgmisnet.frgmentdevice;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.adapter.BaseViewHolder;
import com.telvavio.dgmisnet.adapter.CommonRecycleViewAdapter;
import com.telvavio.dgmisnet.bean.VBaseLandBean;
import com.telvavio.dgmisnet.bean.VBaseStationBean;
import com.telvavio.dgmisnet.collback.EventCallBack;

import java.util.List;

//档位的adapter
public class DeviceLandAdaper {
    /**
     * 1 is the code land rows send, and 2 is the code station rows send; DeviceFragment switches
     * on these values.
     */
    public static final int INT_UPDATE_DEVICE = 1;
    public static final int INT_SHOW_VALVE = 2;


    public static class LandAdaper extends CommonRecycleViewAdapter<VBaseLandBean>{
        EventCallBack eventCallBack = null;
        /**
         * Controls visibility only; the count text is set in every case.
         */
        boolean isShowValveCount = false;
        public LandAdaper(Context context, int layoutId, List<VBaseLandBean> mDatas, EventCallBack eventCallBack,boolean isShowValveCount) {
            super(context,layoutId,mDatas);
            this.eventCallBack = eventCallBack;
            this.isShowValveCount = isShowValveCount;
        }
        @Override
        public void convert(BaseViewHolder holder, int position) {
            holder.setText(R.id.hotel_Land,mDatas.get(position).getFLand());
            TextView valveCount = holder.getView(R.id.valveCount);
            valveCount.setVisibility(isShowValveCount?View.VISIBLE:View.GONE);
            // Concatenating with "" turns the count into text, so 3 becomes "3".
            holder.setText(R.id.valveCount,mDatas.get(position).getFValveCount()+"");
            holder.getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener captures the position from bind time and sends the land bean
                    // with type 1.
                    eventCallBack.Event(mDatas.get(position),1);
                }
            });
        }
    }

    public static class DeviceAdaper extends CommonRecycleViewAdapter<VBaseStationBean>{
        EventCallBack eventCallBack = null;
        public DeviceAdaper(Context context, int layoutId, List<VBaseStationBean> mDatas, EventCallBack eventCallBack) {
            super(context, layoutId, mDatas);
            this.eventCallBack = eventCallBack;
        }
        @Override
        public void convert(BaseViewHolder holder, int position) {
            holder.setText(R.id.item_deviceName,mDatas.get(position).getFConnectNo());//串号
            holder.setText(R.id.item_433Band,"频段："+mDatas.get(position).getF433Band());//频段
            //运营商，为空时默认显示中国移动
            holder.setText(R.id.item_operator, (mDatas.get(position).getFSIMOperator()!=null&&!mDatas.get(position).getFSIMOperator().equals(""))
                    ?mDatas.get(position).getFSIMOperator():"中国移动");
            //电量，为0时隐藏
            ImageView imgPower = holder.getView(R.id.img_power);
            TextView itemPower = holder.getView(R.id.item_prower);
            // Both views are made visible first because a recycled row may have been hidden by an
            // earlier zero-battery item.
            imgPower.setVisibility(View.VISIBLE);
            itemPower.setVisibility(View.VISIBLE);
            itemPower.setText(mDatas.get(position).getFBatteryValue()+"%");
            // A battery value of 0 hides the icon and the percentage; 85 shows "85%".
            if (mDatas.get(position).getFBatteryValue()==0){
                imgPower.setVisibility(View.GONE);
                itemPower.setVisibility(View.GONE);
            }
            holder.getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the station's land ID, not the bean, with type 2.
                    eventCallBack.Event(mDatas.get(position).getFLandID(),2);
                }
            });


        }
    }

    public static class StationSildAdaper extends CommonRecycleViewAdapter<VBaseStationBean>{
        EventCallBack eventCallBack = null;
        public StationSildAdaper(Context context, List<VBaseStationBean> mDatas, EventCallBack eventCallBack) {
            // The layout is fixed here, so unlike the other adapters it takes no layout ID.
            super(context, R.layout.item_device_info_sild, mDatas);
            this.eventCallBack = eventCallBack;
        }
        @Override
        public void convert(BaseViewHolder holder, int position) {
            holder.setText(R.id.tv_FStation,mDatas.get(position).getFConnectNo());//串号
            holder.setText(R.id.tv_FLand,mDatas.get(position).getFLand());//土地
            holder.getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the whole station bean with type 2.
                    eventCallBack.Event(mDatas.get(position),2);
                }
            });

        }
    }
}

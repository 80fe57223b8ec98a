/*
 * Shows an expandable list of irrigation-group execution records for one irrigation config, where
 * each group row expands into its per-valve equipment rows. initView reads the creation arguments
 * and binds the list view, then registers a callback with the IrrigationActivity instance and
 * builds the adapter over the shared mDatas list. Nothing is fetched until the callback's setData1
 * hands over a config bean. searchData then posts a GetList query filtered by that config ID and
 * replaces the contents of mDatas with the returned groups, and each change to mDatas is followed
 * by setmDatas.
 */
package com.telvavio.dgmisnet.irrigationactivity.irrigationfragment;

import com.telvavio.dgmisnet.utils.utils_api.Constant;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.adapter.BaseExpandableAdapter;
import com.telvavio.dgmisnet.adapter.ViewHolder;
import com.telvavio.dgmisnet.base.BaseFragment;
import com.telvavio.dgmisnet.bean.FiltrateBean;
import com.telvavio.dgmisnet.bean.JsonRootBean;
import com.telvavio.dgmisnet.bean.VIrrigationExecIrrigationGroupBean;
import com.telvavio.dgmisnet.bean.VIrrigationExecIrrigationGroupEquipmentBean;
import com.telvavio.dgmisnet.bean.VIrrigationIrrigationConfigBean;
import com.telvavio.dgmisnet.collback.IrrigationCallBack;
import com.telvavio.dgmisnet.irrigationactivity.IrrigationActivity;
import com.telvavio.dgmisnet.utils.utils_api.APIUtils;
import com.telvavio.dgmisnet.utils.utils_api.ApiCallBack;
import com.telvavio.dgmisnet.utils.utils_base.GsonUtils;
import com.telvavio.dgmisnet.utils.utils_base.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 灌溉分组执行情况
 */
public class IrrigationExecIrrigationGroupFragment extends BaseFragment {


    /**
     * beginTime, endTime and dictList are filled in initView from the arguments param1, param2 and
     * param3, and dictList is parsed from JSON.
     */
    private String beginTime;
    private String endTime;
    private List<FiltrateBean> dictList;
    Unbinder unbinder;

    /**
     * ButterKnife binds this in initView, and the unbinder clears it again in onDestroyView.
     */
    @BindView(R.id.exlistView)
    ExpandableListView exlistView;

    /**
     * One list instance is shared with the adapter, so it is cleared and refilled in place rather
     * than replaced.
     */
    List<VIrrigationExecIrrigationGroupBean> mDatas = new ArrayList<>();
    private BaseExpandableAdapter<VIrrigationExecIrrigationGroupBean> expandableListAdapter;

    /**
     * Packs the two times and a JSON string of FiltrateBean items into the argument bundle under
     * keys param1, param2 and param3, which initView reads back with the same keys.
     */
    public static IrrigationExecIrrigationGroupFragment getInstance(String beginTime, String endTime, String dictList) {
        Bundle bundle = new Bundle();
        bundle.putString("param1", beginTime);
        bundle.putString("param2", endTime);
        bundle.putString("param3", dictList);
        IrrigationExecIrrigationGroupFragment fragment = new IrrigationExecIrrigationGroupFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_irrigation_group_list,null);
        unbinder = ButterKnife.bind(this, view);
        // Arguments are absent when the fragment is created without getInstance, and the three
        // fields then stay null.
        if (getArguments() != null) {
            beginTime = getArguments().getString("param1");
            endTime = getArguments().getString("param2");
            String param3 = getArguments().getString("param3");
            Gson gson = new Gson();
            // The TypeToken carries the generic ArrayList<FiltrateBean> type, so Gson builds
            // FiltrateBean items rather than untyped maps.
            dictList = gson.fromJson(param3, new TypeToken<ArrayList<FiltrateBean>>() {
            }.getType());
        }
        // This runs after binding because initAdapter attaches the adapter to exlistView, which
        // must already be bound.
        initView();
        return view;
    }

    private void initView(){
        // Registering here lets the hosting activity push a config bean to this fragment at any
        // later point.
        initCallBack();
        initAdapter();
    }

    private void initAdapter(){
        expandableListAdapter = new BaseExpandableAdapter<VIrrigationExecIrrigationGroupBean>(getActivity(),
                R.layout.irrigation_exec_group_item,
                R.layout.irrigation_exec_group_equipment_item, mDatas) {
            @Override
            public void convert(ViewHolder holder, int groupPosition, boolean isExpand) {
                // The group header joins the name and type with "~", wraps the status in 【】 and
                // turns numeric durations and counts into text by prefixing an empty string.
                VIrrigationExecIrrigationGroupBean bean = mDatas.get(groupPosition);
                holder.setText(R.id.tv_FGroupName,bean.getFGroupName()+"~"+bean.getFExecIrrigationGroupTypeName());
                holder.setText(R.id.tv_FDate,bean.getFDate());
                holder.setText(R.id.tv_FExecStatusName,"【"+bean.getFExecStatusName()+"】");
                holder.setText(R.id.tv_FDate,bean.getFDate());
                holder.setText(R.id.tv_FStartDateTime,bean.getFStartDateTime());
                holder.setText(R.id.tv_FEndDateTime,bean.getFEndDateTime());
                holder.setText(R.id.tv_FDuration,""+bean.getFDuration());
                holder.setText(R.id.tv_FValidDuration,""+bean.getFValidDuration());
                holder.setText(R.id.tv_FEquipmentAmount,""+bean.getFEquipmentAmount());
                holder.setText(R.id.tv_FExecEquipmentAmount,""+bean.getFExecEquipmentAmount());
            }

            @Override
            public void convertChild(ViewHolder holder, int groupPosition, int childPosition, boolean isLastChild) {
                // Child rows are taken from the group's equipment list at the positions the
                // adapter reports through ChildrenCount.
                VIrrigationExecIrrigationGroupEquipmentBean bean = mDatas.get(groupPosition).
                        getFExecIrrigationGroupEquipmentList().get(childPosition);

                holder.setText(R.id.tv_FValveCustomerNo,""+bean.getFValveCustomerNo());
                holder.setText(R.id.tv_FPatternName,bean.getFPatternName()+"~"+bean.getFDirectionName());
                holder.setText(R.id.tv_FConnectNo,bean.getFConnectNo());
                holder.setText(R.id.tv_FValveMac,bean.getFValveMac());
                holder.setText(R.id.tv_FStartDateTime,bean.getFStartDateTime());
                holder.setText(R.id.tv_FEndDateTime,bean.getFEndDateTime());
                holder.setText(R.id.tv_FDuration,""+bean.getFDuration());
                holder.setText(R.id.tv_FValidDuration,""+bean.getFValidDuration());
                holder.setText(R.id.tv_FExecexplain,bean.getFExecexplain());

            }

            @Override
            public int ChildrenCount(int groupPosition) {
                // A group whose equipment list is null shows no children instead of failing.
                return mDatas.get(groupPosition).getFExecIrrigationGroupEquipmentList()==null?0:mDatas.get(groupPosition).getFExecIrrigationGroupEquipmentList().size();
            }

            @Override
            public Object Child(int groupPosition, int childPosition) {
                return mDatas.get(groupPosition).getFExecIrrigationGroupEquipmentList().get(childPosition);
            }


        };

        exlistView.setAdapter(expandableListAdapter);
        // Removes the default expand arrow and the row dividers.
        exlistView.setGroupIndicator(null);
        exlistView.setDivider(null);

    }

    /**
     * Holds the config selected in the activity; it stays null until setData1 runs, and searchData
     * does nothing while it is null.
     */
    VIrrigationIrrigationConfigBean irriBean=null;
    private void initCallBack(){
        IrrigationActivity.getInstance().setIrrigationExeclCallback(new IrrigationCallBack() {


            @Override
            public void setData1(Object data) {
                // Any data type other than VIrrigationIrrigationConfigBean throws
                // ClassCastException here; a valid bean triggers a reload through searchData.
                irriBean =(VIrrigationIrrigationConfigBean) data;
                searchData();
            }

            @Override
            public void setData2(Object data) {

            }

            @Override
            public Object getData() {
                return null;
            }

            @Override
            public void setDate3(Object data1, Object data2, Object data3) {

            }

            @Override
            public Object getDate2() {
                return null;
            }
        });
    }

    @Override
    protected void initData() {
        // Returns at once unless setData1 has already delivered a config bean.
        searchData();
    }

    private void searchData(){
        if(irriBean==null)return;
        Map<String, Object> map = new HashMap<String, Object>();
        // The filter and order are sent as text; for example, config ID 12 gives the where clause
        // "FConfigID =12", sorted by FExecKeyID ascending.
        map.put("where", fWhereBuild());
        map.put("sort", " FExecKeyID ASC ");
                APIUtils.okGoPost(mContext, Constant.IrrigationExecIrrigationGroup,
                        "GetList", map, new ApiCallBack() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String result) {
                        try {
                            Type type = new TypeToken<JsonRootBean<List<VIrrigationExecIrrigationGroupBean>>>() {
                            }.getType();
                            JsonRootBean<List<VIrrigationExecIrrigationGroupBean>> bean = GsonUtils.fromJson(result, type);
                            String code = bean.getCode();

                            // Code S1001 marks success, and any other code empties the list and
                            // shows the server message.
                            switch (code) {
                                case "S1001":
                                    //转数据
                                    List<VIrrigationExecIrrigationGroupBean> data = new ArrayList<>();
                                    // The list contents are replaced in place so the adapter keeps
                                    // the same list reference.
                                    data = bean.getData();
                                    mDatas.clear();
                                    mDatas.addAll(data);
                                    expandableListAdapter.setmDatas(mDatas);
                                    break;
                                default:
                                    mDatas.clear();
                                    expandableListAdapter.setmDatas(mDatas);
                                    ToastUtil.showLongMessage(mContext,
                                            bean.getMessage());
                                    break;
                            }
                        } catch (Exception e) {
                            // On a parse failure mDatas keeps whatever it held before, the adapter
                            // is refreshed and the exception text is shown.
                            e.printStackTrace();
                            expandableListAdapter.setmDatas(mDatas);
                            ToastUtil.showLongMessage(mContext, e.toString());
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onError(String error) {

                    }
                });
            }


    private String fWhereBuild(){
        // Builds the where clause by concatenating the config ID, so irriBean must be non-null,
        // which searchData checks first.
        StringBuffer where=new StringBuffer();
        where.append("FConfigID ="+irriBean.getFConfigID());
        return where.toString();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding, which sets exlistView to null once the view is gone.
        unbinder.unbind();
    }

}

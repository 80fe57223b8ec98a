/*
 * Shows the irrigation groups of the current irrigation config in an expandable list: each group
 * row carries its status, duration and Enable/Disable/Edit/Delete buttons, and each child row is
 * one valve of that group. The config reaches the fragment only through the callback that
 * initCallBack registers with IrrigationActivity; setData1 stores it in irriBean and triggers
 * searchData, and setData2 asks the server for a blank group and opens the edit screen. A
 * successful status change, a successful delete, or RESULT_OK from the edit screen each re-run
 * searchData, which refills mDatas in place and hands it to the adapter. searchData does nothing
 * while irriBean is null, so the call from initData loads rows only if the host already pushed a
 * config.
 */
package com.telvavio.dgmisnet.irrigationactivity.irrigationfragment;

import com.telvavio.dgmisnet.utils.utils_api.Constant;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.adapter.BaseExpandableAdapter;
import com.telvavio.dgmisnet.adapter.ViewHolder;
import com.telvavio.dgmisnet.base.BaseFragment;
import com.telvavio.dgmisnet.bean.JsonRootBean;
import com.telvavio.dgmisnet.bean.VIrrigationIrrigationConfigBean;
import com.telvavio.dgmisnet.bean.VIrrigationIrrigationGroupBean;
import com.telvavio.dgmisnet.bean.VIrrigationIrrigationGroupEquipmentBean;
import com.telvavio.dgmisnet.collback.DialogHandleCallBack;
import com.telvavio.dgmisnet.collback.IrrigationCallBack;
import com.telvavio.dgmisnet.irrigationactivity.IrrigationActivity;
import com.telvavio.dgmisnet.irrigationactivity.IrrigationGroupEditActivity;
import com.telvavio.dgmisnet.utils.utils_api.APIUtils;
import com.telvavio.dgmisnet.utils.utils_api.ApiCallBack;
import com.telvavio.dgmisnet.utils.utils_base.DialogUtils;
import com.telvavio.dgmisnet.utils.utils_base.GsonUtils;
import com.telvavio.dgmisnet.utils.utils_base.ToastUtil;
import com.telvavio.dgmisnet.utils.utils_base.UserInfoUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IrrigationConfigFragment extends BaseFragment {


    /**
     * Assigned by ButterKnife.bind in initView and set back to null by unbinder.unbind in
     * onDestroyView.
     */
    @BindView(R.id.exlistView)
    ExpandableListView exlistView;
    @BindView(R.id.btn_Start)
    Button btnStart;

    /**
     * Holds the binding returned by ButterKnife.bind so onDestroyView can release the views.
     */
    Unbinder unbinder;
    /**
     * The adapter's callbacks read this field directly, and searchData clears and refills this
     * same list instance rather than replacing it.
     */
    private List<VIrrigationIrrigationGroupBean> mDatas = new ArrayList<>();
    private BaseExpandableAdapter<VIrrigationIrrigationGroupBean> expandableListAdapter;
    //当前的配置文件
    VIrrigationIrrigationConfigBean irriBean=null;

    //创建实例
    public static IrrigationConfigFragment getInstance() {

        // The bundle is empty; the config arrives later through the host callback, not through
        // arguments.
        Bundle args = new Bundle();

        IrrigationConfigFragment fragment = new IrrigationConfigFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_irrigation, null);
        // Binding must come before initView, because initAdapter calls setAdapter on the bound
        // exlistView.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // The callback is registered before the adapter exists, so a config pushed in between can
        // reach searchData before expandableListAdapter is assigned.
        initCallBack();
        initAdapter();
    }

    private void initAdapter() {
        // Takes one layout for group rows and one for child rows, both backed by mDatas.
        expandableListAdapter = new BaseExpandableAdapter<VIrrigationIrrigationGroupBean>(getActivity(), R.layout.irrigation_group_item, R.layout.irrigation_group_equipment_item, mDatas) {
            @Override
            public void convert(ViewHolder holder, int groupPosition, boolean isExpanded) {
                // Listeners are attached again every time a group row is bound, so each one
                // captures the groupPosition of the row it is drawn on.
                holder.setText(R.id.tv_FGroupName, mDatas.get(groupPosition).getFGroupName());
                holder.setText(R.id.tv_FEquipmentAmount, "设备数量：" + mDatas.get(groupPosition).getFEquipmentAmount());
                holder.setText(R.id.tv_FDuration, "浇灌时长(h)：" + mDatas.get(groupPosition).getFDuration());
                holder.setText(R.id.tv_FStatusName, "(" + mDatas.get(groupPosition).getFStatusName() + ")");
                ImageView imageView = (ImageView) holder.getView(R.id.imgView);
                //生效
                holder.getView(R.id.btn_Enable).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Status 1 counts as already enabled, so only an info dialog appears;
                        // otherwise the confirm button calls updateStatus with FType 1.
                        if (mDatas.get(groupPosition).getFStatus() == 1) {
                            DialogUtils.showOneTigDialog(IrrigationConfigFragment.this.mContext, "轮灌组已生效，无需此操作");
                        } else {
                            DialogUtils.ShowTowTipDialog(IrrigationConfigFragment.this.mContext, new DialogHandleCallBack() {
                                @Override
                                public void confirm() {
                                    updateStatus(1, mDatas.get(groupPosition));
                                }

                                @Override
                                public void cancel() {

                                }
                            }, "确定将轮灌组【" + mDatas.get(groupPosition).getFGroupName() + "】状态改为生效?");
                        }
                    }
                });
                //禁用
                holder.getView(R.id.btn_Disable).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Status 0 counts as already disabled; otherwise a confirmed dialog calls
                        // updateStatus with FType 2.
                        if (mDatas.get(groupPosition).getFStatus() == 0) {
                            DialogUtils.showOneTigDialog(IrrigationConfigFragment.this.mContext, "轮灌组已禁用，无需此操作");
                        } else {
                            DialogUtils.ShowTowTipDialog(IrrigationConfigFragment.this.mContext, new DialogHandleCallBack() {
                                @Override
                                public void confirm() {
                                    updateStatus(2, mDatas.get(groupPosition));
                                }

                                @Override
                                public void cancel() {

                                }
                            }, "确定将轮灌组【" + mDatas.get(groupPosition).getFGroupName() + "】状态改为禁用?");
                        }
                    }
                });

                //修改
                holder.getView(R.id.btn_Edit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The group and the current config travel as JSON strings, with OperateKey
                        // set to Operate_EDIT; onActivityResult reloads on RESULT_OK.
                        Intent intent = new Intent(IrrigationConfigFragment.this.mContext, IrrigationGroupEditActivity.class);
                        intent.putExtra("OperateKey", "Operate_EDIT");
                        intent.putExtra("groupBean", GsonUtils.GsonString(mDatas.get(groupPosition)));
                        intent.putExtra("irriBean", GsonUtils.GsonString(irriBean));

                        startActivityForResult(intent, 1);
                    }
                });
                //删除
                holder.getView(R.id.btn_Delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletion happens only after the user confirms; cancel does nothing.
                        DialogUtils.ShowTowTipDialog(IrrigationConfigFragment.this.mContext, new DialogHandleCallBack() {
                            @Override
                            public void confirm() {
                                deleteStatus(mDatas.get(groupPosition));
                            }

                            @Override
                            public void cancel() {

                            }
                        }, "确认删除轮灌组【" + mDatas.get(groupPosition).getFGroupName() + "】?");
                    }
                });

                // The custom arrow stands in for the default group indicator, which is removed
                // below.
                if (isExpanded) {
                    imageView.setImageResource(R.drawable.icon_up);
                } else {
                    imageView.setImageResource(R.drawable.icon_down);
                }
            }

            @Override
            public void convertChild(ViewHolder holder, int groupPosition, int childPosition, boolean isLastChild) {
                // Each child is one valve entry from the group's equipment list, indexed by
                // childPosition.
                VIrrigationIrrigationGroupEquipmentBean bean = mDatas.get(groupPosition).getFIrrigationGroupEquipmentList().get(childPosition);
                holder.setText(R.id.tv_FValveCustomerNo, "阀门编码：" + bean.getFValveCustomerNo());
                holder.setText(R.id.tv_FValveMac, "阀门Mac：" + bean.getFValveMac());
                holder.setText(R.id.tv_FConnectNo, "基站：" + bean.getFConnectNo());
                holder.setText(R.id.tv_FDirectionName, "方向：" + bean.getFDirectionName());
                holder.setText(R.id.tv_FRemark, "备注：" + bean.getFRemark());
            }

            // A null equipment list counts as zero children, so such a group shows no child rows.
            @Override
            public int ChildrenCount(int groupPosition) {
                //子列表的个数
                return mDatas.get(groupPosition).getFIrrigationGroupEquipmentList() == null ? 0 : mDatas.get(groupPosition).getFIrrigationGroupEquipmentList().size();
            }

            @Override
            public Object Child(int groupPosition, int childPosition) {
                return mDatas.get(groupPosition).getFIrrigationGroupEquipmentList().get(childPosition);
            }
        };
        exlistView.setAdapter(expandableListAdapter);
        //去掉ExpandableListView 默认的indicator,用自定义的替代
        exlistView.setGroupIndicator(null);
        //去掉ExpandableListView 默认的divider
        exlistView.setDivider(null);
    }

    private void initCallBack() {
        // The host activity's instance is the only route by which config and create requests reach
        // this fragment.
        IrrigationActivity.getInstance().setIrrigationConfigCallBack(new IrrigationCallBack() {
            @Override
            public void setData1(Object object) {
                //更新当前的轮灌配置
                irriBean = (VIrrigationIrrigationConfigBean) object;
                // A null config or exec status 0 shows the start label; any other status shows the
                // in-progress label.
                btnStart.setText(irriBean==null||irriBean.getFExecStatus()==0?"开始轮灌":"轮灌中");
                // Every new config replaces the list with that config's groups.
                searchData();
            }

            // Triggered by the host to add a group; the actual editing happens in
            // IrrigationGroupEditActivity.
            @Override
            public void setData2(Object object) {
                //新建一个轮灌组实体
                createNewEntity();
            }

            @Override
            public Object getData() {
                return null;
            }

            @Override
            public Object getDate2() {
                return null;
            }

            @Override
            public void setDate3(Object object, Object object1, Object object2) {

            }
        });
    }

    @Override
    protected void initData() {
        // This is a no-op unless setData1 already ran.
        searchData();
    }

    //状态修改成删除
    public void deleteStatus(final VIrrigationIrrigationGroupBean bean) {
        // The endpoint takes a JSON array, so the single group is wrapped in a one-element list
        // under "jsonList", along with the user id and MAC.
        List<VIrrigationIrrigationGroupBean> groupBeanList = new ArrayList<>();
        groupBeanList.add(bean);
        Map<String, Object> map = new HashMap<>();
        map.put("jsonList", GsonUtils.GsonString(groupBeanList));
        map.put("FUserID", UserInfoUtils.getUserInfo().getFUserID());
        map.put("FMacAddres", UserInfoUtils.getMac());
        APIUtils.okGoPost(mContext, Constant.IrrigationIrrigationGroup, "DeleteStatus", map, new ApiCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(String response) {
                JsonRootBean<Object> rootBean = GsonUtils.fromJson(response, new TypeToken<JsonRootBean<Object>>() {
                }.getType());
                // Only code S1001 counts as success and reloads the list; any other code shows a
                // toast and leaves the list unchanged.
                switch (rootBean.getCode()) {
                    case "S1001"://成功
                        searchData();
                        break;
                    default:
                        ToastUtil.showLongMessage(mContext, "修改状态失败，请联系管理员");
                        break;
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showLongMessage(mContext, msg);
            }
        });
    }

    //修改状态
    //FType 1生效(Enable), 2禁用(Disable)
    private void updateStatus(final int FType, final VIrrigationIrrigationGroupBean bean) {
        // Same wrapping as deleteStatus, but this endpoint reads "jsonListString" and also gets
        // the user name and FType.
        List<VIrrigationIrrigationGroupBean> groupBeanList = new ArrayList<>();
        groupBeanList.add(bean);
        Map<String, Object> map = new HashMap<>();
        map.put("jsonListString", GsonUtils.GsonString(groupBeanList));
        map.put("FUserID", UserInfoUtils.getUserInfo().getFUserID());
        map.put("FUser", UserInfoUtils.getUserInfo().getFUserName());
        map.put("FMacAddres", UserInfoUtils.getMac());
        map.put("FType", FType);
        APIUtils.okGoPost(mContext, Constant.IrrigationIrrigationGroup, "UpdateStatus", map, new ApiCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(String response) {
                JsonRootBean<Object> rootBean = GsonUtils.fromJson(response, new TypeToken<JsonRootBean<Object>>() {
                }.getType());
                switch (rootBean.getCode()) {
                    case "S1001"://成功
                        // The list is reloaded so the status label and the button checks above see
                        // the new FStatus.
                        searchData();
                        ToastUtil.showLongMessage(mContext, "修改状态成功");
                        break;
                    default:
                        ToastUtil.showLongMessage(mContext, "修改状态失败，请联系管理员");
                        break;
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showLongMessage(mContext, msg);
            }
        });
    }

    //获取一个实例
    private void createNewEntity() {
        // Only the user id is sent; the response is a template group that has not yet been filled
        // in.
        Map<String, Object> map = new HashMap<>();
        map.put("FUserID", UserInfoUtils.getUserInfo().getFUserID());
        APIUtils.okGoPost(mContext, Constant.IrrigationIrrigationGroup, "CreateNewEntity", map, new ApiCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(String response) {
                JsonRootBean<VIrrigationIrrigationGroupBean> rootBean = GsonUtils.fromJson(response, new TypeToken<JsonRootBean<VIrrigationIrrigationGroupBean>>() {
                }.getType());
                switch (rootBean.getCode()) {
                    case "S1001"://成功
                        // The template is tied to the current config and given duration 6 and an
                        // empty remark before editing. This requires irriBean to be set when
                        // setData2 fires.
                        VIrrigationIrrigationGroupBean groupBean = rootBean.getData();
                        groupBean.setFConfigID(irriBean.getFConfigID());
                        groupBean.setFDuration(6);
                        groupBean.setFRemark("");
                        // The screen opens in Operate_ADD mode with the same extras and request
                        // code as edit, so a RESULT_OK return reloads the list the same way.
                        Intent intent = new Intent(mContext, IrrigationGroupEditActivity.class);
                        intent.putExtra("OperateKey", "Operate_ADD");
                        intent.putExtra("groupBean", GsonUtils.GsonString(groupBean));
                        intent.putExtra("irriBean", GsonUtils.GsonString(irriBean));
                        startActivityForResult(intent, 1);
                        break;
                    default:
                        ToastUtil.showLongMessage(mContext, "船舰实体时出错，请联系管理员");
                        break;
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    //获取轮灌信息
    private void searchData() {
        // Nothing can be queried until the host has supplied a config.
        if(irriBean==null){
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The filter is built as text. For example, config id 5 gives "FStatus!=2 AND FConfigID =
        // 5", which leaves out rows with status 2.
        String where = "FStatus!=2 AND FConfigID = " + irriBean.getFConfigID();
        map.put("where", where);
        // Rows come back in FOrder ascending, which becomes the display order of the groups.
        map.put("sort", " FOrder ASC ");
        APIUtils.okGoPost(mContext, Constant.IrrigationIrrigationGroup, "GetList", map, new ApiCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(String response) {
                // A parse failure is only printed, and the list keeps its previous contents.
                try {
                    JsonRootBean<List<VIrrigationIrrigationGroupBean>> rootBean = GsonUtils.fromJson(response, new TypeToken<JsonRootBean<List<VIrrigationIrrigationGroupBean>>>() {
                    }.getType());
                    switch (rootBean.getCode()) {
                        case "S1001"://成功
                            List<VIrrigationIrrigationGroupBean> groupBeans = new ArrayList<>();
                            groupBeans = rootBean.getData();
                            // The list is cleared and refilled in place so the adapter's reference
                            // stays valid, then setmDatas refreshes the view.
                            mDatas.clear();
                            mDatas.addAll(groupBeans);
                            expandableListAdapter.setmDatas(mDatas);
                            break;
                        default:
                            // A failure code empties the list and shows the server's own message.
                            mDatas.clear();
                            expandableListAdapter.setmDatas(mDatas);
                            ToastUtil.showLongMessage(mContext, rootBean.getMessage());
                            break;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    /**
     * Bound through the view binding class, which routes Start button clicks here.
     */
    @OnClick(R.id.btn_Start)
    public void onClick() {
        //配置尚未加载
        if (irriBean == null) {
            return;
        }
        // Only exec status 1 does anything: it switches the host's view pager to page 1. Any other
        // status is ignored.
        switch (irriBean.getFExecStatus()){
            case 1:
                IrrigationActivity.getInstance().viewpager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, exlistView and btnStart are null until the view is created again.
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked; any RESULT_OK return reloads the groups for the current
        // config.
        if (resultCode == Activity.RESULT_OK) {
            searchData();
        }
    }
}

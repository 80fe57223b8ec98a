/*
 * Edits one irrigation group and the list of valves that belong to it. The extras "OperateKey",
 * "groupBean" and "irriBean" choose add or edit mode and give the group and config as JSON. In
 * edit mode loadData fetches the stored group and its valve rows from the server; in add mode the
 * form is filled from the passed group. Valves are added through SelectValveActivity's result,
 * which skips any already held. They are also removed or given a new direction per row, and the
 * count label follows equipmentBeans' size. Saving validates, asks for confirmation, copies the
 * form into groupBeanNew and posts Insert or Update with the whole valve list.
 */
package com.telvavio.dgmisnet.irrigationactivity;

import com.telvavio.dgmisnet.utils.utils_api.Constant;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.adapter.BaseViewHolder;
import com.telvavio.dgmisnet.adapter.CommonRecycleViewAdapter;
import com.telvavio.dgmisnet.base.AppManager;
import com.telvavio.dgmisnet.base.BaseActivity;
import com.telvavio.dgmisnet.baseviewutils.SpinerPopWindow;
import com.telvavio.dgmisnet.bean.JsonRootBean;
import com.telvavio.dgmisnet.bean.VBaseValveNewBean;
import com.telvavio.dgmisnet.bean.VIrrigationIrrigationConfigBean;
import com.telvavio.dgmisnet.bean.VIrrigationIrrigationGroupBean;
import com.telvavio.dgmisnet.bean.VIrrigationIrrigationGroupEquipmentBean;
import com.telvavio.dgmisnet.collback.DialogHandleCallBack;
import com.telvavio.dgmisnet.utils.utils_api.APIUtils;
import com.telvavio.dgmisnet.utils.utils_api.ApiCallBack;
import com.telvavio.dgmisnet.utils.utils_base.DialogUtils;
import com.telvavio.dgmisnet.utils.utils_base.GsonUtils;
import com.telvavio.dgmisnet.utils.utils_base.ToastUtil;
import com.telvavio.dgmisnet.utils.utils_base.UserInfoUtils;
import com.telvavio.dgmisnet.utils.utils_base.ValidateUtils;
import com.telvavio.dgmisnet.widget.CustomDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 轮灌组编辑
 */
public class IrrigationGroupEditActivity extends BaseActivity {
    /**
     * These view fields stay null until ButterKnife.bind runs in onCreate, and the binding's
     * unbind sets them back to null.
     */
    @BindView(R.id.et_FGroupName)
    EditText etFGroupName;
    @BindView(R.id.et_FOrder)
    EditText etFOrder;
    @BindView(R.id.et_FDuration)
    EditText etFDuration;
    @BindView(R.id.et_FRemark)
    EditText etFRemark;
    @BindView(R.id.tv_FEquipmentAmount)
    TextView tvFEquipmentAmount;
    @BindView(R.id.rec_view)
    RecyclerView recView;
    /**
     * The default is replaced by the "OperateKey" extra in initView. loadData acts only on
     * "Operate_ADD" and "Operate_EDIT"; any other value loads nothing.
     */
    private String OperateType = "OperateKey";//页面编辑类型
    /**
     * Set only in edit mode from the GetModel response, and sent unchanged as jsonOldString when
     * updating.
     */
    private VIrrigationIrrigationGroupBean groupBeanOld = new VIrrigationIrrigationGroupBean();//轮灌组老实体
    /**
     * First parsed from the "groupBean" extra. In edit mode it is replaced by a separate copy of
     * the server record, so form edits never reach groupBeanOld.
     */
    private VIrrigationIrrigationGroupBean groupBeanNew = new VIrrigationIrrigationGroupBean();//轮灌组新实体
    /**
     * 轮灌组阀门集合
     */
    private List<VIrrigationIrrigationGroupEquipmentBean> equipmentBeans = new ArrayList<>();
    /**
     * 轮灌配置实体
     */
    private VIrrigationIrrigationConfigBean irriBean = new VIrrigationIrrigationConfigBean();
    /**
     * 轮灌组阀门适配
     */
    CommonRecycleViewAdapter<VIrrigationIrrigationGroupEquipmentBean> adapter = null;
    /**
     * Holds the three direction choices for the picker; showRoleDialog clears and refills it on
     * each call.
     */
    private List<VIrrigationIrrigationGroupEquipmentBean> list = new ArrayList<>();
    /**
     * The picker's adapter, popup and dialog builder are rebuilt on every showRoleDialog call and
     * only hold the latest dialog's objects.
     */
    CommonRecycleViewAdapter commonRecycleViewAdapter = null;
    SpinerPopWindow<VIrrigationIrrigationGroupEquipmentBean> spinerPopWindow = null;
    CustomDialog.Builder builder = null;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        // Registers with AppManager, then sets the layout and the toolbar title that BaseActivity
        // reads from mToolTitleText.
        AppManager.addActivity(this);
        setContentView(R.layout.activity_irrigation_group_edit);
        mToolTitleText = "轮灌组设置";
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 1002 is the one matched in onOptionsItemSelected to open the valve picker.
        menu.add(1, 1002, 0, "新增").setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 1002:
                // Passes the land id and irrigation time from irriBean to the picker. The request
                // code is 1, but onActivityResult checks only resultCode.
                Intent intent = new Intent(mContext, SelectValveActivity.class);
                intent.putExtra("FLandID", irriBean.getFLandID());
                intent.putExtra("LandIrrigationTime", irriBean.getFLandIrrigationTime());
                startActivityForResult(intent, 1);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initView() {
        // A failure while reading or parsing the extras is printed and not rethrown, so the fields
        // keep their defaults.
        try {
            Intent intent = getIntent();
            OperateType = intent.getStringExtra("OperateKey");
            groupBeanNew = GsonUtils.GsonToBean(intent.getStringExtra("groupBean"), VIrrigationIrrigationGroupBean.class);
            irriBean = GsonUtils.GsonToBean(intent.getStringExtra("irriBean"), VIrrigationIrrigationConfigBean.class);
            initAdapter();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 界面赋值
     */
    private void initControl() {
        etFGroupName.setText(groupBeanNew.getFGroupName());
        etFOrder.setText("" + groupBeanNew.getFOrder());
        etFDuration.setText("" + groupBeanNew.getFDuration());
        // saveData later parses this label back with Integer.parseInt, so it must show only the
        // number.
        tvFEquipmentAmount.setText("" + groupBeanNew.getFEquipmentAmount());
        etFRemark.setText(groupBeanNew.getFRemark());
    }

    /**
     * 适配初始化
     */
    private void initAdapter() {
        // The adapter shows equipmentBeans, so every change to that list is followed by setDatas
        // to redraw the rows.
        adapter = new CommonRecycleViewAdapter<VIrrigationIrrigationGroupEquipmentBean>(mContext,
                R.layout.irrigation_group_equipment_edit_item, equipmentBeans) {
            @Override
            public void convert(BaseViewHolder holder, final int position) {
                final VIrrigationIrrigationGroupEquipmentBean model = mDatas.get(position);
                holder.setText(R.id.tv_FValveCustomerNo, "阀门编码：" + model.getFValveCustomerNo());
                holder.setText(R.id.tv_FValveMac, "阀门Mac：" + model.getFValveMac());
                holder.setText(R.id.tv_FConnectNo, "基站：" + model.getFConnectNo());
                holder.setText(R.id.tv_FDirectionName, "方向：" + model.getFDirectionName());
                holder.setText(R.id.tv_FRemark, "备注：" + model.getFRemark());
                // The direction row is made visible for every valve row on this screen.
                holder.getView(R.id.rel_Direction).setVisibility(View.VISIBLE);
                holder.getView(R.id.btn_Edit_Diretion).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The picker edits this row's bean in place, so the change ends up in
                        // equipmentBeans without copying.
                        showRoleDialog(model);
                    }
                });
                holder.getView(R.id.btn_Delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.ShowTowTipDialog(mContext, new DialogHandleCallBack() {
                            @Override
                            public void confirm() {
                                // Removes the bean by object identity, then refreshes the count
                                // label and the rows so both stay in step.
                                equipmentBeans.remove(mDatas.get(position));
                                tvFEquipmentAmount.setText("" + equipmentBeans.size());
                                adapter.setDatas(equipmentBeans);
                            }

                            @Override
                            public void cancel() {

                            }
                        }, "确定移除阀门" + mDatas.get(position).getFValveMac() + "?");
                    }
                });
            }
        };
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recView.setLayoutManager(mLayoutManager);
        recView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        // Add mode only fills the form. Edit mode starts two separate requests whose callbacks may
        // return in either order; one fills the form and the other fills the list.
        switch (OperateType) {
            case "Operate_ADD":
                initControl();
                break;
            case "Operate_EDIT":
                getModel();
                getGroupEquipment();
                break;
        }
    }

    /**
     * 获得信息
     */
    private void getModel() {
        Map<String, Object> map = new HashMap<String, Object>();
        // The server looks up the record by the group id taken from the passed group.
        map.put("fKeyID", groupBeanNew.getFGroupID());
        APIUtils.okGoPost(mContext, Constant.IrrigationIrrigationGroup, "GetModel", map, new ApiCallBack() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<JsonRootBean<VIrrigationIrrigationGroupBean>>() {
                }.getType();
                JsonRootBean<VIrrigationIrrigationGroupBean> m = GsonUtils.fromJson(response, type);
                // A response with no data counts as failure: its message is shown and the screen
                // closes.
                if (m.getData() == null) {
                    ToastUtil.showLongMessage(mContext, m.getMessage());
                    finish();
                    return;
                }
                groupBeanOld = m.getData();
                // Serialising and parsing again gives groupBeanNew its own object, so later
                // setters in saveData leave groupBeanOld as loaded.
                groupBeanNew = GsonUtils.GsonToBean(GsonUtils.GsonString(m.getData()), VIrrigationIrrigationGroupBean.class);
                initControl();
            }

            @Override
            public void onError(String error) {
                ToastUtil.showLongMessage(mContext, error);
                finish();
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 获得列表
     */
    private void getGroupEquipment() {
        Map map = new HashMap();
        // The filter is built by joining text with the group id. The sort casts the group columns
        // to INT so they order by number, e.g. "9" before "10", not as text.
        map.put("where", "FGroupID=" + groupBeanNew.getFGroupID());
        map.put("sort", " FLandCode ASC, CONVERT(INT,FValveGroup) ASC,CONVERT(INT,FValveGroupNo) ASC,FValvePileDetailNo ASC");
        APIUtils.okGoPost(mContext, Constant.IrrigationIrrigationGroupEquipment, "GetList", map, new ApiCallBack() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<JsonRootBean<List<VIrrigationIrrigationGroupEquipmentBean>>>() {
                }.getType();
                JsonRootBean<List<VIrrigationIrrigationGroupEquipmentBean>> m = GsonUtils.fromJson(response, type);
                // Only code "S1001" loads the list. Any other code empties the list and shows the
                // server message, and a request error closes the screen.
                switch (m.getCode()) {
                    case "S1001":
                        equipmentBeans = m.getData();
                        adapter.setDatas(equipmentBeans);
                        break;
                    default:
                        equipmentBeans = new ArrayList<>();
                        adapter.setDatas(equipmentBeans);
                        ToastUtil.showLongMessage(mContext, m.getMessage());
                        break;
                }
            }

            @Override
            public void onError(String error) {
                ToastUtil.showLongMessage(mContext, error);
                finish();
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow super.onCreate; the @BindView fields and the save click handler do
        // not exist before it.
        ButterKnife.bind(this);

    }

    /**
     * Saving starts only when validateView passes and the user confirms the dialog.
     */
    @OnClick({R.id.btn_save})
    public void onClick() {
        if (validateView()) {
            DialogUtils.ShowTowTipDialog(mContext, new DialogHandleCallBack() {
                @Override
                public void confirm() {
                    saveData();
                }

                @Override
                public void cancel() {
                }
            }, "确定保存数据?");
        }
    }

    /**
     * 输入验证
     * return false 验证失败，true 验证成功
     */
    private boolean validateView() {
        // Checks name, duration and order in that order. The first empty one gets focus and a
        // message, and the method returns false. Only duration and order are trimmed before the
        // check.
        if (ValidateUtils.isEmpty(etFGroupName.getText().toString())) {
            etFGroupName.requestFocus();
            ToastUtil.showLongMessage(mContext, "请输入轮灌组");
            return false;
        }
        if (ValidateUtils.isEmpty(etFDuration.getText().toString().trim())) {
            etFDuration.requestFocus();
            ToastUtil.showLongMessage(mContext, "请输入时长");
            return false;
        }
        if (ValidateUtils.isEmpty(etFOrder.getText().toString().trim())) {
            etFOrder.requestFocus();
            ToastUtil.showLongMessage(mContext, "请输入顺序");
            return false;
        }
        return true;
    }

    /**
     * 保存数据
     */
    private void saveData() {
        // Copies the form into groupBeanNew. Duration, count and order are parsed as int, e.g. a
        // count label of "3" becomes 3.
        groupBeanNew.setFRemark(etFRemark.getText().toString());
        groupBeanNew.setFGroupName(etFGroupName.getText().toString());
        groupBeanNew.setFDuration(Integer.parseInt(etFDuration.getText().toString()));
        groupBeanNew.setFEquipmentAmount(Integer.parseInt(tvFEquipmentAmount.getText().toString()));
        groupBeanNew.setFOrder(Integer.parseInt(etFOrder.getText().toString()));
        groupBeanNew.setFMender(UserInfoUtils.getUserInfo().getFUserName());
        Map<String, Object> map = new HashMap<>();
        String URLConfig = "";
        // Both modes send the group JSON, the full valve list, the user id and the MAC, and pick
        // the Insert or Update operation. Edit mode also sends groupBeanOld as jsonOldString.
        switch (OperateType) {
            case "Operate_ADD":
                map.put("jsonString", GsonUtils.GsonString(groupBeanNew));
                map.put("jsonListString", GsonUtils.GsonString(equipmentBeans));
                map.put("FUserID", UserInfoUtils.getUserInfo().getFUserID());
                map.put("FMacAddres", UserInfoUtils.getMac());
                URLConfig = "Insert";
                break;
            case "Operate_EDIT":
                map.put("jsonOldString", GsonUtils.GsonString(groupBeanOld));
                map.put("jsonNewString", GsonUtils.GsonString(groupBeanNew));
                map.put("jsonListString", GsonUtils.GsonString(equipmentBeans));
                map.put("FUserID", UserInfoUtils.getUserInfo().getFUserID());
                map.put("FMacAddres", UserInfoUtils.getMac());
                URLConfig = "Update";
                break;
        }
        APIUtils.okGoPost(mContext, Constant.IrrigationIrrigationGroup, URLConfig, map, new ApiCallBack() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<JsonRootBean<Object>>() {
                }.getType();
                JsonRootBean<Object> m = GsonUtils.fromJson(response, type);
                // On "S1001" the caller gets RESULT_OK with the starting intent and the screen
                // closes. Any other code shows a generic message and keeps the screen open, as
                // does a request error.
                switch (m.getCode()) {
                    case "S1001":
                        Intent intent = getIntent();
                        setResult(RESULT_OK, intent);
                        finish();
                        showShortToast("保存成功");
                        break;
                    default:
                        showShortToast("数据保存出错，请联系管理员");
                        break;
                }
            }

            @Override
            public void onError(String error) {
                ToastUtil.showLongMessage(mContext, error);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Builds three fixed direction choices, codes 1, 2 and 3 with their labels, and a dialog whose
     * text view opens them as a dropdown. The text view's tag holds the chosen code.
     */
    private void showRoleDialog(final VIrrigationIrrigationGroupEquipmentBean model) {
        try {
            list.clear();
            VIrrigationIrrigationGroupEquipmentBean bean1 = new VIrrigationIrrigationGroupEquipmentBean(1, "①");
            list.add(bean1);
            VIrrigationIrrigationGroupEquipmentBean bean2 = new VIrrigationIrrigationGroupEquipmentBean(2, "②");
            list.add(bean2);
            VIrrigationIrrigationGroupEquipmentBean bean3 = new VIrrigationIrrigationGroupEquipmentBean(3, "全开");
            list.add(bean3);
            builder = new CustomDialog.Builder(mContext);
            builder.setCancelable(false);
            builder.setTitle("修改阀门方向");
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_role_management, null);
            builder.setContentView(view);
            final TextView tv_User_Type = (TextView) view.findViewById(R.id.tv_User_Type);
            tv_User_Type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sizes the popup to the text view's width and turns the arrow icon up while
                    // the list is open.
                    spinerPopWindow.setWidth(tv_User_Type.getWidth());
                    spinerPopWindow.showAsDropDown(tv_User_Type);
                    setTextImage(R.drawable.icon_up, tv_User_Type);
                }
            });
            tv_User_Type.setText(model.getFDirectionName());
            // 未重新选择时确认沿用当前方向
            tv_User_Type.setTag(model.getFDirection());
            commonRecycleViewAdapter = new CommonRecycleViewAdapter<VIrrigationIrrigationGroupEquipmentBean>(
                    mContext, R.layout.spiner_item_layout, list) {
                @Override
                public void convert(BaseViewHolder holder, final int position) {
                    holder.setText(R.id.tv_item, mDatas.get(position).getFDirectionName());
                    holder.getItemView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Choosing an option closes the popup and stores its label as text and
                            // its int code as tag. Confirm reads both back.
                            spinerPopWindow.dismiss();
                            tv_User_Type.setText(mDatas.get(position).getFDirectionName());
                            tv_User_Type.setTag(mDatas.get(position).getFDirection());
                            setTextImage(R.drawable.icon_down, tv_User_Type);
                        }
                    });
                }
            };
            spinerPopWindow = new SpinerPopWindow<VIrrigationIrrigationGroupEquipmentBean>(mContext, list, commonRecycleViewAdapter);
            // Resets the arrow to point down however the popup is closed, including a tap outside
            // it.
            spinerPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    setTextImage(R.drawable.icon_down, tv_User_Type);
                }
            });
            builder.setPositiveButton(getString(R.string.confirm),
                    new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(android.content.DialogInterface dialog, int which) {
                            // Writes the chosen label and code into the row bean, e.g. tag 3
                            // becomes "3" and then 3, and redraws the list.
                            model.setFDirectionName(tv_User_Type.getText().toString());
                            model.setFDirection(Integer.parseInt(tv_User_Type.getTag().toString()));
                            adapter.setDatas(equipmentBeans);
                            dialog.dismiss();
                        }
                    });
            builder.setNegativeButton(getString(R.string.cancel),
                    new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(android.content.DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            // The builder was set not cancelable, so only the two buttons close the dialog.
            builder.create().show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Puts the icon on the right side of the text view. setCompoundDrawables uses the drawable's
     * bounds as given, so they are set to its minimum size first.
     */
    private void setTextImage(int resId, View pView) {
        TextView pTv = ((TextView) pView);
        Drawable drawable = getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        pTv.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Expects a JSON array of VBaseValveNewBean under "listData"; nothing is added when it is
        // empty.
        if (resultCode == RESULT_OK) {
            String listData = data.getExtras().getString("listData");
            Gson gs = new Gson();
            Type type = new TypeToken<ArrayList<VBaseValveNewBean>>() {
            }.getType();
            List<VBaseValveNewBean> valveBeans = gs.fromJson(listData, type);
            if (valveBeans.size() > 0) {
                List<VIrrigationIrrigationGroupEquipmentBean> listBeans = new ArrayList<>();
                // 只添加尚未在组内的阀门
                for (VBaseValveNewBean valveBean : valveBeans) {
                    boolean Flag = true;
                    // Skips a picked valve whose id matches one already in the group. E.g. with id
                    // 12 held and 12 and 15 picked, only 15 is added.
                    for (VIrrigationIrrigationGroupEquipmentBean equipmentBean : equipmentBeans) {
                        if (equipmentBean.getFEquipmentID() == valveBean.getFValveID().longValue()) {
                            Flag = false;
                            break;
                        }
                    }
                    if (Flag) {
                        VIrrigationIrrigationGroupEquipmentBean newEquipmentBean = new VIrrigationIrrigationGroupEquipmentBean();
                        // New rows get direction 1 with label "①", status 1, an empty remark, the
                        // group's id and modify time, and the current user as mender.
                        newEquipmentBean.setFEquipmentID(Integer.parseInt(valveBean.getFValveID().toString()));
                        newEquipmentBean.setFGroupID(groupBeanNew.getFGroupID());
                        newEquipmentBean.setFValveMac(valveBean.getFValveMac());
                        newEquipmentBean.setFDirection(1);
                        newEquipmentBean.setFStatus(1);
                        newEquipmentBean.setFValveCustomerNo(valveBean.getFValveCustomerNo());
                        newEquipmentBean.setFConnectNo(valveBean.getFConnectNo());
                        newEquipmentBean.setFRemark("");
                        newEquipmentBean.setFDirectionName("①");
                        newEquipmentBean.setFMender(UserInfoUtils.getUserInfo().getFUserName());
                        newEquipmentBean.setFModifyTime(groupBeanNew.getFModifyTime());
                        listBeans.add(newEquipmentBean);
                    }
                }
                // Appends the new rows, then updates the count label and redraws, so the saved
                // count equals the list size.
                equipmentBeans.addAll(listBeans);
                tvFEquipmentAmount.setText("" + equipmentBeans.size());
                adapter.setDatas(equipmentBeans);
            }
        }
    }
}

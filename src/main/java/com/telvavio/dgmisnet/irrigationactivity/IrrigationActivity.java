/*
 * Runs an irrigation-configuration screen with a left drawer listing configurations and a two-tab
 * pager holding a configuration fragment and an execution-record fragment. The list is fetched
 * from the server in loadData, after a delete, and when a child screen returns RESULT_OK. Each
 * fetch makes the first item current, shows it in tvFLand and pushes it to both fragments through
 * the IrrigationCallBack objects they register with the setters. Picking a drawer row does the
 * same for that row. view_page, set by tab selection, decides which options-menu item appears and
 * whether rows show edit and delete controls.
 */
package com.telvavio.dgmisnet.irrigationactivity;

import com.telvavio.dgmisnet.utils.utils_api.Constant;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.adapter.BaseViewHolder;
import com.telvavio.dgmisnet.adapter.CommonRecycleViewAdapter;
import com.telvavio.dgmisnet.adapter.TitleFragmentPagerAdapter;
import com.telvavio.dgmisnet.base.AppManager;
import com.telvavio.dgmisnet.base.BaseActivity;
import com.telvavio.dgmisnet.bean.JsonRootBean;
import com.telvavio.dgmisnet.bean.VIrrigationIrrigationConfigBean;
import com.telvavio.dgmisnet.collback.DialogHandleCallBack;
import com.telvavio.dgmisnet.collback.IrrigationCallBack;
import com.telvavio.dgmisnet.irrigationactivity.irrigationfragment.IrrigationConfigFragment;
import com.telvavio.dgmisnet.irrigationactivity.irrigationfragment.IrrigationExecIrrigationGroupFragment;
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

public class IrrigationActivity extends BaseActivity  {
    /**
     * Holds the instance that last ran initContentView and is read through getInstance. onDestroy
     * clears it only while it still points at this instance, so destroying an older instance does
     * not clear a newer one.
     */
    private static IrrigationActivity activity;
    public static IrrigationActivity getInstance(){
        return activity;
    }
    @BindView(R.id.imgView)
    ImageView imgView;//点击显示R.id.drawer_layout
    @BindView(R.id.tv_FLand)
    TextView tvFLand;
    @BindView(R.id.btn_add_irrirrigation)
    Button btnAddIrrirrigation;
    public @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.edt_operator_name)
    EditText edtOperatorName;
    @BindView(R.id.syncOperatorImg)
    ImageView syncOperatorImg;
    @BindView(R.id.recyclerView_left)
    RecyclerView recyclerViewLeft;//左侧可拉动列表
    @BindView(R.id.drawer_Layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tab)
    TabLayout tab;

    /**
     * Index of the selected tab. 0 is the configuration fragment and 1 is the execution-record
     * fragment, matching the order the fragments are added to the pager in initView.
     */
    private int view_page = 0;
    /**
     * Both are null until the fragments call the public setters, so every setData1 push below
     * checks them first.
     */
    private IrrigationCallBack irrigationConfigCallBack=null , irrigationExeclCallback=null;
    IrrigationExecIrrigationGroupFragment fragment1;
    IrrigationConfigFragment fragment2;
    /**
     * Reassigned to the list each server response returns and then handed to
     * adapter_Left.setDatas, which keeps the field and the adapter pointing at the same list.
     */
    List<VIrrigationIrrigationConfigBean> irrigConfigBeans = new ArrayList<>();
    /**
     * The configuration shown in tvFLand and sent to the fragments. It is null after a load that
     * did not return S1001.
     */
    VIrrigationIrrigationConfigBean irriBean=null;
    CommonRecycleViewAdapter<VIrrigationIrrigationConfigBean> adapter_Left = null;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Runs again each time the tab listener calls invalidateOptionsMenu. Page 0 gets item 1002
        // and page 1 gets item 1001; any other index adds nothing.
        switch (view_page) {
            case 0:
                menu.add(1, 1002, 0, "新增").setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
                break;
            case 1:
                menu.add(2, 1001, 0, "筛选").setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
                break;
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 1002:
                // Item 1002 passes null to the configuration fragment's setData2. Item 1001 falls
                // to default and does nothing here.
                irrigationConfigCallBack.setData2(null);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        AppManager.addActivity(this);
        setContentView(R.layout.activity_irrgation);
        mContext = this;
        mToolTitleText="轮灌策略";
        activity = this;
    }

    @Override
    protected void initView() {
        // Builds adapter_Left, which every later load response calls setDatas on.
        initIrrigationConfig();
        List<Fragment> list = new ArrayList<>();
        fragment1 = IrrigationExecIrrigationGroupFragment.getInstance(null,null,null);
        fragment2 = IrrigationConfigFragment.getInstance();
        // The configuration fragment goes in first so it is tab 0 and the execution records are
        // tab 1, the indices view_page and onCreateOptionsMenu rely on.
        list.add(fragment2);
        list.add(fragment1);
        TitleFragmentPagerAdapter adapter = new TitleFragmentPagerAdapter(getSupportFragmentManager(),list,new String[]{"轮灌配置","执行记录"});
        viewpager.setAdapter(adapter);
        tab.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Stores the page, rebuilds the options menu, and shows the add button only on tab
                // 0.
                view_page = tab.getPosition();
                invalidateOptionsMenu();
                if (view_page == 0) {
                    btnAddIrrirrigation.setVisibility(View.VISIBLE);
                } else {
                    btnAddIrrirrigation.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Links the tabs to the pager, so tab titles come from the adapter's title array and
        // swiping the pager changes the selected tab.
        tab.setupWithViewPager(viewpager);
    }

    @Override
    protected void loadData() {
        initIrrigationConfigData();
    }

    public IrrigationCallBack getIrrigationConfigCallBack() {
        return irrigationConfigCallBack;
    }

    public void setIrrigationConfigCallBack(IrrigationCallBack irrigationConfigCallBack) {
        this.irrigationConfigCallBack = irrigationConfigCallBack;
    }

    public IrrigationCallBack getIrrigationExeclCallback() {
        return irrigationExeclCallback;
    }

    public void setIrrigationExeclCallback(IrrigationCallBack irrigationExeclCallback) {
        this.irrigationExeclCallback = irrigationExeclCallback;
    }

    private void initIrrigationConfig(){
         // Each row shows duration, name with status, and pressure range. Edit and delete controls
         // are hidden while view_page is 1. view_page is read at bind time, so rows already bound
         // keep their old state until they are rebound; this is why opening the drawer calls
         // notifyDataSetChanged first.
         adapter_Left = new CommonRecycleViewAdapter<VIrrigationIrrigationConfigBean>(mContext,R.layout.irrigation_config_item,irrigConfigBeans) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                holder.setText(R.id.tv_Last_Duration,"浇灌时长:"+mDatas.get(position).getFLastDuration());
                holder.setText(R.id.tv_Irrigation_Config_Name,mDatas.get(position).getFLandIrrigationTime()+"~"+mDatas.get(position).getFExecStatusName());
                holder.setText(R.id.tv_Press_Range,"压力范围:"+mDatas.get(position).getFStandardPressureFrom()+"~"+mDatas.get(position).getFStandardPressureTo());
                if (view_page == 1) {
                    holder.getView(R.id.rec_view).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.rec_view).setVisibility(View.VISIBLE);
                    holder.getView(R.id.btn_Edit_Irrirrigation).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, IrrigationConfigEditActivity.class);
                            intent.putExtra("OperateKey", "Operate_EDIT");
                            // The row goes to the edit screen as JSON. onActivityResult reloads
                            // the list on RESULT_OK whatever the request code.
                            intent.putExtra("irriBean", GsonUtils.GsonString(mDatas.get(position)));
                            startActivityForResult(intent,1);
                        }
                    });
                    holder.getView(R.id.btn_Delete_Irrirrigation).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // deleteStatus runs only when the user confirms the two-button dialog;
                            // cancel does nothing.
                            DialogUtils.ShowTowTipDialog(mContext, new DialogHandleCallBack() {
                                @Override
                                public void confirm() {
                                    deleteStatus(mDatas.get(position));
                                }

                                @Override
                                public void cancel() {
                                }
                            },"是否删除"+mDatas.get(position).getFLandIrrigationTime()+"轮灌配置?");
                        }
                    });
                }
                // Tapping a row makes it current. The code updates the label, sends the row to
                // both fragments through setData1, then closes the drawer.
                holder.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //选择一项轮灌配置
                        irriBean = mDatas.get(position);
                        tvFLand.setText(irriBean.getFLandIrrigationTime() + "~" + mDatas.get(position).getFExecStatusName());
                        //再将这些数据传递给下方的子fragment
                        if (irrigationConfigCallBack != null) {
                            irrigationConfigCallBack.setData1(irriBean);
                        }
                        if (irrigationExeclCallback != null) {
                            irrigationExeclCallback.setData1(irriBean);
                        }
                        drawerLayout.closeDrawers();
                    }
                });
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewLeft.setLayoutManager(manager);
        recyclerViewLeft.setAdapter(adapter_Left);
    }

    //修改状态
    public void deleteStatus(VIrrigationIrrigationConfigBean irriBean) {
        // Sends the single bean as a one-element JSON array under jsonList, together with the user
        // id, user name and device MAC. On S1001 the whole list is reloaded, which also moves the
        // current selection to the new first item. Any other code shows a failure toast and leaves
        // the list as it was.
        List<VIrrigationIrrigationConfigBean> list = new ArrayList<>();
        list.add(irriBean);
        HashMap<String, Object> map = new HashMap<>();
        map.put("jsonList", GsonUtils.GsonString(list));
        map.put("FUserID", UserInfoUtils.getUserInfo().getFUserID());
        map.put("FUser", UserInfoUtils.getUserInfo().getFUserName());
        map.put("FMacAddres", UserInfoUtils.getMac());
        APIUtils.okGoPost(mContext, Constant.IrrigationIrrigationConfig, "DeleteStatus", map, new ApiCallBack() {
            @Override
            public void onSuccess(String json) {
                JsonRootBean<Object> entity = GsonUtils.fromJson(json,
                        new TypeToken<JsonRootBean<Object>>() {
                        }.getType());
                switch (entity.getCode()) {
                    case "S1001":
                        initIrrigationConfigData();
                        break;
                    default:
                        ToastUtil.showLongMessage(mContext, "修改状态失败，请联系管理员");
                        break;
                }
            }

            @Override
            public void onError(String exception) {
                ToastUtil.showLongMessage(mContext, exception);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    //创建一个配置实体
    private void createNewEntity(){
        // Asks the server for a blank configuration, sending only the user id. On S1001 it sets
        // pattern and status to 1, last duration to 0 and remark to empty, then opens the edit
        // screen in add mode. The list reloads only if that screen returns RESULT_OK.
        HashMap<String, Object> map = new HashMap<>();
        map.put("FUserID", UserInfoUtils.getUserInfo().getFUserID());
        APIUtils.okGoPost(mContext, Constant.IrrigationIrrigationConfig, "CreateNewEntity", map, new ApiCallBack() {
            @Override
            public void onSuccess(String json) {
                JsonRootBean<VIrrigationIrrigationConfigBean> entity = GsonUtils.fromJson(json,
                        new TypeToken<JsonRootBean<VIrrigationIrrigationConfigBean>>() {
                        }.getType());
                 switch (entity.getCode()) {
                    case "S1001":
                        VIrrigationIrrigationConfigBean irriBean = entity.getData();
                        irriBean.setFPattern(1);
                        irriBean.setFStatus(1);
                        irriBean.setFLastDuration(0);
                        irriBean.setFRemark("");
                        Intent intent = new Intent(mContext,IrrigationConfigEditActivity.class);
                        intent.putExtra("OperateKey","Operate_ADD");
                        intent.putExtra("irriBean", GsonUtils.GsonString(irriBean));
                        startActivityForResult(intent,1);
                        break;
                    default:
                        ToastUtil.showLongMessage(mContext, "船舰实体时出错，请联系管理员" );
                        break;
                }
            }

            @Override
            public void onError(String exception) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {
            }
        });
    }

    @OnClick({R.id.imgView, R.id.btn_add_irrirrigation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgView:
                // With an empty list the drawer stays shut and a toast is shown. Otherwise rows
                // are rebound so their edit and delete visibility matches the current view_page
                // before the drawer opens.
                if (irrigConfigBeans.size() == 0) {
                    showShortToast("暂无数据");
                }else {
                    adapter_Left.notifyDataSetChanged();
                    drawerLayout.openDrawer(Gravity.START);
                }
                break;
            case R.id.btn_add_irrirrigation:
                createNewEntity();
                break;
        }
    }

    /**
     * Requests configurations matching fWhereBuildConfig, newest modification first. On S1001 the
     * returned list replaces irrigConfigBeans and item 0 becomes current. Any other code clears
     * the list, sets irriBean to null, sends null to both fragments and shows a placeholder label.
     */
    public void initIrrigationConfigData(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("where", fWhereBuildConfig());
        map.put("sort", "FModifyTime DESC");
        APIUtils.okGoPost(mContext, Constant.IrrigationIrrigationConfig, "GetList", map, new ApiCallBack() {
            @Override
            public void onSuccess(String json) {
                JsonRootBean<List<VIrrigationIrrigationConfigBean>> entity = GsonUtils.fromJson(json,
                        new TypeToken<JsonRootBean<List<VIrrigationIrrigationConfigBean>>>() {
                        }.getType());
                switch (entity.getCode()) {
                    case "S1001":
                        //显示当前第一个对象
                        irrigConfigBeans = entity.getData();
                        adapter_Left.setDatas(irrigConfigBeans);
                        irriBean = irrigConfigBeans.get(0);
                        tvFLand.setText(irriBean.getFLandIrrigationTime() + "~" + irriBean.getFExecStatusName());
                        //再将这些数据传递给下方的fragment
                        if (irrigationConfigCallBack != null) {
                            irrigationConfigCallBack.setData1(irriBean);
                        }
                        if (irrigationExeclCallback != null) {
                            irrigationExeclCallback.setData1(irriBean);
                        }
                        break;
                       default:
                           // clear() empties the same list object the adapter was last given, and
                           // setDatas then refreshes the drawer with it.
                           irrigConfigBeans.clear();
                           irriBean = null;
                           if (irrigationConfigCallBack != null) {
                               irrigationConfigCallBack.setData1(irriBean);
                           }
                           if (irrigationExeclCallback != null) {
                               irrigationExeclCallback.setData1(irriBean);
                           }
                           adapter_Left.setDatas(irrigConfigBeans);
                           tvFLand.setText("无轮灌溉配置");
                        break;
                }
            }

            @Override
            public void onError(String exception) {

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
     * Builds the server-side where clause as text. Deleted rows (FStatus 2) are always excluded.
     * For account types above 2, results are limited to lands owned by the current user. Example:
     * type 3 with user id 15 gives "FStatus!=2 AND FLandID IN ( SELECT FLandID FROM
     * dbo.T_Base_Land WHERE FOwnerID = 15)", while type 2 gives only "FStatus!=2 ". A non-numeric
     * user id makes Long.valueOf throw NumberFormatException before any request is sent.
     */
    private String fWhereBuildConfig(){
        StringBuffer sb = new StringBuffer();
        sb.append("FStatus!=2 ");//排除删除状态
        if (UserInfoUtils.getUserInfo().getFAccountType() > 2) {
            //用户所属地块
            sb.append(String.format("AND FLandID IN ( SELECT FLandID FROM dbo.T_Base_Land WHERE FOwnerID = %s)", Long.valueOf(UserInfoUtils.getUserInfo().getFUserID())));
        }
        return sb.toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the onClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks resultCode only, so any screen started for result that returns RESULT_OK triggers
        // a reload.
        switch(resultCode) {
            case RESULT_OK:
                initIrrigationConfigData();
                break;
            default:
                break;
        }
    }
}

/*
 * Shows a fixed two-entry menu as a list placed under the title view and opens the matching
 * activity when an entry is tapped. initView inflates the layout, binds the title view, and builds
 * the adapter and the list in initControl. initData then fills the shared listData and tells the
 * adapter to redraw, so it relies on initControl having run first. Each entry's numeric id picks
 * both the icon shown in its row and the activity its tap starts. If no user is logged in,
 * loadData starts the login screen and still fills the menu.
 */
package com.telvavio.dgmisnet.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.activity.LandAddActivity;
import com.telvavio.dgmisnet.activity.LandListActivity;
import com.telvavio.dgmisnet.activity.LoginActivity;
import com.telvavio.dgmisnet.adapter.CommonAdapter;
import com.telvavio.dgmisnet.adapter.ViewHolder;
import com.telvavio.dgmisnet.base.BaseFragment;
import com.telvavio.dgmisnet.bean.HomeMenuBean;
import com.telvavio.dgmisnet.utils.utils_base.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

public class FragmentHome extends BaseFragment {
    private Context mContext;
    /**
     * Backing list shared with commonAdapter; rows are appended here and the adapter is notified,
     * rather than being handed a new list.
     */
    private List<HomeMenuBean> listData=new ArrayList<>();
    private CommonAdapter<HomeMenuBean> commonAdapter;

    Unbinder unbinder;
    @BindView(R.id.tv_titleMain)
    TextView tvTitleMain;

    public FragmentHome(){}

    public static FragmentHome getInstance(String title, String info) {
        FragmentHome sf = new FragmentHome();
        Bundle args = new Bundle();
        sf.setArguments(args);
        return sf;
    }

    @Override
    protected View initView(LayoutInflater inflater, Bundle savedInstanceState) {
        // Inflated without a parent; the binder is kept so onDestroyView can release the bound
        // title view.
        View v = View.inflate(getContext(), R.layout.fragment_irrigation, null);
        unbinder = ButterKnife.bind(this, v);
        initView();
        return v;
    }

    private void initView() {
        mContext   = getActivity();
        initControl();
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view field bound in initView; the binder throws if it is unbound a second
        // time.
        unbinder.unbind();
    }

    private void loadData()
    {
        if (!UserInfoUtils.isLogin()){
            Intent intent = new Intent(mContext,LoginActivity.class);
            mContext.startActivity(intent);
        }
        // Entries are appended without clearing listData, so each call to loadData adds two more
        // rows.
        listData.add(new HomeMenuBean(1001,"选择庄园主土地","选择庄园主土地","选择土地/设置边界，阀位置"));
        listData.add(new HomeMenuBean(1002,"新增庄园主土地","新增庄园主土地","新增土地/设置边界，阀位置"));
        // Needed for the list to show rows added after setAdapter; commonAdapter must already
        // exist, which holds only if initControl ran before initData.
        commonAdapter.notifyDataSetChanged();
    }


    private void initControl() {
        commonAdapter=new CommonAdapter<HomeMenuBean>(mContext, listData, R.layout.fragment_business_item) {

            @Override
            public void convert(ViewHolder holder,  HomeMenuBean item ,int position) {
                holder.setText(R.id.tv_fragment_business_item_text, item.getFAppText());
                holder.setText(R.id.tv_fragment_business_item_describe, item.getFAppDescribe());

                // Ids without a case leave the icon view unchanged.
                switch (item.getFAppID())
                {
                    case 1001:
                        holder.setImageResource(R.id.iv_fragment_business_item_icon, R.drawable.icon_farm_48);
                        break;
                    case 1002:
                        holder.setImageResource(R.id.iv_fragment_business_item_icon, R.drawable.icon_land_add);
                        break;
                    case 1003:
                        holder.setImageResource(R.id.iv_fragment_business_item_icon, R.drawable.icon_map_marker_48);
                        break;
                    case 1004:
                        holder.setImageResource(R.id.iv_fragment_business_item_icon, R.drawable.icon_map_valve_48);
                        break;
                    case 1005:
                        holder.setImageResource(R.id.iv_fragment_business_item_icon, R.drawable.icon_map_valve_48);
                        break;
                    default:
                        break;
                }
            }
        };
        // 菜单列表：显示适配器，点击打开对应界面
        ListView lvMenu = new ListView(mContext);
        ((ViewGroup) tvTitleMain.getParent()).addView(lvMenu, 1);
        // Just above, the list is inserted at index 1 of the title view's parent, as its second
        // child, which requires that parent to be a ViewGroup.
        lvMenu.setAdapter(commonAdapter);
        lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes listData directly because the list has no header rows; for
                // example, tapping the second row reads id 1002 and opens LandAddActivity.
                switch (listData.get(position).getFAppID()) {
                    case 1001:
                        mContext.startActivity(new Intent(mContext, LandListActivity.class));
                        break;
                    case 1002:
                        Intent intent = new Intent(mContext, LandAddActivity.class);
                        // Passes the add mode under the key OperateKey; ids other than 1001 and
                        // 1002 start nothing.
                        intent.putExtra("OperateKey", "Operate_ADD");
                        mContext.startActivity(intent);
                        break;
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}

/*
 * Shows the current run record of one device: the first record whose FRunStatus is not 2 for the
 * head config and device ids passed to getInstance. LoadRunRecordCurrent posts the filter and sort
 * order to GetList and stores the first returned bean in entityBean. bindData then copies that
 * bean's fields into the bound text views. The load runs once from initData and again on each tap
 * of the refresh image.
 */
package com.telvavio.dgmisnet.fragment;

import com.telvavio.dgmisnet.utils.utils_api.Constant;

import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.base.BaseFragment;
import com.telvavio.dgmisnet.base.VHeadConfigConfigDeviceRunRecordBean;
import com.telvavio.dgmisnet.bean.JsonRootBean;
import com.telvavio.dgmisnet.utils.utils_api.APIUtils;
import com.telvavio.dgmisnet.utils.utils_api.ApiCallBack;
import com.telvavio.dgmisnet.utils.utils_base.GsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public class FragmentRunRecordCurrent extends BaseFragment {
    @BindView(R.id.tv_FDeviceName)
    TextView tvFDeviceName;
    @BindView(R.id.tv_FRunStatusName)
    TextView tvFRunStatusName;
    @BindView(R.id.img_refresh)
    ImageView imgRefresh;
    @BindView(R.id.tv_FStartTime)
    TextView tvFStartTime;
    @BindView(R.id.tv_FEndTime)
    TextView tvFEndTime;
    @BindView(R.id.tv_FRunDate)
    TextView tvFRunDate;
    @BindView(R.id.tv_FRunningTimeText)
    TextView tvFRunningTimeText;//累计用时

    /**
     * Starts as an empty bean so bindData always has an object; an empty response keeps whatever
     * was shown before.
     */
    VHeadConfigConfigDeviceRunRecordBean entityBean = new VHeadConfigConfigDeviceRunRecordBean();
    Unbinder unbinder;
    /**
     * Filled from the arguments in initView; both stay 0 when no arguments were set, and the query
     * then uses 0 for each.
     */
    private long fHeadConfigID, fDevicePrimaryKeyID;
    Unbinder viewUnbinder;

    public static FragmentRunRecordCurrent getInstance(long headConfigID, long devicePrimaryKeyID) {
        FragmentRunRecordCurrent fragment = new FragmentRunRecordCurrent();
        Bundle args = new Bundle();
        args.putLong("headConfigID", headConfigID);
        args.putLong("devicePrimaryKeyID", devicePrimaryKeyID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, Bundle savedInstanceState) {
        if (getArguments() != null) {
            fHeadConfigID = getArguments().getLong("headConfigID");
            fDevicePrimaryKeyID = getArguments().getLong("devicePrimaryKeyID");
        }
        View view = View.inflate(getContext(), R.layout.fragment_run_record_current, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        // Loads once, then lets the refresh image rerun the same query on demand.
        LoadRunRecordCurrent();
        imgRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadRunRecordCurrent();
            }
        });
    }

    private void LoadRunRecordCurrent() {
        // No paging here: GetList is asked for every matching record, sorted by run date and then
        // start time, and only the first one is used.
        Map<String, Object> headers = new ArrayMap<>();
        headers.put("where", String.format(" FStatus=1 AND FRunStatus<>2 AND FHeadConfigID = %s And FDevicePrimaryKeyID = %s", fHeadConfigID, fDevicePrimaryKeyID));//条件
        headers.put("sort", " FRunDate,FStartTime ASC ");
        Log.i("tag", ": " + String.format(" FStatus=1 AND FRunStatus<>2 AND FHeadConfigID = %s And FDevicePrimaryKeyID = %s", fHeadConfigID, fDevicePrimaryKeyID));
        APIUtils.okGoPost(getContext(), Constant.HeadConfigConfigDeviceRunRecord, "GetList", headers, new ApiCallBack() {
            @Override
            public void onSuccess(String data) {
                JsonRootBean pagerParams = GsonUtils.fromJson(data, new TypeToken<JsonRootBean<List<VHeadConfigConfigDeviceRunRecordBean>>>() {
                }.getType());
                Log.i("tag", "onSuccess: " + pagerParams.getCode() + ":" + ((List<VHeadConfigConfigDeviceRunRecordBean>) pagerParams.getData()).size());
                // Only S1001 is acted on; other codes and errors are ignored, which leaves the
                // values shown last in place.
                switch (pagerParams.getCode()) {
                    case "S1001":
                        List<VHeadConfigConfigDeviceRunRecordBean> listBeanData = (List<VHeadConfigConfigDeviceRunRecordBean>) pagerParams.getData();
                        // With several matches, the earliest in the sort order is shown; two open
                        // runs on different dates show the older one.
                        if (listBeanData.size() > 0) {
                            entityBean = listBeanData.get(0);
                        }
                        // bindData runs even when the list is empty, redrawing the previous bean.
                        bindData();
                        break;
                }
            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onStart() {

            }
        });
    }

    private void bindData() {
        // The unbind in onDestroyView sets the bound fields to null, so this check skips drawing
        // when a response arrives after the view is gone.
        if (tvFDeviceName == null) {
            return;
        }
        tvFDeviceName.setText(entityBean.getFDeviceName());
        tvFRunStatusName.setText(entityBean.getFRunStatusName());
        // The run date goes through the base class's getTimeDate before display; the other fields
        // are shown as received.
        tvFRunDate.setText(getTimeDate(entityBean.getFRunDate()));
        tvFRunningTimeText.setText(entityBean.getFRunningTimeText());
        tvFStartTime.setText(entityBean.getFStartTime());
        tvFEndTime.setText(entityBean.getFEndTime());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View _view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps this Unbinder so onDestroyView can release it after the base teardown.
        viewUnbinder = ButterKnife.bind(this, _view);
        return _view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewUnbinder.unbind();
    }
}

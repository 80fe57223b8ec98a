package com.telvavio.dgmisnet.baseviewutils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.telvavio.dgmisnet.adapter.CommonRecycleViewAdapter;

import java.util.List;

/**
 * 下拉选择框：PopupWindow 中的列表，行由调用方的 adapter 生成（行点击也由 adapter 处理）。
 * 宽度由调用方 setWidth 设为锚点宽度，再 showAsDropDown。
 */
public class SpinerPopWindow<T> extends PopupWindow {

    public SpinerPopWindow(Context context, List<T> list, CommonRecycleViewAdapter adapter) {
        super(context);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
    }
}

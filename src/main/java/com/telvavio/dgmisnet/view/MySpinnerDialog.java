/*
 * Spinner-like view that shows the chosen item's text and, when tapped, opens a single-choice
 * AlertDialog listing the items' string forms. setDatas copies each element through String.valueOf
 * and selects index 0, or -1 when the list is empty. A pick in the dialog updates the index, then
 * the text, then the listener. When there are no items, a tap does nothing.
 */
package com.telvavio.dgmisnet.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.telvavio.dgmisnet.R;

/**
 * 下拉选择框：显示当前选中项的文字，点击弹出列表对话框选择；选项文字取各数据的 toString()。
 * setDatas 后默认选中第 0 项。
 */
public class MySpinnerDialog extends LinearLayout {

    private TextView tvText;
    private final List<String> mItems = new ArrayList<>();
    /**
     * -1 means nothing is selected; passed as the checked item, it leaves every row unchecked.
     */
    private int mSelected = -1;
    private OnSpinnerItemClick onSpinnerItemClick;

    public interface OnSpinnerItemClick {
        void onSpinnerItemClick(int position, String value);
    }

    public MySpinnerDialog(Context context) {
        this(context, null);
    }

    public MySpinnerDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.view_my_spinner_dialog, this, true);
        tvText = findViewById(R.id.tv_my_spinner_text);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
    }

    public void setOnSpinnerItemClick(OnSpinnerItemClick onSpinnerItemClick) {
        this.onSpinnerItemClick = onSpinnerItemClick;
    }

    /**
     * 设置选项，默认选中第 0 项（没有数据时清空）
     */
    public void setDatas(List<?> datas) {
        mItems.clear();
        if (datas != null) {
            for (Object item : datas) {
                // A null element becomes the text "null".
                mItems.add(String.valueOf(item));
            }
        }
        mSelected = mItems.isEmpty() ? -1 : 0;
        // Setting data never calls the listener; only a pick in the dialog does.
        tvText.setText(mSelected < 0 ? "" : mItems.get(0));
    }

    private void showDialog() {
        if (mItems.isEmpty()) {
            return;
        }
        new AlertDialog.Builder(getContext())
                .setSingleChoiceItems(mItems.toArray(new String[0]), mSelected, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Picking the row that is already selected still fires the listener.
                        dialog.dismiss();
                        mSelected = which;
                        tvText.setText(mItems.get(which));
                        if (onSpinnerItemClick != null) {
                            onSpinnerItemClick.onSpinnerItemClick(which, mItems.get(which));
                        }
                    }
                })
                .show();
    }
}

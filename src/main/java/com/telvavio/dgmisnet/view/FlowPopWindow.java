/*
 * Shows a filter popup with one group of toggle chips for each FiltrateBean, plus start and end
 * time texts that can be tapped. Each showAsDropDown(View) copies every child's selected flag into
 * the pending map and rebuilds the chips from it, so tapping a chip changes only pending. Confirm
 * writes pending back into the children, stores both texts as the new times, dismisses the popup
 * and then calls the listener. Closing the popup any other way leaves the beans and times
 * untouched, and the next show starts again from them. An inner FlowLayout wraps the chips onto
 * new lines.
 */
package com.telvavio.dgmisnet.view;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TimePicker;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.bean.FiltrateBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 筛选弹窗：每个 FiltrateBean 一组可多选的标签，加开始/结束时间（yyyy-MM-dd HH:mm）。
 * 点“确定”时把标签的选中状态写回各 FiltrateBean.Children，再回调 onConfirmClick(开始, 结束)；
 * 不确定就关掉则什么都不改。
 */
public class FlowPopWindow extends PopupWindow {

    /**
     * Used both to parse the existing text and to write the picked time, so times passed in should
     * use this pattern; otherwise picking starts from the current time.
     */
    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm";

    private final Activity mContext;
    /**
     * Replaced by setData and read again on the next refresh.
     */
    private List<FiltrateBean> dictList;
    /**
     * Last confirmed times; refresh puts them back into the texts, which discards any picks that
     * were not confirmed.
     */
    private String startTime;
    private String endTime;
    /** 弹窗里尚未确定的选中状态 */
    private final Map<FiltrateBean.Children, Boolean> pending = new IdentityHashMap<>();

    private final LinearLayout llTypes;
    private final TextView tvStart;
    private final TextView tvEnd;
    private OnConfirmClickListener onConfirmClickListener;

    public interface OnConfirmClickListener {
        void onConfirmClick(String startTime, String endTime);
    }

    public FlowPopWindow(Activity context, List<FiltrateBean> dictList, String startTime, String endTime) {
        super(context);
        this.mContext = context;
        this.dictList = dictList;
        this.startTime = startTime;
        this.endTime = endTime;

        View root = LayoutInflater.from(context).inflate(R.layout.pop_flow_filtrate, null);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable together with outside touch lets a tap outside the popup close it without
        // confirming.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        llTypes = root.findViewById(R.id.ll_flow_pop_types);
        tvStart = root.findViewById(R.id.tv_flow_pop_start_time);
        tvEnd = root.findViewById(R.id.tv_flow_pop_end_time);
        // Each time text opens the date picker and then the time picker, and writes the result
        // back into the text.
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickTime(tvStart);
            }
        });
        tvEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickTime(tvEnd);
            }
        });
        root.findViewById(R.id.btn_flow_pop_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    /**
     * 换一份筛选数据（下次弹出时显示）
     */
    public void setData(List<FiltrateBean> dictList) {
        // Does not rebuild anything; a visible popup keeps the old list until it is shown again.
        this.dictList = dictList;
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Rebuilds before showing, so taps from an earlier session that was never confirmed are
        // dropped.
        refresh();
        super.showAsDropDown(anchor);
    }

    /** 按当前数据与时间重建弹窗内容 */
    private void refresh() {
        // Clearing first removes entries for children that are no longer in the list.
        pending.clear();
        if (dictList != null) {
            for (FiltrateBean bean : dictList) {
                if (bean.getChildren() == null) {
                    continue;
                }
                for (FiltrateBean.Children children : bean.getChildren()) {
                    // Seeded from the bean's own flag, so each show starts from the confirmed
                    // state.
                    pending.put(children, children.isSelected());
                }
            }
        }
        tvStart.setText(startTime);
        tvEnd.setText(endTime);
        buildTypes();
    }

    private void buildTypes() {
        // The views are rebuilt from scratch on each show; each chip's click handler holds its own
        // Children.
        llTypes.removeAllViews();
        if (dictList == null) {
            return;
        }
        int pad = dp(8);
        for (FiltrateBean bean : dictList) {
            TextView title = new TextView(mContext);
            title.setText(bean.getTypeName());
            title.setTextColor(Color.parseColor("#333333"));
            title.setTextSize(15);
            title.setPadding(pad, pad, pad, dp(4));
            llTypes.addView(title);

            // Each group gets its own wrapping row with 8 dp between chips and between lines.
            FlowLayout flow = new FlowLayout(mContext, dp(8));
            flow.setPadding(pad, 0, pad, pad);
            if (bean.getChildren() != null) {
                for (final FiltrateBean.Children children : bean.getChildren()) {
                    final TextView chip = new TextView(mContext);
                    chip.setText(children.getValue());
                    chip.setTextSize(13);
                    chip.setPadding(dp(12), dp(6), dp(12), dp(6));
                    // Boolean.TRUE.equals treats a missing entry as not selected.
                    showChip(chip, Boolean.TRUE.equals(pending.get(children)));
                    chip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Toggles only pending and the chip's look; the bean itself changes
                            // only on confirm.
                            boolean selected = !Boolean.TRUE.equals(pending.get(children));
                            pending.put(children, selected);
                            showChip(chip, selected);
                        }
                    });
                    flow.addView(chip);
                }
            }
            llTypes.addView(flow);
        }
    }

    private void showChip(TextView chip, boolean selected) {
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(14));
        // Selected chips are green with white text; unselected chips are light grey with grey
        // text.
        background.setColor(selected ? Color.parseColor("#11CA9B") : Color.parseColor("#EEEEEE"));
        chip.setBackground(background);
        chip.setTextColor(selected ? Color.WHITE : Color.parseColor("#666666"));
        chip.setSelected(selected);
    }

    private void confirm() {
        // Writes every pending entry back to its Children, including untouched ones, which simply
        // keep their value.
        for (Map.Entry<FiltrateBean.Children, Boolean> entry : pending.entrySet()) {
            entry.getKey().setSelected(entry.getValue());
        }
        // The texts become the confirmed times, so a picked time is kept only if the user
        // confirms.
        startTime = tvStart.getText().toString();
        endTime = tvEnd.getText().toString();
        dismiss();
        // The listener runs after the popup is closed and the beans are updated, so it reads the
        // new selection.
        if (onConfirmClickListener != null) {
            onConfirmClickListener.onConfirmClick(startTime, endTime);
        }
    }

    /** 先选日期再选时间，写回 target */
    private void pickTime(final TextView target) {
        // Uses the same pattern as the displayed text, so the pick round-trips through it.
        final SimpleDateFormat format = new SimpleDateFormat(TIME_PATTERN, Locale.CHINA);
        final Calendar calendar = Calendar.getInstance();
        try {
            // Text that does not parse, such as an empty string, leaves the calendar at the
            // current time.
            calendar.setTime(format.parse(target.getText().toString()));
        } catch (ParseException e) {
            // 文本不是时间时从现在开始选
        }
        new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The picker's month is 0-based, which is what Calendar.set expects.
                calendar.set(year, month, dayOfMonth);
                // The time picker opens only after a date is set, so cancelling the date picker
                // leaves the text unchanged.
                new TimePickerDialog(mContext, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendar.set(Calendar.MINUTE, minute);
                        target.setText(format.format(calendar.getTime()));
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private int dp(int value) {
        // Converts dp to px, rounding half up; e.g. 5 dp at density 1.5 gives 7.5 + 0.5, which is
        // 8.
        return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 自动换行排列标签
     */
    private static class FlowLayout extends ViewGroup {
        /**
         * Gap in px, used both between chips on a line and between lines.
         */
        private final int spacing;

        FlowLayout(Context context, int spacing) {
            super(context);
            this.spacing = spacing;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            // An UNSPECIFIED width means there is no wrap limit, so every chip stays on one line.
            int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                    ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
            int x = 0;
            int lineHeight = 0;
            int height = 0;
            int usedWidth = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                // Each child is measured at its natural size with no limit, so a chip wider than
                // the line is not shrunk.
                child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                // Wraps only when the line already holds a chip, so an oversized chip still gets a
                // line of its own; e.g. with a limit of 300, spacing of 10 and chips 120 wide, x
                // goes 0, 130, 260, and the third chip wraps.
                if (x > 0 && x + w > maxWidth) {
                    height += lineHeight + spacing;
                    x = 0;
                    lineHeight = 0;
                }
                // x keeps a trailing gap after the last chip, so the width used subtracts it
                // again.
                x += w + spacing;
                usedWidth = Math.max(usedWidth, x - spacing);
                lineHeight = Math.max(lineHeight, h);
            }
            // Adds the last line, which no wrap has closed, plus the vertical padding.
            height += lineHeight + getPaddingTop() + getPaddingBottom();
            // An EXACTLY width keeps the parent's size; otherwise the view shrinks to the widest
            // line plus padding.
            int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                    ? widthSize : usedWidth + getPaddingLeft() + getPaddingRight();
            setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            // Line limit in local coordinates; r - l is this view's width.
            int maxRight = r - l - getPaddingRight();
            int x = getPaddingLeft();
            int y = getPaddingTop();
            int lineHeight = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                // Uses the same wrap rule as onMeasure, shifted by the left padding, so the chips
                // break onto the lines that were measured.
                if (x > getPaddingLeft() && x + w > maxRight) {
                    x = getPaddingLeft();
                    y += lineHeight + spacing;
                    lineHeight = 0;
                }
                child.layout(x, y, x + w, y + h);
                x += w + spacing;
                lineHeight = Math.max(lineHeight, h);
            }
        }
    }
}

/*
 * Serves an ExpandableListView from a list of groups. The group count and each group come straight
 * from mDatas, while child counts and children come from the subclass through ChildrenCount and
 * Child. Every row is fetched with ViewHolder.get, using the group or the child layout id, so a
 * recycled row keeps its tagged holder; the row is then filled by convert or convertChild. Group
 * and child ids are plain positions, and hasStableIds returns false.
 */
package com.telvavio.dgmisnet.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.List;

/**
 * ExpandableListView 通用适配器：组行与子行各用一个布局，
 * 子类给出组行/子行的填充、每组子项个数和子项。
 */
public abstract class BaseExpandableAdapter<T> extends BaseExpandableListAdapter {

    protected Context mContext;
    protected List<T> mDatas;
    private final int mGroupLayoutId;
    private final int mChildLayoutId;

    public BaseExpandableAdapter(Context context, int groupLayoutId, int childLayoutId, List<T> datas) {
        this.mContext = context;
        this.mGroupLayoutId = groupLayoutId;
        this.mChildLayoutId = childLayoutId;
        this.mDatas = datas;
    }

    /**
     * 换成新的组数据并刷新
     */
    public void setmDatas(List<T> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    public abstract void convert(ViewHolder holder, int groupPosition, boolean isExpanded);

    public abstract void convertChild(ViewHolder holder, int groupPosition, int childPosition, boolean isLastChild);

    /**
     * 第 groupPosition 组的子项个数
     */
    public abstract int ChildrenCount(int groupPosition);

    /**
     * 第 groupPosition 组的第 childPosition 个子项
     */
    public abstract Object Child(int groupPosition, int childPosition);

    @Override
    public int getGroupCount() {
        // A null list counts as zero groups, so nothing is asked of the subclass until data is
        // set.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return ChildrenCount(groupPosition);
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Unlike getGroupCount there is no null check: a null mDatas or an out-of-range position
        // throws here.
        return mDatas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return Child(groupPosition, childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is only the child position, so children in different groups share ids; this is
        // consistent with hasStableIds returning false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // convertView may be a recycled row from the list view; ViewHolder.get reuses its holder,
        // so convert must reset every child view it sets, since earlier values stay on reused
        // rows.
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mGroupLayoutId);
        convert(holder, groupPosition, isExpanded);
        return holder.getConvertView();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mChildLayoutId);
        convertChild(holder, groupPosition, childPosition, isLastChild);
        return holder.getConvertView();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}

/*
 * Shows a list of strings, one per row, using the source-demo menu layout. Taps and long presses
 * are reported by row position to one optional listener, which may be set or replaced at any time.
 * The listener is read at the moment of the click, not at bind time, so it can be set after the
 * rows are shown.
 */
package com.telvavio.dgmisnet.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvavio.dgmisnet.R;

import java.util.List;

/**
 * 示例菜单列表（RecyclerView）：每行一个文字，点击/长按回调行号。
 */
public class SourceDemoAdapter extends RecyclerView.Adapter<SourceDemoAdapter.MenuHolder> {

    private final List<String> mList;
    private OnItemClickListener mOnItemClickListener;

    public SourceDemoAdapter(List<String> list) {
        this.mList = list;
    }

    public interface OnItemClickListener {
        void onClick(int position);

        void onLongClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public MenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context, so no Context is needed in the constructor.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_source_demo_menu, parent, false);
        return new MenuHolder(view);
    }

    @Override
    public void onBindViewHolder(final MenuHolder holder, int position) {
        holder.tvName.setText(mList.get(position));
        // New listeners are attached on every bind; they capture the holder, not the position
        // argument, which would be stale after rows move.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // getAdapterPosition returns the holder's current position at click time; it
                    // can be RecyclerView.NO_POSITION (-1) while the row is being removed, and
                    // that value is passed on as is.
                    mOnItemClickListener.onClick(holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onLongClick(holder.getAdapterPosition());
                }
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mList == null ? 0 : mList.size();
    }

    static class MenuHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        MenuHolder(View itemView) {
            super(itemView);
            // The name view is found once per holder, not on each bind.
            tvName = itemView.findViewById(R.id.tv_source_demo_menu_name);
        }
    }
}

/*
 * Shows the entries of R.array.home_items as tappable rows and tells the listener which position
 * was tapped. The titles are loaded once in the constructor, so the rows never change afterwards.
 */
package com.az.animals.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.az.animals.R;
import com.az.animals.utils.Interfaces;

/**
 * The six home entries of R.array.home_items, in the order HomeActivity.onItemClick expects.
 */
public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {
    private final String[] titles;
    private final Interfaces.OnItemClickListener listener;

    public HomeAdapter(Context context, Interfaces.OnItemClickListener listener) {
        // Row i shows entry i of this array, and the array's length is the row count.
        this.titles = context.getResources().getStringArray(R.array.home_items);
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tvTitle.setText(titles[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position comes from the holder at tap time, so it matches the row as
                // currently laid out.
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }
    }
}

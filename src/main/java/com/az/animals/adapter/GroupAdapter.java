/*
 * Binds parallel arrays of names and descriptions to RecyclerView rows and reports each tap to the
 * listener with the row's current adapter position. The name array alone sets the row count.
 * Descriptions are read at the same index only when showDescription is true, so that array is
 * never touched when it is false.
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
 * A row per name. The description of the same index is shown only when showDescription is true.
 */
public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.ViewHolder> {
    private final Context context;
    private final String[] name;
    private final String[] description;
    private final boolean showDescription;
    private final Interfaces.OnItemClickListener listener;

    public GroupAdapter(Context context, String[] name, String[] description, boolean showDescription, Interfaces.OnItemClickListener listener) {
        this.context = context;
        this.name = name;
        this.description = description;
        this.showDescription = showDescription;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_group, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // position indexes both arrays, so when descriptions are shown the description array must
        // be at least as long as name.
        holder.tvName.setText(name[position]);
        if (showDescription) {
            holder.tvDescription.setText(description[position]);
            holder.tvDescription.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so rows without a description take no space. It is set
            // on every bind because a recycled holder may have been made visible earlier.
            holder.tvDescription.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not captured at bind time, so it matches the
                // row as currently laid out.
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Only the name array sets the count.
        return name.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvDescription;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvDescription = itemView.findViewById(R.id.tvDescription);
        }
    }
}

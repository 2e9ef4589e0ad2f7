package com.az.animals.utils;

import android.view.View;

/**
 * Callbacks shared by the adapters and the screens that host them.
 */
public class Interfaces {

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}

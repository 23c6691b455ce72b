/*
 * Finds the title and image views once, when the holder is built, so each bind can set them
 * without searching the row again. The adapter sets the name and picture through these public
 * fields.
 */
package com.belvitra;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one subject row of item_row: its name and its image.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public ImageView imageview;

    public RecyclerViewHolder(View view) {
        super(view);
        title = (TextView) view.findViewById(R.id.title);
        imageview = (ImageView) view.findViewById(R.id.imageview);
    }
}

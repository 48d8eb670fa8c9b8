/*
 * Long-click listener shared by two list converters. Type 0 sends the click to MineRVConverter's
 * view holder and every other value sends it to MineRVListConverter's, passing the allow flag, the
 * bound item and the clicked view unchanged and returning the holder's answer as the consumed
 * flag.
 */
package com.welbetor.genralpart.converters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewHolderLongClickListener implements View.OnLongClickListener {
    // Selects which converter's view holder handles the long click
    public final int type;
    public final boolean allowLongClick;
    public final RecyclerView.ViewHolder holder;
    public final Object data;

    public ViewHolderLongClickListener(boolean allowLongClick, RecyclerView.ViewHolder holder, Object data, int type) {
        this.type = type;
        this.allowLongClick = allowLongClick;
        this.holder = holder;
        this.data = data;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.type) {
            case 0:
                return MineRVConverter.ViewHolder.handleLongClick(this.allowLongClick, (MineRVConverter.ViewHolder) this.holder, this.data, view);
            default:
                // The holder must belong to the converter that type selects, or this cast throws
                // ClassCastException.
                return MineRVListConverter.ViewHolder.handleLongClick(this.allowLongClick, (MineRVListConverter.ViewHolder) this.holder, this.data, view);
        }
    }
}

package com.welbetor.gallery.pro.events;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Acts as both a menu-item click listener and a refresh listener for the same DigitalEvent.
 */
public final class DigitalEventMenuHandler implements Toolbar.OnMenuItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    public final DigitalEvent event;

    public DigitalEventMenuHandler(DigitalEvent digitalEvent) {
        this.event = digitalEvent;
    }

    @Override
    public void onRefresh() {
        DigitalEvent.onPullToRefresh(this.event);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        return DigitalEvent.handleMenuItemClick(this.event, menuItem);
    }
}

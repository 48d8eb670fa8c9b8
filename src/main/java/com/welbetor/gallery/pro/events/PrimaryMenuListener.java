package com.welbetor.gallery.pro.events;

import android.view.MenuItem;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.widget.Toolbar;

/**
 * One object serves both the menu item click and the pull to refresh, and both forward to the same PrimaryEvent.
 */
public final class PrimaryMenuListener implements SwipeRefreshLayout.OnRefreshListener, Toolbar.OnMenuItemClickListener {
   public final PrimaryEvent event;

   public PrimaryMenuListener(PrimaryEvent event) {
      this.event = event;
   }

   @Override
   public boolean onMenuItemClick(MenuItem item) {
      return PrimaryEvent.handleMenuItemClick(this.event, item);
   }

   @Override
   public void onRefresh() {
      PrimaryEvent.onPullToRefresh(this.event);
   }
}

package com.welbetor.gallery.pro.events;

import android.view.MenuItem;

import Q1.j_2;
import androidx.appcompat.widget.w1_2;

/**
 * One object serves both the menu item click and a(), and both forward to the same PrimaryEvent.
 */
public final class PrimaryMenuListener implements j_2, w1_2 {
   public final PrimaryEvent event;

   public PrimaryMenuListener(PrimaryEvent event) {
      this.event = event;
   }

   @Override
   public boolean onMenuItemClick(MenuItem item) {
      return PrimaryEvent.u0(this.event, item);
   }

   @Override
   public void a() {
      PrimaryEvent.T(this.event);
   }
}

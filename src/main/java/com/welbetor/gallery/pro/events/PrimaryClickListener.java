/*
 * Routes view clicks to one of four PrimaryEvent handlers chosen by mode and forwards the clicked
 * view.
 */
package com.welbetor.gallery.pro.events;

import android.view.View;

public final class PrimaryClickListener implements View.OnClickListener {
   // selects which PrimaryEvent handler runs
   public final int mode;
   public final PrimaryEvent event;

   public PrimaryClickListener(PrimaryEvent event, int mode) {
      this.mode = mode;
      this.event = event;
   }

   @Override
   public final void onClick(View view) {
      // Modes 0 to 2 pick all-media, albums and change-filters. Any other value, including
      // negatives, goes to onSearchClick.
      switch(this.mode) {
         case 0:
            PrimaryEvent.onAllMediaClick(this.event, view);
            return;
         case 1:
            PrimaryEvent.onAlbumsClick(this.event, view);
            return;
         case 2:
            PrimaryEvent.onChangeFiltersClick(this.event, view);
            return;
         default:
            PrimaryEvent.onSearchClick(this.event, view);
            return;
      }
   }
}

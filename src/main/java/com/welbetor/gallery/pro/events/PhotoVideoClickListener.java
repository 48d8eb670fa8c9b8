/*
 * Routes a view click to one of five PhotoVideoEvent handlers chosen by mode and passes along the
 * clicked view, so one listener class can serve several buttons.
 */
package com.welbetor.gallery.pro.events;

import android.view.View;

public final class PhotoVideoClickListener implements View.OnClickListener {
   // selects which PhotoVideoEvent handler runs
   public final int mode;
   public final PhotoVideoEvent event;

   public PhotoVideoClickListener(PhotoVideoEvent event, int mode) {
      this.mode = mode;
      this.event = event;
   }

   @Override
   public final void onClick(View view) {
      // Modes 0 to 3 pick share, edit, properties and set-as. Any other value falls through to
      // onBackClick.
      switch(this.mode) {
         case 0:
            PhotoVideoEvent.onShareClick(this.event, view);
            return;
         case 1:
            PhotoVideoEvent.onEditClick(this.event, view);
            return;
         case 2:
            PhotoVideoEvent.onPropertiesClick(this.event, view);
            return;
         case 3:
            PhotoVideoEvent.onSetAsClick(this.event, view);
            return;
         default:
            PhotoVideoEvent.onBackClick(this.event, view);
            return;
      }
   }
}

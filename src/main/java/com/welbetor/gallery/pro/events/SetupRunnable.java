/*
 * Wraps three argument-free SetupEvent handlers as a Runnable chosen by mode.
 */
package com.welbetor.gallery.pro.events;

public final class SetupRunnable implements Runnable {
   // selects which SetupEvent handler runs
   public final int mode;
   public final SetupEvent event;

   public SetupRunnable(SetupEvent event, int mode) {
      this.mode = mode;
      this.event = event;
   }

   @Override
   public final void run() {
      // Mode 0 calls onSettingsImported and mode 1 calls showRecycleBinSize. Any other value calls
      // onSettingsExported.
      switch(this.mode) {
         case 0:
            SetupEvent.onSettingsImported(this.event);
            break;
         case 1:
            SetupEvent.showRecycleBinSize(this.event);
            break;
         default:
            SetupEvent.onSettingsExported(this.event);
      }
   }
}

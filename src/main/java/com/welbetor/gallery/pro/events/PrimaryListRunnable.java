/*
 * Holds a folder list and an event so that run can pass the list to one of three PrimaryEvent
 * display handlers.
 */
package com.welbetor.gallery.pro.events;

import java.util.ArrayList;

public final class PrimaryListRunnable implements Runnable {
   // selects which PrimaryEvent handler runs
   public final int mode;
   public final PrimaryEvent event;
   public final ArrayList list;

   public PrimaryListRunnable(PrimaryEvent event, ArrayList list, int mode) {
      this.mode = mode;
      this.event = event;
      this.list = list;
   }

   @Override
   public final void run() {
      // Mode 0 calls showCachedFolders and mode 1 calls showScannedFolders. Any other value passes
      // the list to showFoldersAtTop.
      switch(this.mode) {
         case 0:
            PrimaryEvent.showCachedFolders(this.event, this.list);
            break;
         case 1:
            PrimaryEvent.showScannedFolders(this.event, this.list);
            break;
         default:
            PrimaryEvent.showFoldersAtTop(this.event, this.list);
      }
   }
}

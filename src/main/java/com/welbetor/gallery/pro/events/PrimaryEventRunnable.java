/*
 * Wraps seven argument-free PrimaryEvent handlers as one Runnable class, with mode choosing which
 * one run calls.
 */
package com.welbetor.gallery.pro.events;

public final class PrimaryEventRunnable implements Runnable {
   // selects which PrimaryEvent handler runs
   public final int mode;
   public final PrimaryEvent event;

   public PrimaryEventRunnable(PrimaryEvent event, int mode) {
      this.mode = mode;
      this.event = event;
   }

   @Override
   public final void run() {
      // Modes 0 to 5 each name one handler, from stopRefreshing to finishSelection. Mode 6, and
      // any value outside 0 to 5, calls refreshFolders. Each case breaks, so exactly one handler
      // runs.
      switch(this.mode) {
         case 0:
            PrimaryEvent.stopRefreshing(this.event);
            break;
         case 1:
            PrimaryEvent.showPlaceholders(this.event);
            break;
         case 2:
            PrimaryEvent.resetAdapter(this.event);
            break;
         case 3:
            PrimaryEvent.refreshMenuItems(this.event);
            break;
         case 4:
            PrimaryEvent.scrollToTop(this.event);
            break;
         case 5:
            PrimaryEvent.finishSelection(this.event);
            break;
         default:
            PrimaryEvent.refreshFolders(this.event);
            break;
      }
   }
}

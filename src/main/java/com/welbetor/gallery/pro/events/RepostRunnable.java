package com.welbetor.gallery.pro.events;

public final class RepostRunnable implements Runnable {
   // selects which RepostEvent handler runs
   public final int mode;
   public final RepostEvent event;

   public RepostRunnable(RepostEvent event, int mode) {
      this.mode = mode;
      this.event = event;
   }

   @Override
   public final void run() {
      // Mode 0 shows the loaded image. Any other value loads it, and is run off the main thread.
      switch(this.mode) {
         case 0:
            RepostEvent.showLoadedImage(this.event);
            break;
         default:
            RepostEvent.loadDefaultImage(this.event);
      }
   }
}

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
      // Mode 0 calls RepostEvent. Any other value calls a static helper on a separate class with
      // the same event.
      switch(this.mode) {
         case 0:
            RepostEvent.showLoadedImage(this.event);
            break;
         default:
            RepostEvent$loadDefaultImageView$1.b(this.event);
      }
   }
}

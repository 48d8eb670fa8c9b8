/*
 * Carries an event and a float so that one of two event handlers, chosen by mode, can run later as
 * a Runnable.
 */
package com.welbetor.gallery.pro.events;

public final class EventDispatchRunnable implements Runnable {
   // 0 targets a PhotoVideoEvent, anything else a VideoTeamEvent
   public final int mode;
   public final PlainEvent event;
   public final float progress;

   public EventDispatchRunnable(PlainEvent event, float progress, int mode) {
      this.mode = mode;
      this.event = event;
      this.progress = progress;
   }

   @Override
   public final void run() {
      switch(this.mode) {
         case 0:
            // The cast throws ClassCastException unless mode 0 was paired with a PhotoVideoEvent.
            PhotoVideoEvent.setBarsAlpha((PhotoVideoEvent)this.event, this.progress);
            return;
         default:
            VideoTeamEvent.seekAfterDrag((VideoTeamEvent)this.event, this.progress);
            return;
      }
   }
}

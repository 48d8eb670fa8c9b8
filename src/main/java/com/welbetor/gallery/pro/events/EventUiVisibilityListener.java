/*
 * Receives system UI visibility changes and forwards the visibility flags to the
 * onSystemBarsChanged handler of either a PhotoVideoEvent or a VideoTeamEvent, selected by mode.
 */
package com.welbetor.gallery.pro.events;

import android.view.View;

public final class EventUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
   // 0 targets a PhotoVideoEvent, anything else a VideoTeamEvent
   public final int mode;
   public final PlainEvent event;

   public EventUiVisibilityListener(PlainEvent event, int mode) {
      this.mode = mode;
      this.event = event;
   }

   @Override
   public final void onSystemUiVisibilityChange(int visibility) {
      // The event is cast at each call, so a mode that does not match the event's class throws
      // ClassCastException.
      switch(this.mode) {
         case 0:
            PhotoVideoEvent.onSystemBarsChanged((PhotoVideoEvent)this.event, visibility);
            return;
         default:
            VideoTeamEvent.onSystemBarsChanged((VideoTeamEvent)this.event, visibility);
            return;
      }
   }
}

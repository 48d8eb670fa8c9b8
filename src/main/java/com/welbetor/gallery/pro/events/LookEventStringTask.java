/*
 * Defers one of two LookEvent handlers that both take the event and two strings, and returns the
 * handler's result when invoked.
 */
package com.welbetor.gallery.pro.events;

import kotlin.jvm.functions.Function0;

public final class LookEventStringTask implements Function0 {
   // selects which LookEvent handler runs
   public final int mode;
   public final LookEvent event;
   public final String arg;
   public final String extra;

   public LookEventStringTask(LookEvent event, String arg, String extra, int mode) {
      this.mode = mode;
      this.event = event;
      this.arg = arg;
      this.extra = extra;
   }

   @Override
   public final Object invoke() {
      // Mode 0 selects onRenamed. Any other value, including negatives, selects
      // onVisibilityToggled.
      switch(this.mode) {
         case 0:
            return LookEvent.onRenamed(this.event, this.arg, this.extra);
         default:
            return LookEvent.onVisibilityToggled(this.event, this.arg, this.extra);
      }
   }
}

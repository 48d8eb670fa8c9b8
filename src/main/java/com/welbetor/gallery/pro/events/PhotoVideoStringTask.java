/*
 * Defers a PhotoVideoEvent call that takes one string and returns its result on invoke.
 */
package com.welbetor.gallery.pro.events;

import kotlin.jvm.functions.Function0;

public final class PhotoVideoStringTask implements Function0 {
   // selects which PhotoVideoEvent handler runs
   public final int mode;
   public final PhotoVideoEvent event;
   public final String name;

   public PhotoVideoStringTask(PhotoVideoEvent event, String name, int mode) {
      this.mode = mode;
      this.event = event;
      this.name = name;
   }

   @Override
   public final Object invoke() {
      // Mode 0 calls showTitle with the stored name, and every other mode calls openWith with it.
      switch(this.mode) {
         case 0:
            return PhotoVideoEvent.showTitle(this.event, this.name);
         default:
            return PhotoVideoEvent.openWith(this.event, this.name);
      }
   }
}

/*
 * Adapts two LookEvent handlers to Function1, casting the single argument to the type the chosen
 * handler takes and returning that handler's result.
 */
package com.welbetor.gallery.pro.events;

import com.welbetor.gallery.pro.poser.ThumbnailItem;
import kotlin.jvm.functions.Function1;

public final class LookEventMapper implements Function1 {
   // selects which LookEvent handler runs
   public final int mode;
   public final LookEvent event;

   public LookEventMapper(LookEvent event, int mode) {
      this.mode = mode;
      this.event = event;
   }

   @Override
   public final Object invoke(Object value) {
      // Mode 0 expects a ThumbnailItem and every other mode expects a Boolean.
      switch(this.mode) {
         case 0:
            return LookEvent.isInSlideshow(this.event, (ThumbnailItem)value);
         default:
            return LookEvent.onStoragePermissionResult(this.event, (Boolean)value);
      }
   }
}

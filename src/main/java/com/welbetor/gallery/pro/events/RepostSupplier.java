/*
 * Defers one of four argument-free RepostEvent handlers as a Function0 and returns its result when
 * invoked.
 */
package com.welbetor.gallery.pro.events;

import kotlin.jvm.functions.Function0;

public final class RepostSupplier implements Function0 {
   // selects which RepostEvent handler runs
   public final int mode;
   public final RepostEvent event;

   public RepostSupplier(RepostEvent event, int mode) {
      this.mode = mode;
      this.event = event;
   }

   @Override
   public final Object invoke() {
      // Modes 0 to 2 pick cropResult, drawingResult and makeFilterPreviews. Any other value calls
      // filterResult.
      switch(this.mode) {
         case 0:
            return RepostEvent.cropResult(this.event);
         case 1:
            return RepostEvent.drawingResult(this.event);
         case 2:
            return RepostEvent.makeFilterPreviews(this.event);
         default:
            return RepostEvent.filterResult(this.event);
      }
   }
}

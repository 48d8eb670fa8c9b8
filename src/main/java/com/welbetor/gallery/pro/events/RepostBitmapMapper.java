/*
 * Binds a bitmap to one of four RepostEvent handlers. invoke supplies the path string and returns
 * the handler's result.
 */
package com.welbetor.gallery.pro.events;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function1;

public final class RepostBitmapMapper implements Function1 {
   // selects which RepostEvent handler runs
   public final int mode;
   public final RepostEvent event;
   public final Bitmap bitmap;

   public RepostBitmapMapper(RepostEvent event, Bitmap bitmap, int mode) {
      this.mode = mode;
      this.event = event;
      this.bitmap = bitmap;
   }

   @Override
   public final Object invoke(Object value) {
      // The cast comes before the switch, so a non-String argument throws ClassCastException
      // whatever the mode. A null argument passes through as a null path.
      String path = (String)value;
      switch (this.mode) {
         case 0:
            return RepostEvent.saveAs(this.event, this.bitmap, path);
         case 1:
            return RepostEvent.shareEdited(this.event, this.bitmap, path);
         case 2:
            return RepostEvent.openEditedInEditor(this.event, this.bitmap, path);
         default:
            return RepostEvent.saveOverOriginal(this.event, this.bitmap, path);
      }
   }
}

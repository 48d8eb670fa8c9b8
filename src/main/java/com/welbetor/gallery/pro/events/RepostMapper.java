package com.welbetor.gallery.pro.events;

import android.graphics.Point;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class RepostMapper implements Function1 {
   // selects which RepostEvent handler runs
   public final int mode;
   public final RepostEvent event;

   public RepostMapper(RepostEvent event, int mode) {
      this.mode = mode;
      this.event = event;
   }

   @Override
   public final Object invoke(Object value) {
      // The input type depends on the mode: 0 Boolean, 1 Pair, 2 Point, 3 Integer, others String.
      // Null in modes 0 or 3 throws NullPointerException on unboxing.
      switch (this.mode) {
         case 0:
            return RepostEvent.onWriteAccessResult(this.event, (Boolean)value);
         case 1:
            return RepostEvent.onOtherAspectRatioPicked(this.event, (Pair) value);
         case 2:
            return RepostEvent.resizeTo(this.event, (Point) value);
         case 3:
            return RepostEvent.onBrushWidthChanged(this.event, (Integer)value);
         default:
            return RepostEvent.onSaved(this.event, (String)value);
      }
   }
}

/*
 * Adapts two PlainEvent handlers to Function1. Each handler gets the stored event and callback
 * plus the invoke argument.
 */
package com.welbetor.gallery.pro.events;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PlainEventMapper implements Function1 {
   // 0 takes a String, 1 takes a Boolean; set by the constructor used
   public final int mode;
   public final PlainEvent event;
   public final Function0 callback;

   /**
    * Putting the event first selects mode 0, so the argument is cast to String. The reversed
    * parameter order below selects mode 1 and a Boolean.
    */
   public PlainEventMapper(PlainEvent event, Function0 callback) {
      this.mode = 0;
      this.event = event;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object target) {
      switch(this.mode) {
         case 0:
            return PlainEvent.onNewFolderMade(this.event, this.callback, (String) target);
         default:
            return PlainEvent.onStoragePermissionAnswer(this.callback, this.event, (Boolean) target);
      }
   }

   public PlainEventMapper(Function0 callback, PlainEvent event) {
      this.mode = 1;
      this.callback = callback;
      this.event = event;
   }
}

/*
 * Adapts five PrimaryEvent handlers to Function1, casting the argument for the handler chosen by
 * mode and returning its result.
 */
package com.welbetor.gallery.pro.events;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class PrimaryEventMapper implements Function1 {
   // selects which PrimaryEvent handler runs
   public final int mode;
   public final PrimaryEvent event;

   public PrimaryEventMapper(PrimaryEvent event, int mode) {
      this.mode = mode;
      this.event = event;
   }

   @Override
   public final Object invoke(Object target) {
      // Modes 0 to 3 cast to ArrayList, Integer, String and String. The default passes the
      // argument uncast to onFolderClick, so only that branch accepts any type.
      switch(this.mode) {
         case 0:
            return PrimaryEvent.showFolders(this.event, (ArrayList)target);
         case 1:
            return PrimaryEvent.setColumnCount(this.event, (Integer)target);
         case 2:
            return PrimaryEvent.openFolderIfUnlocked(this.event, (String)target);
         case 3:
            return PrimaryEvent.setDefaultFolder(this.event, (String)target);
         default:
            return PrimaryEvent.onFolderClick(this.event, target);
      }
   }
}

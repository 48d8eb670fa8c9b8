/*
 * Adapts two SecretFolderEvent handlers to Function1, casting the argument to suit the one chosen
 * by mode.
 */
package com.welbetor.gallery.pro.events;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class SecretFolderMapper implements Function1 {
   // selects which SecretFolderEvent handler runs
   public final int mode;
   public final SecretFolderEvent event;

   public SecretFolderMapper(SecretFolderEvent event, int mode) {
      this.mode = mode;
      this.event = event;
   }

   @Override
   public final Object invoke(Object target) {
      // Mode 0 expects an ArrayList for onHiddenFoldersFound. Any other mode expects a String for
      // onFolderToHidePicked.
      switch(this.mode) {
         case 0:
            return SecretFolderEvent.onHiddenFoldersFound(this.event, (ArrayList)target);
         default:
            return SecretFolderEvent.onFolderToHidePicked(this.event, (String)target);
      }
   }
}

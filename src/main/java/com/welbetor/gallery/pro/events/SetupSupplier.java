/*
 * Wraps nine argument-free SetupEvent handlers as a Function0 whose invoke returns the chosen
 * handler's result.
 */
package com.welbetor.gallery.pro.events;

import kotlin.jvm.functions.Function0;

public final class SetupSupplier implements Function0 {
   // selects which SetupEvent handler runs
   public final int mode;
   public final SetupEvent event;

   public SetupSupplier(SetupEvent event, int mode) {
      this.mode = mode;
      this.event = event;
   }

   @Override
   public final Object invoke() {
      // Modes 0 to 3 measure and clear the cache, then measure and empty the recycle bin, and mode
      // 4 opens hidden folders. Modes 5 to 7 follow the folder thumbnail style, bottom actions and
      // extended details being set. Any other value toggles showing hidden items.
      switch(this.mode) {
         case 0:
            return SetupEvent.measureCache(this.event);
         case 1:
            return SetupEvent.clearCache(this.event);
         case 2:
            return SetupEvent.measureRecycleBin(this.event);
         case 3:
            return SetupEvent.emptyRecycleBin(this.event);
         case 4:
            return SetupEvent.openHiddenFolders(this.event);
         case 5:
            return SetupEvent.onFolderThumbnailStyleSet(this.event);
         case 6:
            return SetupEvent.onBottomActionsManaged(this.event);
         case 7:
            return SetupEvent.onExtendedDetailsManaged(this.event);
         default:
            return SetupEvent.toggleShowHiddenItems(this.event);
      }
   }
}

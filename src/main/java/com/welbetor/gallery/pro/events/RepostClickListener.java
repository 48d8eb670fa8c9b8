/*
 * Routes view clicks to fifteen RepostEvent handlers chosen by a mode fixed at construction, and
 * forwards the clicked view to whichever one runs.
 */
package com.welbetor.gallery.pro.events;

import android.view.View;

public final class RepostClickListener implements View.OnClickListener {
   // selects which RepostEvent handler runs
   public final int mode;
   public final RepostEvent event;

   public RepostClickListener(RepostEvent event, int mode) {
      this.mode = mode;
      this.event = event;
   }

   @Override
   public final void onClick(View view) {
      // Modes 0 to 2 pick the filter, crop-rotate and draw tools, and 3 to 6 pick rotate, resize
      // and the horizontal and vertical flips. Modes 7 to 12 handle aspect ratio clicks: the
      // general one, then free, 1:1, 4:3, 16:9 and other. Mode 13 is draw undo. Any other value,
      // including 14 and negatives, calls onDrawColorClick. Each branch returns right after its
      // call, so one handler runs per click.
      switch(this.mode) {
         case 0:
            RepostEvent.onFilterToolClick(this.event, view);
            return;
         case 1:
            RepostEvent.onCropRotateToolClick(this.event, view);
            return;
         case 2:
            RepostEvent.onDrawToolClick(this.event, view);
            return;
         case 3:
            RepostEvent.onRotateClick(this.event, view);
            return;
         case 4:
            RepostEvent.onResizeClick(this.event, view);
            return;
         case 5:
            RepostEvent.onFlipHorizontallyClick(this.event, view);
            return;
         case 6:
            RepostEvent.onFlipVerticallyClick(this.event, view);
            return;
         case 7:
            RepostEvent.onAspectRatioClick(this.event, view);
            return;
         case 8:
            RepostEvent.onAspectRatioFreeClick(this.event, view);
            return;
         case 9:
            RepostEvent.onAspectRatioOneOneClick(this.event, view);
            return;
         case 10:
            RepostEvent.onAspectRatioFourThreeClick(this.event, view);
            return;
         case 11:
            RepostEvent.onAspectRatioSixteenNineClick(this.event, view);
            return;
         case 12:
            RepostEvent.onAspectRatioOtherClick(this.event, view);
            return;
         case 13:
            RepostEvent.onDrawUndoClick(this.event, view);
            return;
         default:
            RepostEvent.onDrawColorClick(this.event, view);
            return;
      }
   }
}

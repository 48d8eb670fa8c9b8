package com.welbetor.gallery.pro.events;

import android.view.View;

/**
 * Modes 0 to 13 are explicit, and every other value, negatives included, takes the default. Each
 * branch returns, so exactly one handler runs per click. Callers pass bare ints, so renumbering
 * cases changes the handler every existing listener reaches.
 */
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
      switch(this.mode) {
         case 0:
            RepostEvent.W(this.event, view);
            return;
         case 1:
            RepostEvent.N(this.event, view);
            return;
         case 2:
            RepostEvent.w0(this.event, view);
            return;
         case 3:
            RepostEvent.j0(this.event, view);
            return;
         case 4:
            RepostEvent.U(this.event, view);
            return;
         case 5:
            RepostEvent.r0(this.event, view);
            return;
         case 6:
            RepostEvent.a0(this.event, view);
            return;
         case 7:
            RepostEvent.S(this.event, view);
            return;
         case 8:
            RepostEvent.z0(this.event, view);
            return;
         case 9:
            RepostEvent.u0(this.event, view);
            return;
         case 10:
            RepostEvent.n0(this.event, view);
            return;
         case 11:
            RepostEvent.X(this.event, view);
            return;
         case 12:
            RepostEvent.A0(this.event, view);
            return;
         case 13:
            RepostEvent.b0(this.event, view);
            return;
         default:
            RepostEvent.l0(this.event, view);
            return;
      }
   }
}

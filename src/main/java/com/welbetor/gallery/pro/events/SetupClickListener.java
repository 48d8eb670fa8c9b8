package com.welbetor.gallery.pro.events;

import android.view.View;

/**
 * Thirty branches: modes 0 to 28 are explicit, and every other value, negatives included, runs the
 * default. The mode is final, so a listener always calls the same handler. Each branch returns, so
 * exactly one handler runs per click, and it receives the clicked view. Callers pass bare ints, so
 * inserting or renumbering cases changes which handler every existing listener reaches.
 */
public final class SetupClickListener implements View.OnClickListener {
   // selects which SetupEvent handler runs
   public final int mode;
   public final SetupEvent event;

   public SetupClickListener(SetupEvent event, int mode) {
      this.mode = mode;
      this.event = event;
   }

   @Override
   public final void onClick(View view) {
      switch(this.mode) {
         case 0:
            SetupEvent.i0(this.event, view);
            return;
         case 1:
            SetupEvent.S0(this.event, view);
            return;
         case 2:
            SetupEvent.h1(this.event, view);
            return;
         case 3:
            SetupEvent.j0(this.event, view);
            return;
         case 4:
            SetupEvent.V0(this.event, view);
            return;
         case 5:
            SetupEvent.j1(this.event, view);
            return;
         case 6:
            SetupEvent.K0(this.event, view);
            return;
         case 7:
            SetupEvent.T(this.event, view);
            return;
         case 8:
            SetupEvent.U0(this.event, view);
            return;
         case 9:
            SetupEvent.Q(this.event, view);
            return;
         case 10:
            SetupEvent.F0(this.event, view);
            return;
         case 11:
            SetupEvent.n0(this.event, view);
            return;
         case 12:
            SetupEvent.Z(this.event, view);
            return;
         case 13:
            SetupEvent.w0(this.event, view);
            return;
         case 14:
            SetupEvent.D0(this.event, view);
            return;
         case 15:
            SetupEvent.J0(this.event, view);
            return;
         case 16:
            SetupEvent.v0(this.event, view);
            return;
         case 17:
            SetupEvent.r0(this.event, view);
            return;
         case 18:
            SetupEvent.s0(this.event, view);
            return;
         case 19:
            SetupEvent.R(this.event, view);
            return;
         case 20:
            SetupEvent.Z0(this.event, view);
            return;
         case 21:
            SetupEvent.l1(this.event, view);
            return;
         case 22:
            SetupEvent.b1(this.event, view);
            return;
         case 23:
            SetupEvent.R0(this.event, view);
            return;
         case 24:
            SetupEvent.d0(this.event, view);
            return;
         case 25:
            SetupEvent.V(this.event, view);
            return;
         case 26:
            SetupEvent.U(this.event, view);
            return;
         case 27:
            SetupEvent.I0(this.event, view);
            return;
         case 28:
            SetupEvent.O0(this.event, view);
            return;
         default:
            SetupEvent.Y0(this.event, view);
            return;
      }
   }
}

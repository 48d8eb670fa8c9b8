/*
 * Forwards a view focus change, with the captured target, to one of two static handlers. Kind 0
 * goes to the auto-slide interval handler, and every other kind goes to the search menu handler.
 */
package app.dispatch;

import android.view.View;

/** Routes a view focus change to the static handler selected by kind. */
public final class FocusChangeRouter implements View.OnFocusChangeListener {

    public final int kind;
    public final Object target;

    public FocusChangeRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // The target is cast inside the chosen case, so its class must match the kind or the focus
        // change throws ClassCastException.
        switch (kind) {
            case 0:
                com.welbetor.gallery.pro.readme.AutoSlideReadme.onIntervalFocusChange((com.welbetor.gallery.pro.readme.AutoSlideReadme) target, view, hasFocus);
                break;
            default:
                com.welbetor.genralpart.watch.MySearchMenu.onSearchFocusChange((com.welbetor.genralpart.watch.MySearchMenu) target, view, hasFocus);
                break;
        }
    }
}

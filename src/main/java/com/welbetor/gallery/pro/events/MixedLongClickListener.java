/*
 * Long-click listener that holds two untyped objects and casts them per caseIndex before handing
 * them to handlers in LookEvent, RepostEvent, the readme classes or BottomActionMenuView. The
 * boolean each handler returns becomes the consumed flag.
 */
package com.welbetor.gallery.pro.events;

import android.view.View;
import android.widget.ImageView;

import com.welbetor.gallery.pro.poser.Medium;
import com.welbetor.genralpart.databinding.ConverterDesclaimerBinding;
import com.welbetor.genralpart.databinding.ReadmeColorOfLinePinBinding;
import com.welbetor.genralpart.databinding.ReadmePinColorBinding;
import com.welbetor.genralpart.readme.BasePropertiesReadme;
import com.welbetor.genralpart.readme.ColorOfLinePinReadme;
import com.welbetor.genralpart.readme.PinColorReadmeKt;
import com.welbetor.genralpart.watch.bottomactionmenu.BottomActionMenuItem;
import com.welbetor.genralpart.watch.bottomactionmenu.BottomActionMenuView;

public final class MixedLongClickListener implements View.OnLongClickListener {
    /**
     * The meaning of first and second depends on caseIndex. For example, with index 4, first must
     * be a ReadmePinColorBinding and second a String.
     */
    public final Object first;
    public final Object second;
    public final int caseIndex;

    /**
     * The constructor does not check that the objects fit the index. A mismatch appears only on
     * long click, as a ClassCastException from the casts below.
     */
    public MixedLongClickListener(int caseIndex, Object first, Object second) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (caseIndex) {
            case 0:
                return LookEvent.onFavoriteLongClick((LookEvent) first, (Medium) second, view);
            case 1:
                // The order flips from case 0: the ImageView comes first and the event second.
                return RepostEvent.onActionLongClick((ImageView)first, (RepostEvent)second, view);
            case 2:
                return BasePropertiesReadme.copyValue((BasePropertiesReadme) first, (ConverterDesclaimerBinding) second, view);
            case 3:
                return ColorOfLinePinReadme.copyHexCode((ColorOfLinePinReadme) first, (ReadmeColorOfLinePinBinding) second, view);
            case 4:
                return PinColorReadmeKt.restoreOldHex((ReadmePinColorBinding) first, (String) second, view);
            case 5:
                return BottomActionMenuView.onIconLongClick((ImageView) first, (String) second, view);
            // Index 6 and any unlisted value land here, so both objects must then be an ImageView
            // and a BottomActionMenuItem.
            default:
                return BottomActionMenuView.onItemIconLongClick((ImageView) first, (BottomActionMenuItem) second, view);
        }
    }
}

/*
 * Turns a view click into a call on one of thirteen static handlers chosen by the fixed kind,
 * passing two captured values and the clicked view. Unlike the other routers here, the constructor
 * takes kind first, then target and extra. Both captured values are held as Object and cast per
 * case when the click arrives.
 */
package app.dispatch;

import android.view.View;

/**
 * Generic View.OnClickListener router: forwards the clicked view to the static
 * handler selected by kind, together with the two captured values.
 */
public final class ViewClickRouter implements View.OnClickListener {

    public final int kind;
    /**
     * First handler argument; depending on kind, it is a readme, a converter, a view holder, a
     * binding or a Function1.
     */
    public final Object target;
    /**
     * Second handler argument, such as a dialog, a binding, a view holder, a string, a list or a
     * menu item.
     */
    public final Object extra;

    public ViewClickRouter(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                com.welbetor.gallery.pro.readme.AutoSlideReadme.onConfirmClick((com.welbetor.gallery.pro.readme.AutoSlideReadme) target,
                        (androidx.appcompat.app.AlertDialog) extra, view);
                break;
            case 1:
                com.welbetor.gallery.pro.readme.AutoSlideReadme.onAnimationOptionClick((com.welbetor.gallery.pro.readme.AutoSlideReadme) target,
                        (com.welbetor.gallery.pro.databinding.ReadmeAutoSlideBinding) extra, view);
                break;
            case 2:
                // Here the handler belongs to the nested ViewHolder, yet the target is the outer
                // converter and the holder arrives as extra, the reverse of kinds 3 and 4.
                com.welbetor.gallery.pro.converters.TrickelConverter.ViewHolder.onItemClick(
                        (com.welbetor.gallery.pro.converters.TrickelConverter) target,
                        (com.welbetor.gallery.pro.converters.TrickelConverter.ViewHolder) extra, view);
                break;
            case 3:
                // Kinds 3 and 4 pass extra uncast as Object, leaving its type unchecked here.
                com.welbetor.genralpart.converters.MineRVConverter.ViewHolder.onItemClick(
                        (com.welbetor.genralpart.converters.MineRVConverter.ViewHolder) target, extra, view);
                break;
            case 4:
                com.welbetor.genralpart.converters.MineRVListConverter.ViewHolder.onItemClick(
                        (com.welbetor.genralpart.converters.MineRVListConverter.ViewHolder) target, extra, view);
                break;
            case 5:
                // The target is a Function1 that the handler receives along with the clicked strip
                // item.
                com.welbetor.genralpart.converters.SimpleListItemAdapterKt.onItemClick((kotlin.jvm.functions.Function1) target,
                        (com.welbetor.genralpart.poser.StripItem) extra, view);
                break;
            case 6:
                // Only kind 6 does not pass the clicked view on; its handler receives just the
                // binding and the event.
                com.welbetor.genralpart.events.OpinionEvent.composeFeedbackEmail(
                        (com.welbetor.genralpart.databinding.EventOpinionBinding) target,
                        (com.welbetor.genralpart.events.OpinionEvent) extra);
                break;
            case 7:
                com.welbetor.genralpart.readme.BasePropertiesReadme.onValueClick((com.welbetor.genralpart.readme.BasePropertiesReadme) target,
                        (String) extra, view);
                break;
            case 8:
                com.welbetor.genralpart.readme.DesclaimerReadme.onLinkClick((com.welbetor.genralpart.readme.DesclaimerReadme) target,
                        (String) extra, view);
                break;
            case 9:
                // Kind 9 casts extra to a raw List, so its element type is not checked here.
                com.welbetor.genralpart.readme.DesclaimerReadme.onItemsClick((com.welbetor.genralpart.readme.DesclaimerReadme) target,
                        (java.util.List) extra, view);
                break;
            case 10:
                com.welbetor.genralpart.readme.FilePinReadme.onFabClick((com.welbetor.genralpart.readme.FilePinReadme) target,
                        (com.welbetor.genralpart.watch.MyFloatingActionButton) extra, view);
                break;
            case 11:
                com.welbetor.genralpart.watch.bottomactionmenu.BottomActionMenuItemPopup.PopupListAdapter.onItemClick(
                        (com.welbetor.genralpart.watch.bottomactionmenu.BottomActionMenuItemPopup) target,
                        (com.welbetor.genralpart.watch.bottomactionmenu.BottomActionMenuItem) extra, view);
                break;
            default:
                // Reached by kind 12 and by every other value outside 0 to 11, negatives included.
                com.welbetor.genralpart.watch.bottomactionmenu.BottomActionMenuView.onMenuItemClick(
                        (com.welbetor.genralpart.watch.bottomactionmenu.BottomActionMenuView) target,
                        (com.welbetor.genralpart.watch.bottomactionmenu.BottomActionMenuItem) extra, view);
                break;
        }
    }
}

/*
 * A Function0 that holds four untyped arguments and a selector; invoking it casts them for one of
 * five calls and returns that call's result, so one class serves as several deferred no-argument
 * callbacks.
 */
package app.dispatch

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.pm.ShortcutManager
import android.graphics.Point
import android.graphics.drawable.Drawable
import com.welbetor.gallery.pro.converters.DigitalConverter
import com.welbetor.gallery.pro.extensions.createActivityShortcut
import com.welbetor.gallery.pro.readme.ChangingWithReadme
import com.welbetor.gallery.pro.santas.MyWidgetProvider
import com.welbetor.genralpart.readme.ManageSetupReadme
import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref

/** Function0 whose [selector] picks which captured call to run. */
@Suppress("UNCHECKED_CAST")
class DeferredCallDispatcher(
    val selector: Int,
    val secondArg: Any?,
    val firstArg: Any?,
    val thirdArg: Any?,
    val fourthArg: Any?,
) : Function0<Any?> {

    /**
     * The argument order here is first, third, second, fourth, then selector, which differs from
     * the primary order. Each value is moved into its matching field, so callers of this form pass
     * the selector last.
     */
    constructor(firstArg: Any?, thirdArg: Any?, secondArg: Any?, fourthArg: Any?, selector: Int) :
        this(selector, secondArg, firstArg, thirdArg, fourthArg)

    /**
     * Each selector casts the four fields to fixed types. A value in the wrong slot only throws
     * ClassCastException when invoked, not at construction. Any selector other than 0 to 3 takes
     * the else branch.
     */
    override fun invoke(): Any? = when (selector) {
        // Selector 0 reads the Point from thirdArg and the String from secondArg, not in field
        // order.
        0 -> ChangingWithReadme.onDimensionsConfirmed(firstArg as ChangingWithReadme, thirdArg as Point, secondArg as String, fourthArg as AlertDialog)
        // The widget update likewise takes the IntArray from thirdArg and the AppWidgetManager
        // from secondArg.
        1 -> MyWidgetProvider.updateWidgets(firstArg as Context, thirdArg as IntArray, secondArg as AppWidgetManager, fourthArg as MyWidgetProvider)
        // DigitalConverter calls the secondary constructor as (converter, drawable, file, manager,
        // 2), so thirdArg is the drawable and secondArg the file, as this branch reads them.
        2 -> DigitalConverter.createShortcut(
            firstArg as DigitalConverter,
            secondArg as String,
            thirdArg as Drawable,
            fourthArg as ShortcutManager,
        )
        3 -> createActivityShortcut(firstArg as Activity, secondArg as String, thirdArg as Drawable, fourthArg as Function0<Any?>)
        else -> ManageSetupReadme.onSetupConfirmed(firstArg as Function2<String, String, Unit>, secondArg as String, thirdArg as Ref.ObjectRef<String>, fourthArg as AlertDialog)
    }
}

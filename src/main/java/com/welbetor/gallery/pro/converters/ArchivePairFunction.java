/*
 * Two-argument callback that holds three captured objects and a mode. On invoke it casts them and
 * the two call arguments to fixed types and hands them to one static method. Mode 0 calls
 * RubricConverter.bindDirView with a View and an Integer position; any other mode calls
 * ActivityKt.scaleAndSaveImage with a Point and a String. The casts throw ClassCastException if
 * the captured objects do not match the chosen mode.
 */
package com.welbetor.gallery.pro.converters;

import android.graphics.Point;
import android.view.View;

import com.welbetor.gallery.pro.extensions.ActivityKt;
import com.welbetor.gallery.pro.poser.ArchivePoser;
import com.welbetor.genralpart.converters.MineRVConverter;
import com.welbetor.genralpart.events.OrdinaryEvent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class ArchivePairFunction implements Function2 {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;

    public ArchivePairFunction(Object first, Object second, Object third, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object other) {
        switch (mode) {
            case 0:
                return RubricConverter.bindDirView((RubricConverter) first, (ArchivePoser) second, (MineRVConverter.ViewHolder) third, (View) value, ((Integer) other).intValue());
            default:
                return ActivityKt.scaleAndSaveImage((OrdinaryEvent) first, (String) second, (Function0) third, (Point) value, (String) other);
        }
    }
}

package com.welbetor.genralpart.databinding;

import V1.a_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welbetor.genralpart.ResourceIds;
import com.welbetor.genralpart.watch.ColorPickerSquare;
import com.welbetor.genralpart.watch.MyEditText;
import com.welbetor.genralpart.watch.MyTextView;

import k5.b_2;

/**
 * Holds the views of the readme_pin_color layout. Every field is final and the constructor is
 * private, so instances come only from bind and their views are never swapped afterwards.
 */
public final class ReadmePinColorBinding implements a_2 {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageView colorPickerArrow;

    @NonNull
    public final RelativeLayout colorPickerBottomHolder;

    @NonNull
    public final ImageView colorPickerCursor;

    @NonNull
    public final ImageView colorPickerHexArrow;

    @NonNull
    public final RelativeLayout colorPickerHexCodesHolder;

    @NonNull
    public final RelativeLayout colorPickerHolder;

    @NonNull
    public final ImageView colorPickerHue;

    @NonNull
    public final ImageView colorPickerHueCursor;

    @NonNull
    public final ImageView colorPickerNewColor;

    @NonNull
    public final MyEditText colorPickerNewHex;

    @NonNull
    public final MyTextView colorPickerNewHexLabel;

    @NonNull
    public final ImageView colorPickerOldColor;

    @NonNull
    public final MyTextView colorPickerOldHex;

    @NonNull
    public final ScrollView colorPickerScrollview;

    @NonNull
    public final ColorPickerSquare colorPickerSquare;

    @NonNull
    public final RelativeLayout colorPickerTopHolder;

    @NonNull
    public final ConstraintLayout recentColors;

    @NonNull
    public final Flow recentColorsFlow;

    private ReadmePinColorBinding(@NonNull ScrollView rootView, @NonNull ImageView colorPickerArrow,
            @NonNull RelativeLayout colorPickerBottomHolder, @NonNull ImageView colorPickerCursor,
            @NonNull ImageView colorPickerHexArrow, @NonNull RelativeLayout colorPickerHexCodesHolder,
            @NonNull RelativeLayout colorPickerHolder, @NonNull ImageView colorPickerHue,
            @NonNull ImageView colorPickerHueCursor, @NonNull ImageView colorPickerNewColor,
            @NonNull MyEditText colorPickerNewHex, @NonNull MyTextView colorPickerNewHexLabel,
            @NonNull ImageView colorPickerOldColor, @NonNull MyTextView colorPickerOldHex,
            @NonNull ScrollView colorPickerScrollview, @NonNull ColorPickerSquare colorPickerSquare,
            @NonNull RelativeLayout colorPickerTopHolder, @NonNull ConstraintLayout recentColors,
            @NonNull Flow recentColorsFlow) {
        this.rootView = rootView;
        this.colorPickerArrow = colorPickerArrow;
        this.colorPickerBottomHolder = colorPickerBottomHolder;
        this.colorPickerCursor = colorPickerCursor;
        this.colorPickerHexArrow = colorPickerHexArrow;
        this.colorPickerHexCodesHolder = colorPickerHexCodesHolder;
        this.colorPickerHolder = colorPickerHolder;
        this.colorPickerHue = colorPickerHue;
        this.colorPickerHueCursor = colorPickerHueCursor;
        this.colorPickerNewColor = colorPickerNewColor;
        this.colorPickerNewHex = colorPickerNewHex;
        this.colorPickerNewHexLabel = colorPickerNewHexLabel;
        this.colorPickerOldColor = colorPickerOldColor;
        this.colorPickerOldHex = colorPickerOldHex;
        this.colorPickerScrollview = colorPickerScrollview;
        this.colorPickerSquare = colorPickerSquare;
        this.colorPickerTopHolder = colorPickerTopHolder;
        this.recentColors = recentColors;
        this.recentColorsFlow = recentColorsFlow;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ReadmePinColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReadmePinColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is done by hand below, so the root is added at most once.
        View root = inflater.inflate(ResourceIds.layout.readme_pin_color, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this line throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReadmePinColorBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup, so breaking out of this block leaves id
        // naming the view that was not found. When several views are missing, the order of these
        // steps decides which name is reported.
        missingId: {
            id = ResourceIds.id.color_picker_arrow;
            ImageView colorPickerArrow = b_2.s(id, rootView);
            if (colorPickerArrow == null) {
                break missingId;
            }

            id = ResourceIds.id.color_picker_bottom_holder;
            RelativeLayout colorPickerBottomHolder = b_2.s(id, rootView);
            if (colorPickerBottomHolder == null) {
                break missingId;
            }

            id = ResourceIds.id.color_picker_cursor;
            ImageView colorPickerCursor = b_2.s(id, rootView);
            if (colorPickerCursor == null) {
                break missingId;
            }

            id = ResourceIds.id.color_picker_hex_arrow;
            ImageView colorPickerHexArrow = b_2.s(id, rootView);
            if (colorPickerHexArrow == null) {
                break missingId;
            }

            id = ResourceIds.id.color_picker_hex_codes_holder;
            RelativeLayout colorPickerHexCodesHolder = b_2.s(id, rootView);
            if (colorPickerHexCodesHolder == null) {
                break missingId;
            }

            id = ResourceIds.id.color_picker_holder;
            RelativeLayout colorPickerHolder = b_2.s(id, rootView);
            if (colorPickerHolder == null) {
                break missingId;
            }

            id = ResourceIds.id.color_picker_hue;
            ImageView colorPickerHue = b_2.s(id, rootView);
            if (colorPickerHue == null) {
                break missingId;
            }

            id = ResourceIds.id.color_picker_hue_cursor;
            ImageView colorPickerHueCursor = b_2.s(id, rootView);
            if (colorPickerHueCursor == null) {
                break missingId;
            }

            id = ResourceIds.id.color_picker_new_color;
            ImageView colorPickerNewColor = b_2.s(id, rootView);
            if (colorPickerNewColor == null) {
                break missingId;
            }

            id = ResourceIds.id.color_picker_new_hex;
            MyEditText colorPickerNewHex = b_2.s(id, rootView);
            if (colorPickerNewHex == null) {
                break missingId;
            }

            id = ResourceIds.id.color_picker_new_hex_label;
            MyTextView colorPickerNewHexLabel = b_2.s(id, rootView);
            if (colorPickerNewHexLabel == null) {
                break missingId;
            }

            id = ResourceIds.id.color_picker_old_color;
            ImageView colorPickerOldColor = b_2.s(id, rootView);
            if (colorPickerOldColor == null) {
                break missingId;
            }

            id = ResourceIds.id.color_picker_old_hex;
            MyTextView colorPickerOldHex = b_2.s(id, rootView);
            if (colorPickerOldHex == null) {
                break missingId;
            }

            // The scroll view is the root itself, so it needs no lookup or null check. A root of
            // another type throws ClassCastException here. That happens before color_picker_square
            // and the views after it are checked.
            ScrollView colorPickerScrollview = (ScrollView) rootView;

            id = ResourceIds.id.color_picker_square;
            ColorPickerSquare colorPickerSquare = b_2.s(id, rootView);
            if (colorPickerSquare == null) {
                break missingId;
            }

            id = ResourceIds.id.color_picker_top_holder;
            RelativeLayout colorPickerTopHolder = b_2.s(id, rootView);
            if (colorPickerTopHolder == null) {
                break missingId;
            }

            id = ResourceIds.id.recent_colors;
            ConstraintLayout recentColors = b_2.s(id, rootView);
            if (recentColors == null) {
                break missingId;
            }

            id = ResourceIds.id.recent_colors_flow;
            Flow recentColorsFlow = b_2.s(id, rootView);
            if (recentColorsFlow == null) {
                break missingId;
            }

            // Reached only when every lookup above returned a view.
            return new ReadmePinColorBinding((ScrollView) rootView, colorPickerArrow, colorPickerBottomHolder,
                    colorPickerCursor, colorPickerHexArrow, colorPickerHexCodesHolder, colorPickerHolder,
                    colorPickerHue, colorPickerHueCursor, colorPickerNewColor, colorPickerNewHex,
                    colorPickerNewHexLabel, colorPickerOldColor, colorPickerOldHex, colorPickerScrollview,
                    colorPickerSquare, colorPickerTopHolder, recentColors, recentColorsFlow);
        }
        // Turns the id into its full resource name, such as "<package>:id/recent_colors_flow" when
        // the last lookup failed. The message then says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

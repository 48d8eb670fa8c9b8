/*
 * Holds typed references to the views of the readme_pin_color layout, whose root is a ScrollView.
 * Callers either use one of the two inflate methods, which both end in bind, or call bind on a
 * view tree they already have. bind looks up each required child by id in a fixed order and passes
 * them all to the private constructor, so a returned object has no null fields. If any child is
 * absent, bind stops at the first one and throws a NullPointerException naming that id.
 */
package com.welbetor.genralpart.databinding;

import androidx.viewbinding.ViewBinding;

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

import com.welbetor.genralpart.R;
import com.welbetor.genralpart.watch.ColorPickerSquare;
import com.welbetor.genralpart.watch.MyEditText;
import com.welbetor.genralpart.watch.MyTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and is
 * set once.
 */
public final class ReadmePinColorBinding implements ViewBinding {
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

    /**
     * Not found by id: bind casts the root view to ScrollView to fill this field, so it is the
     * same reference that getRoot returns.
     */
    @NonNull
    public final ScrollView colorPickerScrollview;

    @NonNull
    public final ColorPickerSquare colorPickerSquare;

    @NonNull
    public final RelativeLayout colorPickerTopHolder;

    @NonNull
    public final ConstraintLayout recentColors;

    /**
     * Required like every other view here, so a layout without this Flow helper fails in bind
     * rather than leaving the field null.
     */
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

    /**
     * Narrows the View return type of ViewBinding.getRoot to ScrollView, so callers can use
     * ScrollView methods without a cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is not attached anywhere and gets no layout params from
     * a container. The caller has to add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static ReadmePinColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReadmePinColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the root gets layout params built for that parent. Attaching is
        // kept false here so that inflate returns the layout root itself rather than the parent,
        // and bind needs that root.
        View root = inflater.inflate(R.layout.readme_pin_color, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end here, so inflating and binding fail the same way when a view is
        // missing.
        return bind(root);
    }

    @NonNull
    public static ReadmePinColorBinding bind(@NonNull View rootView) {
        // Each lookup below sets id before it searches. When the labeled block is left early, id
        // still names the view that was not found, and the code after the block uses it for the
        // message.
        int id;
        missingId: {
            id = R.id.color_picker_arrow;
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null when no view has this id.
            ImageView colorPickerArrow = ViewBindings.findChildViewById(rootView, id);
            if (colorPickerArrow == null) {
                break missingId;
            }

            id = R.id.color_picker_bottom_holder;
            RelativeLayout colorPickerBottomHolder = ViewBindings.findChildViewById(rootView, id);
            if (colorPickerBottomHolder == null) {
                break missingId;
            }

            id = R.id.color_picker_cursor;
            ImageView colorPickerCursor = ViewBindings.findChildViewById(rootView, id);
            if (colorPickerCursor == null) {
                break missingId;
            }

            id = R.id.color_picker_hex_arrow;
            ImageView colorPickerHexArrow = ViewBindings.findChildViewById(rootView, id);
            if (colorPickerHexArrow == null) {
                break missingId;
            }

            id = R.id.color_picker_hex_codes_holder;
            RelativeLayout colorPickerHexCodesHolder = ViewBindings.findChildViewById(rootView, id);
            if (colorPickerHexCodesHolder == null) {
                break missingId;
            }

            id = R.id.color_picker_holder;
            RelativeLayout colorPickerHolder = ViewBindings.findChildViewById(rootView, id);
            if (colorPickerHolder == null) {
                break missingId;
            }

            id = R.id.color_picker_hue;
            ImageView colorPickerHue = ViewBindings.findChildViewById(rootView, id);
            if (colorPickerHue == null) {
                break missingId;
            }

            id = R.id.color_picker_hue_cursor;
            ImageView colorPickerHueCursor = ViewBindings.findChildViewById(rootView, id);
            if (colorPickerHueCursor == null) {
                break missingId;
            }

            id = R.id.color_picker_new_color;
            ImageView colorPickerNewColor = ViewBindings.findChildViewById(rootView, id);
            if (colorPickerNewColor == null) {
                break missingId;
            }

            id = R.id.color_picker_new_hex;
            // The result is cast to the declared type on assignment. A view with this id but a
            // different class fails with ClassCastException instead of null.
            MyEditText colorPickerNewHex = ViewBindings.findChildViewById(rootView, id);
            if (colorPickerNewHex == null) {
                break missingId;
            }

            id = R.id.color_picker_new_hex_label;
            MyTextView colorPickerNewHexLabel = ViewBindings.findChildViewById(rootView, id);
            if (colorPickerNewHexLabel == null) {
                break missingId;
            }

            id = R.id.color_picker_old_color;
            ImageView colorPickerOldColor = ViewBindings.findChildViewById(rootView, id);
            if (colorPickerOldColor == null) {
                break missingId;
            }

            id = R.id.color_picker_old_hex;
            MyTextView colorPickerOldHex = ViewBindings.findChildViewById(rootView, id);
            if (colorPickerOldHex == null) {
                break missingId;
            }

            // No lookup and no null check: the root is this view. The cast throws
            // ClassCastException if bind is given a root that is not a ScrollView.
            ScrollView colorPickerScrollview = (ScrollView) rootView;

            id = R.id.color_picker_square;
            ColorPickerSquare colorPickerSquare = ViewBindings.findChildViewById(rootView, id);
            if (colorPickerSquare == null) {
                break missingId;
            }

            id = R.id.color_picker_top_holder;
            RelativeLayout colorPickerTopHolder = ViewBindings.findChildViewById(rootView, id);
            if (colorPickerTopHolder == null) {
                break missingId;
            }

            id = R.id.recent_colors;
            ConstraintLayout recentColors = ViewBindings.findChildViewById(rootView, id);
            if (recentColors == null) {
                break missingId;
            }

            id = R.id.recent_colors_flow;
            Flow recentColorsFlow = ViewBindings.findChildViewById(rootView, id);
            if (recentColorsFlow == null) {
                break missingId;
            }

            // Reached only when all 17 lookups above returned a view, so every constructor
            // argument is non-null.
            return new ReadmePinColorBinding((ScrollView) rootView, colorPickerArrow, colorPickerBottomHolder,
                    colorPickerCursor, colorPickerHexArrow, colorPickerHexCodesHolder, colorPickerHolder,
                    colorPickerHue, colorPickerHueCursor, colorPickerNewColor, colorPickerNewHex,
                    colorPickerNewHexLabel, colorPickerOldColor, colorPickerOldHex, colorPickerScrollview,
                    colorPickerSquare, colorPickerTopHolder, recentColors, recentColorsFlow);
        }
        // Example: if color_picker_hue is absent, the six earlier lookups succeed and the seventh
        // breaks out with id equal to R.id.color_picker_hue. The later views are never searched,
        // and the message ends with that id's full resource name in the form package:type/entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller never receives a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

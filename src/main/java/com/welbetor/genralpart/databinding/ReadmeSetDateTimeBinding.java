/*
 * Binds the readme_set_date_time layout, whose root is a ScrollView, to final fields: a checkbox,
 * a LinearLayout, a RadioGroup, eight custom radio buttons, the root itself and a nested
 * DividerBinding for an included divider. Both inflate methods end in bind. bind looks up each
 * required child by id inside a labeled block and leaves it at the first one missing, throwing a
 * NullPointerException with that id's resource name. The divider is found as a plain View and
 * wrapped by DividerBinding.bind, so callers reach its views through that nested binding rather
 * than through a view field.
 */
package com.welbetor.genralpart.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbetor.genralpart.R;
import com.welbetor.genralpart.watch.MyAppCompatCheckbox;
import com.welbetor.genralpart.watch.MyCompatRadioButton;

import androidx.viewbinding.ViewBindings;

/**
 * Only bind can create instances, since the constructor is private. Every field is final and
 * non-null once the object is built.
 */
public final class ReadmeSetDateTimeBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final MyAppCompatCheckbox changeDateTimeDialog24Hour;

    @NonNull
    public final LinearLayout changeDateTimeDialogHolder;

    /**
     * The fields, the constructor parameters and bind's lookups all list the radio buttons
     * alphabetically by word (Eight, Five, Four, One, ...), not in numeric order. The constructor
     * call is positional, so the argument order in bind must match the parameter order.
     */
    @NonNull
    public final MyCompatRadioButton changeDateTimeDialogRadioEight;

    @NonNull
    public final MyCompatRadioButton changeDateTimeDialogRadioFive;

    @NonNull
    public final MyCompatRadioButton changeDateTimeDialogRadioFour;

    @NonNull
    public final RadioGroup changeDateTimeDialogRadioGroup;

    @NonNull
    public final MyCompatRadioButton changeDateTimeDialogRadioOne;

    @NonNull
    public final MyCompatRadioButton changeDateTimeDialogRadioSeven;

    @NonNull
    public final MyCompatRadioButton changeDateTimeDialogRadioSix;

    @NonNull
    public final MyCompatRadioButton changeDateTimeDialogRadioThree;

    @NonNull
    public final MyCompatRadioButton changeDateTimeDialogRadioTwo;

    /**
     * Same object as rootView: bind fills both from one cast of the root.
     */
    @NonNull
    public final ScrollView changeDateTimeDialogScrollview;

    /**
     * A nested binding, not a view. Its root is the view that bind finds under
     * sorting_dialog_order_divider.
     */
    @NonNull
    public final DividerBinding sortingDialogOrderDivider;

    /**
     * Only stores the arguments. All null checks happen earlier, in bind.
     */
    private ReadmeSetDateTimeBinding(@NonNull ScrollView rootView,
            @NonNull MyAppCompatCheckbox changeDateTimeDialog24Hour, @NonNull LinearLayout changeDateTimeDialogHolder,
            @NonNull MyCompatRadioButton changeDateTimeDialogRadioEight,
            @NonNull MyCompatRadioButton changeDateTimeDialogRadioFive,
            @NonNull MyCompatRadioButton changeDateTimeDialogRadioFour,
            @NonNull RadioGroup changeDateTimeDialogRadioGroup,
            @NonNull MyCompatRadioButton changeDateTimeDialogRadioOne,
            @NonNull MyCompatRadioButton changeDateTimeDialogRadioSeven,
            @NonNull MyCompatRadioButton changeDateTimeDialogRadioSix,
            @NonNull MyCompatRadioButton changeDateTimeDialogRadioThree,
            @NonNull MyCompatRadioButton changeDateTimeDialogRadioTwo,
            @NonNull ScrollView changeDateTimeDialogScrollview,
            @NonNull DividerBinding sortingDialogOrderDivider) {
        this.rootView = rootView;
        this.changeDateTimeDialog24Hour = changeDateTimeDialog24Hour;
        this.changeDateTimeDialogHolder = changeDateTimeDialogHolder;
        this.changeDateTimeDialogRadioEight = changeDateTimeDialogRadioEight;
        this.changeDateTimeDialogRadioFive = changeDateTimeDialogRadioFive;
        this.changeDateTimeDialogRadioFour = changeDateTimeDialogRadioFour;
        this.changeDateTimeDialogRadioGroup = changeDateTimeDialogRadioGroup;
        this.changeDateTimeDialogRadioOne = changeDateTimeDialogRadioOne;
        this.changeDateTimeDialogRadioSeven = changeDateTimeDialogRadioSeven;
        this.changeDateTimeDialogRadioSix = changeDateTimeDialogRadioSix;
        this.changeDateTimeDialogRadioThree = changeDateTimeDialogRadioThree;
        this.changeDateTimeDialogRadioTwo = changeDateTimeDialogRadioTwo;
        this.changeDateTimeDialogScrollview = changeDateTimeDialogScrollview;
        this.sortingDialogOrderDivider = sortingDialogOrderDivider;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ReadmeSetDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReadmeSetDateTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent without attaching gives the root layout params for that
        // parent and still returns the layout root, which bind needs to cast to ScrollView.
        View root = inflater.inflate(R.layout.readme_set_date_time, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true. The one-argument inflate passes
            // null with false, so it never reaches this line.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReadmeSetDateTimeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each search, so a break leaves it holding the id that failed. For
            // example, if radio_four is missing, then the 24-hour checkbox, the holder, eight and
            // five were found, id equals R.id.change_date_time_dialog_radio_four, and nothing
            // after it is searched.
            id = R.id.change_date_time_dialog_24_hour;
            // findChildViewById searches only the descendants of rootView and returns null when
            // none has the id. A match of another class causes ClassCastException on this
            // assignment.
            MyAppCompatCheckbox changeDateTimeDialog24Hour = ViewBindings.findChildViewById(rootView, id);
            if (changeDateTimeDialog24Hour == null) {
                break missingId;
            }

            id = R.id.change_date_time_dialog_holder;
            LinearLayout changeDateTimeDialogHolder = ViewBindings.findChildViewById(rootView, id);
            if (changeDateTimeDialogHolder == null) {
                break missingId;
            }

            id = R.id.change_date_time_dialog_radio_eight;
            MyCompatRadioButton changeDateTimeDialogRadioEight = ViewBindings.findChildViewById(rootView, id);
            if (changeDateTimeDialogRadioEight == null) {
                break missingId;
            }

            id = R.id.change_date_time_dialog_radio_five;
            MyCompatRadioButton changeDateTimeDialogRadioFive = ViewBindings.findChildViewById(rootView, id);
            if (changeDateTimeDialogRadioFive == null) {
                break missingId;
            }

            id = R.id.change_date_time_dialog_radio_four;
            MyCompatRadioButton changeDateTimeDialogRadioFour = ViewBindings.findChildViewById(rootView, id);
            if (changeDateTimeDialogRadioFour == null) {
                break missingId;
            }

            id = R.id.change_date_time_dialog_radio_group;
            RadioGroup changeDateTimeDialogRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (changeDateTimeDialogRadioGroup == null) {
                break missingId;
            }

            id = R.id.change_date_time_dialog_radio_one;
            MyCompatRadioButton changeDateTimeDialogRadioOne = ViewBindings.findChildViewById(rootView, id);
            if (changeDateTimeDialogRadioOne == null) {
                break missingId;
            }

            id = R.id.change_date_time_dialog_radio_seven;
            MyCompatRadioButton changeDateTimeDialogRadioSeven = ViewBindings.findChildViewById(rootView, id);
            if (changeDateTimeDialogRadioSeven == null) {
                break missingId;
            }

            id = R.id.change_date_time_dialog_radio_six;
            MyCompatRadioButton changeDateTimeDialogRadioSix = ViewBindings.findChildViewById(rootView, id);
            if (changeDateTimeDialogRadioSix == null) {
                break missingId;
            }

            id = R.id.change_date_time_dialog_radio_three;
            MyCompatRadioButton changeDateTimeDialogRadioThree = ViewBindings.findChildViewById(rootView, id);
            if (changeDateTimeDialogRadioThree == null) {
                break missingId;
            }

            id = R.id.change_date_time_dialog_radio_two;
            MyCompatRadioButton changeDateTimeDialogRadioTwo = ViewBindings.findChildViewById(rootView, id);
            if (changeDateTimeDialogRadioTwo == null) {
                break missingId;
            }

            // Not searched: the root is the scroll view. The cast throws ClassCastException for
            // any other root type.
            ScrollView changeDateTimeDialogScrollview = (ScrollView) rootView;

            id = R.id.sorting_dialog_order_divider;
            // Kept as a View, because the included layout is bound through its own binding class
            // instead of being typed as a widget.
            View sortingDialogOrderDivider = ViewBindings.findChildViewById(rootView, id);
            if (sortingDialogOrderDivider == null) {
                break missingId;
            }
            // Runs only after the null check above, so DividerBinding.bind always receives a
            // non-null view. Its result is what the field stores.
            DividerBinding binding_sortingDialogOrderDivider = DividerBinding.bind(sortingDialogOrderDivider);

            return new ReadmeSetDateTimeBinding((ScrollView) rootView, changeDateTimeDialog24Hour,
                    changeDateTimeDialogHolder, changeDateTimeDialogRadioEight, changeDateTimeDialogRadioFive,
                    changeDateTimeDialogRadioFour, changeDateTimeDialogRadioGroup, changeDateTimeDialogRadioOne,
                    changeDateTimeDialogRadioSeven, changeDateTimeDialogRadioSix, changeDateTimeDialogRadioThree,
                    changeDateTimeDialogRadioTwo, changeDateTimeDialogScrollview, binding_sortingDialogOrderDivider);
        }
        // Only a break reaches this line. The resource name shows which of the lookups failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

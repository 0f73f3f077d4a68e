/*
 * Holds the date picker layout's root LinearLayout together with its day, month and year pickers
 * and their three labels. inflate builds the view tree from R.layout.date_picker_view and hands it
 * to bind, which looks up each child by id. The one-argument inflate does this with no parent.
 * Callers inflate once, then read the public final fields and show getRoot.
 */
package com.nornevik.slo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.shawnlin.numberpicker.NumberPicker;
import jp.nornevik.slo.R;

/** View binding of res/layout/date_picker_view.xml, as view binding would generate it. */
public final class DatePickerViewBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final NumberPicker dayPicker;
    public final NumberPicker monthPicker;
    public final TextView tvDay;
    public final TextView tvMonth;
    public final TextView tvYear;
    public final NumberPicker yearPicker;

    private DatePickerViewBinding(LinearLayout rootView, NumberPicker dayPicker, NumberPicker monthPicker,
            TextView tvDay, TextView tvMonth, TextView tvYear, NumberPicker yearPicker) {
        this.rootView = rootView;
        this.dayPicker = dayPicker;
        this.monthPicker = monthPicker;
        this.tvDay = tvDay;
        this.tvMonth = tvMonth;
        this.tvYear = tvYear;
        this.yearPicker = yearPicker;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DatePickerViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DatePickerViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added by hand afterwards, so parent must be non-null
        // when attachToParent is true; a given parent still supplies the layout params.
        View root = inflater.inflate(R.layout.date_picker_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DatePickerViewBinding bind(View rootView) {
        // findViewById gives null for an id the layout lacks, so a field can be null, and the cast
        // throws if the root is not a LinearLayout.
        return new DatePickerViewBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.dayPicker), rootView.findViewById(R.id.monthPicker),
                rootView.findViewById(R.id.tvDay), rootView.findViewById(R.id.tvMonth),
                rootView.findViewById(R.id.tvYear), rootView.findViewById(R.id.yearPicker));
    }
}

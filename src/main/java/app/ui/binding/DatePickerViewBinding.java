/*
 * Holds typed references to the day, month and year pickers and the include-year checkbox of the
 * event date picker layout. inflate adds that layout's views under a caller's parent and hands the
 * parent to bind. bind finds the four views by id and either builds the binding or throws, naming
 * the first view it could not find. The parent becomes the root that getRoot returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.garsaza.specialdates.R;
import com.garsaza.specialdates.addevent.ui.HapticNumberPicker;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DatePickerViewBinding implements ViewBinding {
    private final View rootView;
    public final HapticNumberPicker dayPicker;
    public final CheckedTextView includeYearCheckbox;
    public final HapticNumberPicker monthPicker;
    public final HapticNumberPicker yearPicker;

    private DatePickerViewBinding(View rootView, HapticNumberPicker dayPicker,
            CheckedTextView includeYearCheckbox, HapticNumberPicker monthPicker, HapticNumberPicker
            yearPicker) {
        this.rootView = rootView;
        this.dayPicker = dayPicker;
        this.includeYearCheckbox = includeYearCheckbox;
        this.monthPicker = monthPicker;
        this.yearPicker = yearPicker;
    }

    /**
     * Lookups run day, checkbox, month, year, and id is set before each one. So when any lookup
     * returns null, the message names exactly that view; a missing month picker, for example,
     * reports the resource name of R.id.month_picker.
     */
    public static DatePickerViewBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.day_picker;
            HapticNumberPicker dayPicker = ViewBindings.findChildViewById(rootView, R.id.day_picker);
            if (dayPicker != null) {
                id = R.id.include_year_checkbox;
                CheckedTextView includeYearCheckbox = ViewBindings.findChildViewById(rootView, R.id.include_year_checkbox);
                if (includeYearCheckbox != null) {
                    id = R.id.month_picker;
                    HapticNumberPicker monthPicker = ViewBindings.findChildViewById(rootView, R.id.month_picker);
                    if (monthPicker != null) {
                        id = R.id.year_picker;
                        HapticNumberPicker yearPicker = ViewBindings.findChildViewById(rootView, R.id.year_picker);
                        if (yearPicker != null) {
                            return new DatePickerViewBinding(rootView, dayPicker, includeYearCheckbox,
                                    monthPicker, yearPicker);
                        }
                    }
                }
            }
            // Reached only when a lookup returned null; leaving the labeled block falls through to
            // the throw.
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    public static DatePickerViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The two-argument inflate attaches the new views straight to parent, and parent itself
        // becomes the root, so a null parent is rejected up front.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.merge_eventdate_picker, parent);
        return bind(parent);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

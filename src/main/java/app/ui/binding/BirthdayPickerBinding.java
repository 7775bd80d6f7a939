/*
 * Wraps the birthday picker dialog layout, giving typed access to its single date picker view.
 * inflate builds the layout and calls bind, which looks up the picker by id, casts the root to
 * LinearLayout and throws a NullPointerException naming the id if the picker is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsaza.specialdates.R;
import com.garsaza.specialdates.addevent.ui.EventDatePicker;

public final class BirthdayPickerBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EventDatePicker birthdayPicker;

    /**
     * Only bind calls this, after confirming that the picker exists.
     */
    private BirthdayPickerBinding(
        @NonNull
        LinearLayout rootView,
        @NonNull
        EventDatePicker birthdayPicker
    ) {
        this.rootView = rootView;
        this.birthdayPicker = birthdayPicker;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BirthdayPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BirthdayPickerBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout params; attaching happens below
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_birthday_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BirthdayPickerBinding bind(@NonNull View rootView) {
        // The required child is looked up; if it is missing, this breaks out to the error below.
        int id;
        missingId:
        {
            id = R.id.dialog_birthday_picker;
            EventDatePicker birthdayPicker = ViewBindings.findChildViewById(rootView, id);
            if (birthdayPicker == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new BirthdayPickerBinding((LinearLayout) rootView, birthdayPicker);
        }
        // Reached only after the break, so id still holds R.id.dialog_birthday_picker, the one
        // lookup in this block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

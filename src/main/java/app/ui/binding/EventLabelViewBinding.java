/*
 * Binds the date text, event icon and remove button of an event label row. inflate attaches the
 * layout's views to the given parent and binds that parent, so the parent is the root. bind throws
 * NullPointerException naming the first of the three ids it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsaza.specialdates.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EventLabelViewBinding implements ViewBinding {
    private final View rootView;
    public final TextView datePicker;
    public final ImageView eventIcon;
    public final ImageButton removeButton;

    private EventLabelViewBinding(View rootView, TextView datePicker, ImageView eventIcon,
            ImageButton removeButton) {
        this.rootView = rootView;
        this.datePicker = datePicker;
        this.eventIcon = eventIcon;
        this.removeButton = removeButton;
    }

    /**
     * id always holds the id being looked up, so a failed lookup reports that view's resource
     * name. Lookups go date text, then icon, then remove button.
     */
    public static EventLabelViewBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.add_event_date_picker;
            TextView datePicker = ViewBindings.findChildViewById(rootView, R.id.add_event_date_picker);
            if (datePicker != null) {
                id = R.id.add_event_event_icon;
                ImageView eventIcon = ViewBindings.findChildViewById(rootView, R.id.add_event_event_icon);
                if (eventIcon != null) {
                    id = R.id.add_event_remove_event;
                    ImageButton removeButton = ViewBindings.findChildViewById(rootView, R.id.add_event_remove_event);
                    if (removeButton != null) {
                        return new EventLabelViewBinding(rootView, datePicker, eventIcon, removeButton);
                    }
                }
            }
            // Reached only when one of the three lookups returned null.
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    public static EventLabelViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A null parent fails here with the message "parent" rather than later inside the inflater
        // or bind.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.merge_event_label_view, parent);
        return bind(parent);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

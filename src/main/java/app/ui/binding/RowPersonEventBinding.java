/*
 * Binds one person-event row: a LinearLayout root holding an event date TextView and an event
 * title TextView. inflate builds the row detached, optionally adds it to parent, and passes it to
 * bind. bind finds both text views by id, casts the root to LinearLayout, and throws naming the
 * first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsaza.specialdates.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowPersonEventBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView eventDate;
    public final TextView eventTitle;

    private RowPersonEventBinding(LinearLayout rootView, TextView eventDate, TextView eventTitle) {
        this.rootView = rootView;
        this.eventDate = eventDate;
        this.eventTitle = eventTitle;
    }

    public static RowPersonEventBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, date first and then title, so the exception below
        // names the view that was not found.
        missingId: {
            id = R.id.event_date;
            TextView eventDate = ViewBindings.findChildViewById(rootView, R.id.event_date);
            if (eventDate != null) {
                id = R.id.event_title;
                TextView eventTitle = ViewBindings.findChildViewById(rootView, R.id.event_title);
                if (eventTitle != null) {
                    // The cast assumes the row's root is a LinearLayout; any other root type
                    // throws ClassCastException.
                    return new RowPersonEventBinding((LinearLayout) rootView, eventDate, eventTitle
                    );
                }
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    public static RowPersonEventBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean
            attachToParent) {
        View root = inflater.inflate(R.layout.row_person_event, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}

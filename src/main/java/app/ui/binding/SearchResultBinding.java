/*
 * Binds a search result card: a card root with an avatar image, a contact name and an event label.
 * inflate builds the row detached, adds it to parent when asked, then calls bind. bind finds the
 * three child views and casts the root to the card type, or throws naming the first id it could
 * not resolve.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garsaza.specialdates.R;
import com.garsaza.specialdates.ui.MementoCardView;
import com.garsaza.specialdates.ui.widget.ColorImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchResultBinding implements ViewBinding {
    private final MementoCardView rootView;
    public final ColorImageView avatar;
    public final TextView contactName;
    public final TextView eventLabel;

    private SearchResultBinding(MementoCardView rootView, ColorImageView avatar,
            TextView contactName, TextView eventLabel) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.contactName = contactName;
        this.eventLabel = eventLabel;
    }

    public static SearchResultBinding bind(View rootView) {
        int id;
        // Lookups go avatar, name, label, and id tracks the current one. If the name is missing,
        // for example, the message carries the resource name of R.id.search_result_contact_name.
        missingId: {
            id = R.id.search_result_avatar;
            ColorImageView avatar = ViewBindings.findChildViewById(rootView, R.id.search_result_avatar);
            if (avatar != null) {
                id = R.id.search_result_contact_name;
                TextView contactName = ViewBindings.findChildViewById(rootView, R.id.search_result_contact_name);
                if (contactName != null) {
                    id = R.id.search_result_event_label;
                    TextView eventLabel = ViewBindings.findChildViewById(rootView, R.id.search_result_event_label);
                    if (eventLabel != null) {
                        // The cast runs only after all three children are found, so a wrong root
                        // type surfaces as ClassCastException, not as the missing-view exception.
                        return new SearchResultBinding((MementoCardView) rootView, avatar, contactName,
                                eventLabel);
                    }
                }
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    public static SearchResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean
            attachToParent) {
        // attachToRoot is false here, so parent only provides layout params; addView below does
        // the attaching.
        View root = inflater.inflate(R.layout.row_search_result_contact_event, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public MementoCardView getRoot() {
        return rootView;
    }
}

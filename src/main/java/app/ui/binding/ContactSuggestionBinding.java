/*
 * Binds the children of a contact suggestion widget whose layout is merged straight into an
 * existing parent rather than given a root of its own. inflate adds the merged children to that
 * parent, then bind searches the same parent for the clear button and the autocomplete field. The
 * root stored here is therefore the caller's parent view, not a view this class created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsaza.specialdates.R;

import java.util.Objects;

public final class ContactSuggestionBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageButton clearButton;

    @NonNull
    public final AutoCompleteTextView autoCompleteView;

    private ContactSuggestionBinding(
        @NonNull
        View rootView,
        @NonNull
        ImageButton clearButton,
        @NonNull
        AutoCompleteTextView autoCompleteView
    ) {
        this.rootView = rootView;
        this.clearButton = clearButton;
        this.autoCompleteView = autoCompleteView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Unlike the other bindings, parent is mandatory: a merge layout has no root of its own, so
     * its children must be added to a real ViewGroup.
     */
    @NonNull
    public static ContactSuggestionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // With a non-null root and no attachToRoot argument the inflater attaches the children to
        // parent at once; the returned view is ignored because bind works on parent directly.
        inflater.inflate(R.layout.merge_contact_suggestion_view, parent);
        return bind(parent);
    }

    @NonNull
    public static ContactSuggestionBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId:
        {
            id = R.id.clearButton;
            ImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.contact_autocomplete_view;
            AutoCompleteTextView autoCompleteView = ViewBindings.findChildViewById(rootView, id);
            if (autoCompleteView == null) {
                break missingId;
            }

            // No cast is needed because the root is kept as a plain View.
            return new ContactSuggestionBinding(rootView, clearButton, autoCompleteView);
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

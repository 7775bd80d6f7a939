/*
 * Holds typed references to the views of the add-event screen so callers can use them without
 * repeated id lookups. Either inflate overload builds the layout and hands its root to bind. bind
 * resolves seven child views by id and passes them, with the root cast to ConstraintLayout, to the
 * private constructor. A missing child stops binding with a NullPointerException that names the
 * missing resource, so an instance exists only when every field is filled. getRoot returns the
 * inflated root for use as a screen's content or for adding to a parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsaza.specialdates.R;
import com.garsaza.specialdates.addevent.ui.AvatarPickerView;
import com.garsaza.specialdates.addevent.ui.ContactSuggestionView;
import com.garsaza.specialdates.addevent.ui.EventLabelView;
import com.google.android.material.appbar.MaterialToolbar;

public final class AddEventBinding implements ViewBinding {

    /**
     * The layout's top view, kept private and reached only through getRoot, whose return type is
     * narrowed to ConstraintLayout because bind casts the root to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The three EventLabelView fields share one type and are told apart only by the id each was
     * found under in bind.
     */
    @NonNull
    public final EventLabelView anniversaryView;

    @NonNull
    public final AvatarPickerView avatarView;

    @NonNull
    public final EventLabelView birthdayView;

    @NonNull
    public final ContactSuggestionView contactSuggestionView;

    @NonNull
    public final EventLabelView otherView;

    @NonNull
    public final TextView saveView;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private, so every instance comes from bind, which has already checked each argument for
     * null.
     */
    private AddEventBinding(
        @NonNull
        ConstraintLayout rootView,
        @NonNull
        EventLabelView anniversaryView,
        @NonNull
        AvatarPickerView avatarView,
        @NonNull
        EventLabelView birthdayView,
        @NonNull
        ContactSuggestionView contactSuggestionView,
        @NonNull
        EventLabelView otherView,
        @NonNull
        TextView saveView,
        @NonNull
        MaterialToolbar toolbar
    ) {
        this.rootView = rootView;
        this.anniversaryView = anniversaryView;
        this.avatarView = avatarView;
        this.birthdayView = birthdayView;
        this.contactSuggestionView = contactSuggestionView;
        this.otherView = otherView;
        this.saveView = saveView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddEventBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attaching, so the root gets no layout params
        // from a parent until someone adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddEventBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build layout params from
        // the parent while leaving the attaching to the step below; parent must be non-null
        // whenever attachToParent is true, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_add_event, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddEventBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to the error below.
        int id;
        // The labelled block gives every check one shared exit: break jumps past the return to the
        // error code, with id still holding the id whose lookup failed.
        missingId:
        {
            id = R.id.anniversaryView;
            EventLabelView anniversaryView = ViewBindings.findChildViewById(rootView, id);
            if (anniversaryView == null) {
                break missingId;
            }

            id = R.id.avatar_view;
            AvatarPickerView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.birthdayView;
            EventLabelView birthdayView = ViewBindings.findChildViewById(rootView, id);
            if (birthdayView == null) {
                break missingId;
            }

            id = R.id.contactSuggestionView;
            ContactSuggestionView contactSuggestionView = ViewBindings.findChildViewById(rootView, id);
            if (contactSuggestionView == null) {
                break missingId;
            }

            id = R.id.otherView;
            EventLabelView otherView = ViewBindings.findChildViewById(rootView, id);
            if (otherView == null) {
                break missingId;
            }

            id = R.id.save_view;
            TextView saveView = ViewBindings.findChildViewById(rootView, id);
            if (saveView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; the cast throws ClassCastException if
            // the view passed in is not a ConstraintLayout.
            return new AddEventBinding((ConstraintLayout) rootView, anniversaryView, avatarView,
                birthdayView, contactSuggestionView, otherView, saveView, toolbar);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so a missing
        // toolbar is reported by its id name rather than as a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

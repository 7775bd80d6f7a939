/*
 * Binds the image picking dialog, a ConstraintLayout with a title and three text options for
 * removing, selecting or taking a photo. inflate builds the layout, and bind checks the four
 * children by id in order, throwing a NullPointerException with the resource name of the first
 * missing one. The three option views are the public fields.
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

public final class PickImageBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * All three option fields are TextView, so callers tell them apart only by field name, each
     * filled from its own id in bind.
     */
    @NonNull
    public final TextView removePhoto;

    @NonNull
    public final TextView selectPhoto;

    @NonNull
    public final TextView takePhoto;

    /**
     * Private; only bind calls it, after all four lookups succeed.
     */
    private PickImageBinding(
        @NonNull
        ConstraintLayout rootView,
        @NonNull
        TextView removePhoto,
        @NonNull
        TextView selectPhoto,
        @NonNull
        TextView takePhoto,
        @NonNull
        TextView title
    ) {
        this.rootView = rootView;
        this.removePhoto = removePhoto;
        this.selectPhoto = selectPhoto;
        this.takePhoto = takePhoto;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PickImageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so no parent layout params and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PickImageBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout params; parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_pick_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PickImageBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to the error below.
        int id;
        // The labelled block lets each failed lookup jump past the return to the error code, with
        // id set to the failing lookup.
        missingId:
        {
            id = R.id.remove_photo;
            TextView removePhoto = ViewBindings.findChildViewById(rootView, id);
            if (removePhoto == null) {
                break missingId;
            }

            id = R.id.select_photo;
            TextView selectPhoto = ViewBindings.findChildViewById(rootView, id);
            if (selectPhoto == null) {
                break missingId;
            }

            id = R.id.take_photo;
            TextView takePhoto = ViewBindings.findChildViewById(rootView, id);
            if (takePhoto == null) {
                break missingId;
            }

            // The title is checked last, after the three options, so it is named in the error only
            // when all three options are present.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new PickImageBinding((ConstraintLayout) rootView, removePhoto, selectPhoto,
                takePhoto, title);
        }
        // id is resolved to its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

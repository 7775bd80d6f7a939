/*
 * Binds the contact permission request screen: a grant button, an icon and explanatory text inside
 * a FrameLayout root. The inflate overloads build the layout and pass the root to bind. bind
 * verifies all three children in order before building an instance, and otherwise throws a
 * NullPointerException naming the first missing id. Only the grant button is exposed as a public
 * field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsaza.specialdates.R;

public final class PermissionRequestBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * bind assigns the view under contact_permission_grant_button to AppCompatButton, so another
     * class there gives ClassCastException.
     */
    @NonNull
    public final AppCompatButton grantButton;

    /**
     * Private; reached only from bind once all three children are found.
     */
    private PermissionRequestBinding(
        @NonNull
        FrameLayout rootView,
        @NonNull
        AppCompatButton grantButton,
        @NonNull
        ImageView contactPermissionIcon,
        @NonNull
        TextView contactPermissionText
    ) {
        this.rootView = rootView;
        this.grantButton = grantButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PermissionRequestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PermissionRequestBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout params; parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_contact_permission_request, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PermissionRequestBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId:
        {
            // The button is looked up first, so if it is absent the error names it even when the
            // icon and text are missing too.
            id = R.id.contact_permission_grant_button;
            AppCompatButton grantButton = ViewBindings.findChildViewById(rootView, id);
            if (grantButton == null) {
                break missingId;
            }

            id = R.id.contact_permission_icon;
            ImageView contactPermissionIcon = ViewBindings.findChildViewById(rootView, id);
            if (contactPermissionIcon == null) {
                break missingId;
            }

            id = R.id.contact_permission_text;
            TextView contactPermissionText = ViewBindings.findChildViewById(rootView, id);
            if (contactPermissionText == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout.
            return new PermissionRequestBinding((FrameLayout) rootView, grantButton, contactPermissionIcon,
                contactPermissionText);
        }
        // id still holds whichever of the three lookups failed, resolved here to its resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the daily reminder screen, which holds a toolbar and a fragment container under a
 * LinearLayout root. bind checks that both children exist before building the instance, throwing a
 * NullPointerException with the resource name of the first one missing; only the toolbar becomes a
 * field. The inflate overloads create the layout from resources and hand its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsaza.specialdates.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class DailyReminderBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    private DailyReminderBinding(
        @NonNull
        LinearLayout rootView,
        @NonNull
        FragmentContainerView mainPrefFrag,
        @NonNull
        MaterialToolbar toolbar
    ) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DailyReminderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DailyReminderBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Inflates without attaching so the parent only lends layout params; when attachToParent
        // is true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_dailyreminder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DailyReminderBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId:
        {
            // The container is checked first, so a layout missing both views reports
            // main_pref_frag.
            id = R.id.main_pref_frag;
            FragmentContainerView mainPrefFrag = ViewBindings.findChildViewById(rootView, id);
            if (mainPrefFrag == null) {
                break missingId;
            }

            // The id and field names differ: this looks up memento_toolbar and stores it as
            // toolbar.
            id = R.id.memento_toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Throws ClassCastException if the root view is not a LinearLayout.
            return new DailyReminderBinding((LinearLayout) rootView, mainPrefFrag, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

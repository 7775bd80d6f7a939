/*
 * Binds a single nameday card whose root is a MementoCardView, exposing its list of dates and the
 * text naming who is celebrating. Only the three-argument inflate exists, so callers always pass a
 * parent, which may be null, and choose whether to attach. bind checks three child ids in order
 * and throws a NullPointerException naming the first one missing; otherwise it casts the root and
 * builds the instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsaza.specialdates.R;
import com.garsaza.specialdates.ui.MementoCardView;

public final class NamedayCardBinding implements ViewBinding {

    /**
     * Typed as MementoCardView because bind casts the inflated root to it.
     */
    @NonNull private final MementoCardView rootView;

    @NonNull public final LinearLayout dates;

    @NonNull public final TextView nameCelebrating;

    private NamedayCardBinding(
            @NonNull MementoCardView rootView,
            @NonNull LinearLayout dates,
            @NonNull LinearLayout layout,
            @NonNull TextView nameCelebrating) {
        this.rootView = rootView;
        this.dates = dates;
        this.nameCelebrating = nameCelebrating;
    }

    @Override
    @NonNull
    public MementoCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static NamedayCardBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only lends layout params; parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.card_nameday_single, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NamedayCardBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to the error below.
        int id;
        // The labelled block gives all three checks one exit to the error code, with id still set
        // to the failing lookup.
        missingId: {
            id = R.id.dates;
            LinearLayout dates = ViewBindings.findChildViewById(rootView, id);
            if (dates == null) {
                break missingId;
            }

            id = R.id.layout;
            LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.name_celebrating;
            TextView nameCelebrating = ViewBindings.findChildViewById(rootView, id);
            if (nameCelebrating == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a MementoCardView.
            return new NamedayCardBinding((MementoCardView) rootView, dates, layout, nameCelebrating);
        }
        // Turns the failing numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

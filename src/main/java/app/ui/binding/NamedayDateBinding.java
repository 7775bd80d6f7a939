/*
 * Wraps a layout whose root is itself a TextView, so the root and textView fields are the same
 * object. inflate builds the view detached and adds it to parent only on request. bind then casts
 * that root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garsaza.specialdates.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class NamedayDateBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView textView;

    private NamedayDateBinding(TextView rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    public static NamedayDateBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // Throws ClassCastException if the given view is not a TextView.
        TextView textView = (TextView) rootView;
        return new NamedayDateBinding(textView, textView);
    }

    public static NamedayDateBinding inflate(LayoutInflater inflater) {
        // With no parent and no attaching, the view comes back detached.
        return inflate(inflater, null, false);
    }

    public static NamedayDateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean
            attachToParent) {
        View root = inflater.inflate(R.layout.nameday_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }
}

/*
 * Wraps the person items page, whose root view is a RecyclerView used both as the root and as
 * recyclerView. inflate builds it detached, attaches it to parent only when attachToParent is
 * true, then binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garsaza.specialdates.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class PageItemsBinding implements ViewBinding {
    private final RecyclerView rootView;
    public final RecyclerView recyclerView;

    private PageItemsBinding(RecyclerView rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public static PageItemsBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // Any root that is not a RecyclerView fails with ClassCastException.
        RecyclerView recyclerView = (RecyclerView) rootView;
        return new PageItemsBinding(recyclerView, recyclerView);
    }

    public static PageItemsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean
            attachToParent) {
        // With false here the inflater does not attach the view. parent still supplies layout
        // params, and addView below does the attaching.
        View root = inflater.inflate(R.layout.page_person_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public RecyclerView getRoot() {
        return rootView;
    }
}

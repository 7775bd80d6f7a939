/*
 * Binds the search screen: a search bar, a content frame, two recycler lists and an empty-state
 * text, under a ConstraintLayout root. inflate builds the layout and passes it to bind, which
 * looks up five ids in order and throws a NullPointerException naming the first one missing. Every
 * looked-up view is stored, so a successful bind leaves all public fields non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsaza.specialdates.R;
import com.garsaza.specialdates.search.SearchBar;

public final class SearchBinding implements ViewBinding {

    @NonNull private final ConstraintLayout rootView;

    @NonNull public final TextView emptyView;

    @NonNull public final FrameLayout searchContent;

    /**
     * Both lists share RecyclerView as their type and are told apart only by the id each came
     * from: search_nameday_suggestions here and search_results for the next field.
     */
    @NonNull public final RecyclerView namedaySuggestions;

    @NonNull public final RecyclerView results;

    /**
     * bind assigns the view under search_searchbar to this type, so a view of any other class
     * there fails with ClassCastException.
     */
    @NonNull public final SearchBar searchBar;

    /**
     * Private; bind calls it only after all five views are found.
     */
    private SearchBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView emptyView,
            @NonNull FrameLayout searchContent,
            @NonNull RecyclerView namedaySuggestions,
            @NonNull RecyclerView results,
            @NonNull SearchBar searchBar) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.searchContent = searchContent;
        this.namedaySuggestions = namedaySuggestions;
        this.results = results;
        this.searchBar = searchBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload: no parent, no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only lends layout params; with attachToParent true,
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to the error below.
        int id;
        // The labelled block gives the five checks one exit, reached with id still set to the
        // lookup that failed.
        missingId: {
            id = R.id.empty_view;
            TextView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.search_content;
            FrameLayout searchContent = ViewBindings.findChildViewById(rootView, id);
            if (searchContent == null) {
                break missingId;
            }

            id = R.id.search_nameday_suggestions;
            RecyclerView namedaySuggestions = ViewBindings.findChildViewById(rootView, id);
            if (namedaySuggestions == null) {
                break missingId;
            }

            id = R.id.search_results;
            RecyclerView results = ViewBindings.findChildViewById(rootView, id);
            if (results == null) {
                break missingId;
            }

            id = R.id.search_searchbar;
            SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new SearchBinding((ConstraintLayout) rootView, emptyView, searchContent,
                    namedaySuggestions, results, searchBar);
        }
        // If, for example, search_results is missing, id holds that id here and the message
        // carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the upcoming events list fragment: a FrameLayout root holding a recycler list, an
 * empty-state text and a progress bar. inflate builds the layout and passes it to bind, which
 * casts the root, looks up three children in order, and throws a NullPointerException naming the
 * first missing id. The root is stored twice, privately for getRoot and publicly as listRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsaza.specialdates.R;

public final class UpcomingEventsBinding implements ViewBinding {

    /**
     * Same object as listRoot.
     */
    @NonNull private final FrameLayout rootView;

    /**
     * Not found by id: bind sets it to the root view itself.
     */
    @NonNull public final FrameLayout listRoot;

    @NonNull public final TextView emptyView;

    @NonNull public final RecyclerView list;

    @NonNull public final ProgressBar progress;

    /**
     * Private; bind passes the root twice, as rootView and as listRoot.
     */
    private UpcomingEventsBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout listRoot,
            @NonNull TextView emptyView,
            @NonNull RecyclerView list,
            @NonNull ProgressBar progress) {
        this.rootView = rootView;
        this.listRoot = listRoot;
        this.emptyView = emptyView;
        this.list = list;
        this.progress = progress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpcomingEventsBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpcomingEventsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout params; parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_upcoming_events, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpcomingEventsBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId: {
            // The root serves as listRoot, so this cast runs before any lookup: a root of the
            // wrong type fails with ClassCastException even when every child is present.
            FrameLayout listRoot = (FrameLayout) rootView;

            id = R.id.upcoming_events_emptyview;
            TextView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.upcoming_events_list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.upcoming_events_progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            // This second cast is on the same view as listRoot and cannot fail once the first has
            // passed.
            return new UpcomingEventsBinding(
                    (FrameLayout) rootView, listRoot, emptyView, list, progress);
        }
        // Reached only via break; id holds the first of the three lookups that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

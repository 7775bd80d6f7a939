/*
 * Gives typed access to the home screen's views under a RelativeLayout root. The inflate overloads
 * build the layout and pass its root to bind. bind resolves six ids in a fixed order and stops at
 * the first absent one with a NullPointerException naming that id. Construction is private and
 * reached only after every lookup succeeds, so all fields of an instance are non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garsaza.specialdates.R;
import com.garsaza.specialdates.upcoming.view.ExposedSearchToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class HomeBinding implements ViewBinding {

    /**
     * Kept private and returned through getRoot, typed as RelativeLayout because bind casts the
     * root to that class.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FloatingActionButton addEventButton;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TabLayout tabs;

    /**
     * bind assigns the view found under home_toolbar to this type, so a view of any other class
     * there ends in ClassCastException.
     */
    @NonNull
    public final ExposedSearchToolbar toolbar;

    @NonNull
    public final FrameLayout toolbarHolder;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Private: bind is the only caller and passes only views it has already found.
     */
    private HomeBinding(
        @NonNull
        RelativeLayout rootView,
        @NonNull
        FloatingActionButton addEventButton,
        @NonNull
        LinearLayout contentLayout,
        @NonNull
        TabLayout tabs,
        @NonNull
        ExposedSearchToolbar toolbar,
        @NonNull
        FrameLayout toolbarHolder,
        @NonNull
        ViewPager viewPager
    ) {
        this.rootView = rootView;
        this.addEventButton = addEventButton;
        this.contentLayout = contentLayout;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.toolbarHolder = toolbarHolder;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload: no parent, no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                      boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout params; with attachToParent
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to the error below.
        int id;
        // The labelled block lets every failed lookup jump straight to the error code below, with
        // id left at the value that failed.
        missingId:
        {
            id = R.id.home_add_event;
            FloatingActionButton addEventButton = ViewBindings.findChildViewById(rootView, id);
            if (addEventButton == null) {
                break missingId;
            }

            id = R.id.home_content;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.home_tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.home_toolbar;
            ExposedSearchToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.home_toolbar_holder;
            FrameLayout toolbarHolder = ViewBindings.findChildViewById(rootView, id);
            if (toolbarHolder == null) {
                break missingId;
            }

            id = R.id.home_viewpager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new HomeBinding((RelativeLayout) rootView, addEventButton, contentLayout, tabs,
                toolbar, toolbarHolder, viewPager);
        }
        // Reached only through a break, and id is the first lookup that returned null: if
        // home_tabs is absent, the message names home_tabs even when later ids are missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

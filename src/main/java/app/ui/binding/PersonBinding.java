/*
 * Binds the person details screen, whose root is a MotionLayout holding an avatar, name,
 * age-and-sign text, tabs, a toolbar and a pager. inflate builds the layout, and bind resolves
 * nine child ids in order, throwing a NullPointerException that names the first id it cannot find.
 * The root is cast to MotionLayout and stored twice, as the private root and as the public
 * motionLayout field, so both refer to the same view object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garsaza.specialdates.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public final class PersonBinding implements ViewBinding {

    /**
     * Same object as motionLayout; getRoot returns this one.
     */
    @NonNull private final MotionLayout rootView;

    @NonNull public final TextView ageAndSign;

    /**
     * Typed as plain View, so any view class under person_anchor is accepted.
     */
    @NonNull public final View anchor;

    @NonNull public final ImageView avatar;

    @NonNull public final ImageView contentScrim;

    @NonNull public final TextView name;

    /**
     * Not looked up by id: bind fills it with the root itself, cast to MotionLayout.
     */
    @NonNull public final MotionLayout motionLayout;

    @NonNull public final TabLayout tabs;

    @NonNull public final MaterialToolbar toolbar;

    @NonNull public final ViewPager viewPager;

    /**
     * Private; bind passes the root twice, as rootView and as motionLayout.
     */
    private PersonBinding(
            @NonNull MotionLayout rootView,
            @NonNull TextView ageAndSign,
            @NonNull View anchor,
            @NonNull ImageView avatar,
            @NonNull ImageView contentScrim,
            @NonNull LinearLayout personInfo,
            @NonNull TextView name,
            @NonNull MotionLayout motionLayout,
            @NonNull TabLayout tabs,
            @NonNull MaterialToolbar toolbar,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.ageAndSign = ageAndSign;
        this.anchor = anchor;
        this.avatar = avatar;
        this.contentScrim = contentScrim;
        this.name = name;
        this.motionLayout = motionLayout;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public MotionLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PersonBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PersonBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only lends layout params; with attachToParent true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.activity_person, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PersonBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to the error below.
        int id;
        // The labelled block lets each failed lookup skip the return and reach the error code with
        // id still set to the failing lookup.
        missingId:
        {
            id = R.id.person_age_and_sign;
            TextView ageAndSign = ViewBindings.findChildViewById(rootView, id);
            if (ageAndSign == null) {
                break missingId;
            }

            id = R.id.person_anchor;
            View anchor = ViewBindings.findChildViewById(rootView, id);
            if (anchor == null) {
                break missingId;
            }

            id = R.id.person_avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.person_content_scrim;
            ImageView contentScrim = ViewBindings.findChildViewById(rootView, id);
            if (contentScrim == null) {
                break missingId;
            }

            id = R.id.person_info;
            LinearLayout personInfo = ViewBindings.findChildViewById(rootView, id);
            if (personInfo == null) {
                break missingId;
            }

            id = R.id.person_name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // The root doubles as the motionLayout field, and this cast runs before the remaining
            // lookups, so a root of the wrong type fails with ClassCastException before tabs,
            // toolbar or pager are checked.
            MotionLayout motionLayout = (MotionLayout) rootView;

            id = R.id.person_tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.person_toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.person_viewpager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // This second cast is on the same view as the one above and cannot fail once that one
            // passed.
            return new PersonBinding((MotionLayout) rootView, ageAndSign,
                    anchor, avatar, contentScrim, personInfo, name, motionLayout,
                    tabs, toolbar, viewPager);
        }
        // Only reached via break; id holds the first lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

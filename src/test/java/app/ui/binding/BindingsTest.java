/*
 * Inflates each screen and item view binding on a context wrapped in the app theme, and checks
 * that the bound fields are present and sit where the layouts place them. It also checks that
 * binding a view lacking the expected ids fails with a message naming the missing id. Some
 * bindings are inflated with a parent and attach flag, others with the inflater alone.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.garsaza.specialdates.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    private final ContextThemeWrapper context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_SpecialDates);
    private final LayoutInflater inflater = LayoutInflater.from(context);

    @Test
    public void everyScreenInflatesItsLayoutAndBindsItsViews() {
        // bind() casts each view to its field's type, so a returned binding has views of the right types.
        HomeBinding home = HomeBinding.inflate(inflater);
        assertNotNull(home.addEventButton);
        // The toolbar is a direct child of its holder view.
        assertSame(home.toolbar.getParent(), home.toolbarHolder);
        assertNotNull(home.tabs);
        assertNotNull(home.viewPager);
        assertNotNull(home.contentLayout);

        PersonBinding person = PersonBinding.inflate(inflater);
        // Here the root is itself a bound view, so the same object is reachable through both
        // fields.
        assertSame(person.getRoot(), person.motionLayout);
        assertNotNull(person.toolbar);
        assertNotNull(person.tabs);

        assertNotNull(SearchBinding.inflate(inflater).searchBar);
        assertNotNull(DailyReminderBinding.inflate(inflater).toolbar);
        assertNotNull(PermissionRequestBinding.inflate(inflater).getRoot());
        assertNotNull(PickImageBinding.inflate(inflater).takePhoto);
        UpcomingEventsBinding upcoming = UpcomingEventsBinding.inflate(inflater);
        assertSame(upcoming.getRoot(), upcoming.listRoot);
        // Item layouts are inflated with a null parent and attachToParent false.
        assertNotNull(NamedayCardBinding.inflate(inflater, null, false).nameCelebrating);
        NamedayDateBinding date = NamedayDateBinding.inflate(inflater);
        assertSame(date.getRoot(), date.textView);
        PageItemsBinding page = PageItemsBinding.inflate(inflater, null, false);
        assertSame(page.getRoot(), page.recyclerView);
        assertNotNull(RowPersonEventBinding.inflate(inflater, null, false).eventTitle);
        assertNotNull(SearchResultBinding.inflate(inflater, null, false).avatar);

        BirthdayPickerBinding birthday = BirthdayPickerBinding.inflate(inflater);
        // The picker views live inside the view included in the birthday layout, so bind on that
        // view finds them, and the day picker's parent is that view.
        DatePickerViewBinding picker = DatePickerViewBinding.bind(birthday.birthdayPicker);
        assertSame(birthday.birthdayPicker, picker.dayPicker.getParent());
        assertNotNull(picker.includeYearCheckbox);

        // Inflating into a parent returns the parent itself as root, with the layout's four views
        // added directly as its children.
        LinearLayout parent = new LinearLayout(context);
        assertSame(parent, DatePickerViewBinding.inflate(inflater, parent).getRoot());
        assertEquals(4, parent.getChildCount());
    }

    @Test
    public void bindNamesTheFirstMissingView() {
        try {
            // An empty RelativeLayout holds none of the ids; the exception message ends with the
            // name of the first id looked up, home_add_event.
            HomeBinding.bind(new RelativeLayout(context));
            fail();
        } catch (NullPointerException e) {
            assertTrue(e.getMessage(), e.getMessage().endsWith("id/home_add_event"));
        }
    }
}

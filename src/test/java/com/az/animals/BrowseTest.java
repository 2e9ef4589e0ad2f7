/*
 * Robolectric tests of the browsing screens against the stub server data. They cover the A to Z
 * tabs under both letter searches, the group, location and endangered lists reached through
 * GroupActivity, and the pets entry. Each test calls startHome first, so the launcher's download
 * has finished before any list is read.
 */
package com.az.animals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Inherits the per-test server and the state reset from AppTest.
 */
public class BrowseTest extends AppTest {

    @Test
    public void theLetterTabsListByCategoryAndByScientificName() throws Exception {
        startHome();
        Intent intent = new Intent().putExtra("position", 0);
        ActivityOne byName = Robolectric.buildActivity(ActivityOne.class, intent).setup().get();
        // There are 26 tabs whatever the search type.
        assertEquals(26, ((ViewPager) byName.findViewById(R.id.vpLetters)).getAdapter().getCount());
        assertEquals(Arrays.asList("Aardvark", "Axolotl"), names(letterList(byName, 0)));
        assertEquals(Arrays.asList("Tiger"), names(letterList(byName, 19)));
        // Index 25 is the Z tab, whose list is expected to be built but empty.
        assertEquals(Collections.emptyList(), names(letterList(byName, 25)));

        // Position 1 switches every tab to matching the first letter of ScientifcName. Index 15 is
        // the P tab, where the tiger is expected.
        intent.putExtra("position", 1);
        ActivityOne byScience = Robolectric.buildActivity(ActivityOne.class, intent).setup().get();
        assertEquals(Arrays.asList("Axolotl", "Emperor Penguin"), names(letterList(byScience, 0)));
        assertEquals(Arrays.asList("Tiger"), names(letterList(byScience, 15)));
    }

    /** Opens GroupActivity with the option, taps the row and lists the ItemActivity it starts. */
    private List<String> group(int option, int row, String[] names, boolean described) {
        // The option extra picks which list GroupActivity shows. The caller passes the string
        // array its rows should match.
        GroupActivity groups = Robolectric.buildActivity(GroupActivity.class, new Intent().putExtra("option", option)).setup().get();
        RecyclerView list = (RecyclerView) groups.findViewById(R.id.rvDataItems);
        assertEquals(names.length, list.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition needs a laid-out list, which setup() has produced by
        // this point.
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(names[0], ((TextView) first.findViewById(R.id.tvName)).getText().toString());
        // Only the list for option 0 is expected to show descriptions, checked on the first row.
        assertEquals(described ? View.VISIBLE : View.GONE, first.findViewById(R.id.tvDescription).getVisibility());

        tapRow(list, row);
        Intent next = shadowOf(groups).getNextStartedActivity();
        // The started intent must carry the tapped row's name as headerName.
        assertEquals(names[row], next.getStringExtra("headerName"));
        // ItemActivity is built from that same intent, so the names returned are the animals the
        // tap actually selected.
        ItemActivity items = Robolectric.buildActivity(ItemActivity.class, next).setup().get();
        return names((RecyclerView) items.findViewById(R.id.rvDataItems));
    }

    @Test
    public void groupsLocationsAndEndangeredListTheirAnimals() throws Exception {
        HomeActivity home = startHome();
        String[] groupNames = home.getResources().getStringArray(R.array.group_name);
        // Option 0 is the groups, shown with descriptions; row 10 is expected to list only the
        // tiger.
        assertEquals(Arrays.asList("Tiger"), group(0, 10, groupNames, true));
        assertEquals(Arrays.asList("Bald Eagle", "Polar Bear"), group(1, 5, home.getResources().getStringArray(R.array.Location), false));
        assertEquals(Arrays.asList("Aardvark", "Bald Eagle", "Budgerigar", "Goldfish"),
                group(2, 6, home.getResources().getStringArray(R.array.Endangered), false));
    }

    @Test
    public void thePetsEntryListsJustThePets() throws Exception {
        startHome();
        // Built with a bare intent, because the pets search comes from ActivityTwo itself.
        ActivityTwo pets = Robolectric.buildActivity(ActivityTwo.class).setup().get();
        assertEquals(Arrays.asList("Axolotl", "Budgerigar", "Goldfish"), names((RecyclerView) pets.findViewById(R.id.rvDataItems)));
    }
}

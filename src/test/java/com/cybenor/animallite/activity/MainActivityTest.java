/*
 * Starts the catalog activity fresh before each test and checks it through its list adapter, its
 * options menu and the dialogs Robolectric records. Rows are built by calling getView with no
 * recycled view, and icons are compared by one pixel against the decoded resource. The tap on
 * position 5 stands for a locked animal: it must raise a note dialog and start no activity, and
 * the note's negative button must start a market view intent.
 */
package com.cybenor.animallite.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cybenor.animallite.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;
    private ListView list;

    @Before
    public void launch() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = main.getListView();
    }

    @Test
    public void listShowsEachAnimalWithIconNameAndSteps() {
        assertEquals(36, list.getAdapter().getCount());
        // A null divider means rows are drawn with no separator line between them.
        assertNull(list.getDivider());
        assertRow(0, R.drawable.muji, "Hen", "5 steps");
        assertRow(2, R.drawable.xiaoya, "Ducky", "6 steps");
        // Every row, locked ones included, must get an icon.
        for (int i = 0; i < 36; i++) {
            assertNotNull(((ImageView) row(i).findViewById(R.id.animal_image)).getDrawable());
        }
    }

    @Test
    public void aboutShowsAppNameAndVersion() {
        main.openOptionsMenu();
        final Menu menu = shadowOf(main).getOptionsMenu();
        assertEquals("About", menu.findItem(1).getTitle());
        menu.performIdentifierAction(1, 0);
        final ShadowAlertDialog about = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("About", about.getTitle());
        // Only the start of the message is fixed: app name, a space, v1.0 and a newline.
        assertTrue(about.getMessage().toString().startsWith(main.getString(R.string.app_name) + " v1.0\n"));
    }

    @Test
    public void lockedAnimalShowsUpgradeNoteInsteadOfSteps() {
        final AlertDialog note = tapLocked();
        assertEquals("Note", shadowOf(note).getTitle());
        assertEquals(main.getString(R.string.upgrade), shadowOf(note).getMessage());
        assertEquals("Close", note.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        assertEquals("Other Apps", note.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
        // A null result means the locked tap started no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void otherAppsOpensTheStore() {
        tapLocked().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling lets work posted by the button click run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        final Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market", intent.getData().getScheme());
    }

    private AlertDialog tapLocked() {
        // Position 5 is a locked row, so the latest alert dialog is the note that tap raised.
        list.performItemClick(null, 5, 5);
        final AlertDialog note = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(note.isShowing());
        return note;
    }

    private View row(int position) {
        // With no view to reuse, the adapter builds a new row on each call.
        return list.getAdapter().getView(position, null, list);
    }

    private void assertRow(int position, int iconRes, String name, String steps) {
        final View row = row(position);
        final ImageView icon = row.findViewById(R.id.animal_image);
        // Pixel (24, 24) of the shown icon must equal the same pixel of the decoded resource.
        assertEquals(BitmapFactory.decodeResource(main.getResources(), iconRes).getPixel(24, 24),
                ((BitmapDrawable) icon.getDrawable()).getBitmap().getPixel(24, 24));
        assertEquals(name, ((TextView) row.findViewById(R.id.name_text)).getText());
        assertEquals(steps, ((TextView) row.findViewById(R.id.steps_text)).getText());
    }
}

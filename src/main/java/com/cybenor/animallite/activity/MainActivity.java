/*
 * Lists every catalog animal and opens the drawing screen for a tapped one that has frames.
 * onCreate colours the window's title area and sets an AnimalListAdapter over AnimalCatalog's
 * list, so list positions equal catalog indexes. A tap stores its position in selectedIndex and
 * also sends it in the intent. An animal with no frames gets an upgrade dialog instead. The
 * options menu has one About item, whose dialog shows the app name and installed version.
 */
package com.cybenor.animallite.activity;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.cybenor.animallite.R;
import com.cybenor.animallite.data.AnimalCatalog;
import com.cybenor.animallite.model.Animal;

/**
 * Catalog list screen. The tapped position is kept in a static field, which DrawingStepActivity
 * and BinderPageSource read to find the animal. It also goes in the intent's "selectedIndex"
 * extra, from which DrawingStepActivity sets the field again.
 */
public class MainActivity extends ListActivity {
    /**
     * Static and in memory only. It starts at 0 and resets whenever the process restarts, so a
     * restored DrawingStepActivity sets it again from its intent.
     */
    static int selectedIndex = 0;

    public static int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // Relies on the window keeping its default title bar; the title's parent view is the one
        // that gets the background colour.
        View titleView = getWindow().findViewById(android.R.id.title);
        View parent = (View) titleView.getParent();
        parent.setBackgroundColor(0xff456898);
        getListView().setDivider(null);
        setListAdapter(new AnimalListAdapter(this, this, AnimalCatalog.getAnimals()));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        menu.add(Menu.NONE, 1, 1, "About").setIcon(R.drawable.about);
        return true;
    }

    @Override protected void onDestroy() {
        Log.i("main_activity", "destroy");
        super.onDestroy();
    }

    @Override protected void onListItemClick(ListView listView, View view, int position, long id) {
        // Stored before the frames check, so tapping an entry without frames still changes the
        // selection.
        selectedIndex = position;
        final Animal animal = (Animal) AnimalCatalog.getAnimals().get(position);
        if (animal != null) {
            // Only the first five catalog entries have frames, so positions 0 to 4 open the
            // drawing screen and every later position shows the dialog.
            if (animal.getFrames().length > 0) {
                final Intent intent = new Intent(this, DrawingStepActivity.class);
                intent.putExtra("selectedIndex", position);
                startActivity(intent);
            } else {
                // The message comes from the upgrade string resource; Close only dismisses the
                // dialog.
                new AlertDialog.Builder(this).setTitle("Note").setMessage(R.string.upgrade).setPositiveButton("Close", null).setNegativeButton("Other Apps", new OtherAppsListener(this)).create().show();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case 1:          // Show about
                String appName = "How to Draw Animals for Kids";
                String version = "";
                try {
                    // If the package lookup throws, the name lookup below is skipped too. Both
                    // keep their defaults, so the first line reads "How to Draw Animals for Kids
                    // v" with no version after it.
                    version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                    Log.i("Draw Animal for Kids", version);
                    final Resources resources = getApplicationContext().getResources();
                    // The name is found by resource name at runtime in the application's own
                    // package, not through the R class.
                    final int resId = resources.getIdentifier("app_name", "string", getApplicationContext().getPackageName());
                    appName = resources.getText(resId).toString();
                } catch (PackageManager.NameNotFoundException e) {
                    Log.i("Draw Animal for Kids", e.getMessage());
                }
                String aboutMessage = appName + " v" + version + "\n\nHave fun drawing animals in easy steps for kids. \n\nWe are open to any ideas to improve the application. \n\nAny suggestions or report application issues, please contact contact@apps.example";
                new AlertDialog.Builder(this).setTitle("About").setMessage(aboutMessage).setPositiveButton("Ok", null).create().show();
                break;
        }
        // Returns true for every item, handled or not.
        return true;
    }

    @Override
    public void onPause() {
        Log.i("main_activity", "pause");
        super.onPause();
    }

    @Override
    public void onResume() {
          Log.i("main_activity", "resume");
        super.onResume();
    }
}

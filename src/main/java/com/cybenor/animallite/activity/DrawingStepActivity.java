/*
 * Shows one animal's drawing steps in a page-turning PageView. onCreate sets MainActivity's
 * selected index again from the intent and fills the header from the catalog. It then wires the
 * view to a BinderPageSource for page bitmaps and a BinderFlipHandler for turns, and reopens the
 * page kept across a configuration change. Whether the binder image is drawn is a boolean in the
 * "background" preferences; the options menu writes it and BinderPageSource reads it on every
 * render.
 */
package com.cybenor.animallite.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.ads.AdView;
import com.cybenor.animallite.R;
import com.cybenor.animallite.data.AnimalCatalog;
import com.cybenor.animallite.model.Animal;
import com.cybenor.animallite.page.PageView;

public class DrawingStepActivity extends Activity {
    private MenuItem showItem;
    private MenuItem hideItem;
    private static TextView titleText;
    Bitmap binderBitmap;
    PageView pageView;
    private AdView adView;

    private void saveBackgroundVisible(boolean visible) {
        // commit writes synchronously, so the next isBackgroundVisible call already sees the new
        // value.
        SharedPreferences.Editor editor = getSharedPreferences("background", MODE_PRIVATE).edit();
        editor.putBoolean("visible", visible);
        editor.commit();
    }

    public final boolean isBackgroundVisible() {
        // Defaults to true, so the binder is drawn until the user hides it.
        return getSharedPreferences("background", MODE_PRIVATE).getBoolean("visible", true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.animal_steps);
        // The selected animal is looked up through MainActivity's static index. The intent keeps
        // the tapped position through a process restart, so the index is set again from it.
        MainActivity.selectedIndex = getIntent().getIntExtra("selectedIndex", MainActivity.getSelectedIndex());
        final int iconRes = ((Animal) AnimalCatalog.getAnimals().get(MainActivity.getSelectedIndex())).getIconRes();
        final ImageView animalImage = findViewById(R.id.iconimage);
        animalImage.setImageResource(iconRes);
        titleText = findViewById(R.id.titletext);
        // Example: for the first catalog entry this reads "Hen ( 5 Steps )". The number is the
        // stored step count, not the page count, which is one higher for that entry.
        final String title = ((Animal) AnimalCatalog.getAnimals().get(MainActivity.getSelectedIndex())).getName() + " ( " + ((Animal) AnimalCatalog.getAnimals().get(MainActivity.getSelectedIndex())).getStepCount() + " Steps )";
        titleText.setText(title);
        int index = 0;
        // Non-null only when the activity is recreated after a configuration change; it then holds
        // the Integer returned by onRetainNonConfigurationInstance. A fresh start opens page 0.
        if (getLastNonConfigurationInstance() != null) {
            index = ((Integer) getLastNonConfigurationInstance()).intValue();
        }
        pageView = findViewById(R.id.curl);
        // Built only after the selected index is set above, because BinderPageSource picks its
        // frames from that index in its constructor.
        pageView.setPageSource(new BinderPageSource(this));
        pageView.setPageFlipListener(new BinderFlipHandler(this));
        pageView.setCurrentIndex(index);
        pageView.setBackgroundColor(0xffc8c891);
        binderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.binder);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Ids 1 and 2 are the ones onOptionsItemSelected and onPrepareOptionsMenu match on; only
        // one of the pair is visible at a time.
        menu.add(Menu.NONE, 1, 1, "Show binder/line").setIcon(R.drawable.show_background);
        menu.add(Menu.NONE, 2, 1, "Hide binder/line").setIcon(R.drawable.hide_backgreound);
        return true;
    }

    @Override protected void onDestroy() {
        Log.i("step_activity", "destroy");
        // Drops the references to the view and bitmap; titleText is static, so without this it
        // would keep pointing at the destroyed activity's view.
        pageView = null;
        binderBitmap = null;
        titleText = null;
        adView = null;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case 1:          // Show binder/line
                saveBackgroundVisible(true);
                break;
            case 2:          // Hide binder/line
                saveBackgroundVisible(false);
                break;
        }
        // Returns true for every item, including ids it does not handle.
        return true;
    }

    @Override
    public void onPause() {
        Log.i("step_activity", "pause");
        super.onPause();
        // The page view is paused after the activity itself; onResume forwards in the same order.
        pageView.onPause();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs each time the menu is about to show, so the visible item always follows the saved
        // preference: while the binder is shown, only the hide item appears.
        hideItem = menu.findItem(2);
        showItem = menu.findItem(1);
        if (isBackgroundVisible()) {
            hideItem.setVisible(true);
            showItem.setVisible(false);
        } else {
            showItem.setVisible(true);
            hideItem.setVisible(false);
        }
        return true;
    }

    @Override
    public void onResume() {
        Log.i("step_activity", "resume");
        super.onResume();
        pageView.onResume();
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        // The current page index is autoboxed to Integer and comes back through
        // getLastNonConfigurationInstance in the recreated activity.
        return pageView.getCurrentIndex();
    }
}

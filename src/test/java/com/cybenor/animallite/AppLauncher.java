package com.cybenor.animallite;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cybenor.animallite.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host, Robolectric, and prints what the catalog screen shows. Not a test
 * of any rule: the plain test run skips it; run it with mvn -q test -Dtest=AppLauncher.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void launch() {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println(main.getTitle());
        final ListView list = main.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            final View row = list.getAdapter().getView(i, null, list);
            System.out.println(((TextView) row.findViewById(R.id.name_text)).getText() + ", "
                    + ((TextView) row.findViewById(R.id.steps_text)).getText());
        }
    }
}

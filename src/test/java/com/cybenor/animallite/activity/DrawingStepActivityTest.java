/*
 * Drives the drawing-step screen in Robolectric the way a user reaches it: open builds the catalog
 * activity, taps a list row and starts the step screen from the intent that tap recorded, keeping
 * its controller so tests can later pause, recreate or save it. Swipes go to the page view as a
 * down and up touch pair. What the screen shows is checked by drawing the page view into a bitmap
 * and comparing single pixels with the middle pixel of the expected drawable. Every helper except
 * open reads the screen through controller, so open must run first in each test.
 */
package com.cybenor.animallite.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybenor.animallite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DrawingStepActivityTest {
    private ActivityController<DrawingStepActivity> controller;

    /** Taps the row on the catalog list and starts the screen that the tap asks for. */
    private DrawingStepActivity open(int row) {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getListView().performItemClick(null, row, row);
        // getNextStartedActivity returns the intent the tap started, so the step screen gets the
        // same extras a real launch would; setup takes it through create, start and resume to
        // visible.
        controller = Robolectric.buildActivity(DrawingStepActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        return controller.get();
    }

    private DrawingStepActivity screen() {
        return controller.get();
    }

    /**
     * Both events share a down time and y = 100 and differ only in x, so PageView measures the
     * swipe as toX minus fromX.
     */
    private void swipe(float fromX, float toX) {
        final long now = SystemClock.uptimeMillis();
        screen().pageView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        screen().pageView.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    private void swipeForward() {
        // dx = 20 - 300 = -280, far past the touch slop and negative, so PageView turns to the
        // next page.
        swipe(300, 20);
    }

    private void swipeBack() {
        // dx = +280 turns to the previous page.
        swipe(20, 300);
    }

    /** The colour the page view shows at (x, y), or at its middle where x is -1. */
    private int shown(int x, int y) {
        // View.draw paints the background as well as onDraw, so pixels outside the page bitmaps
        // show whatever lies behind them.
        final Bitmap shot = Bitmap.createBitmap(screen().pageView.getWidth(), screen().pageView.getHeight(), Bitmap.Config.ARGB_8888);
        screen().pageView.draw(new Canvas(shot));
        return x < 0 ? shot.getPixel(shot.getWidth() / 2, shot.getHeight() / 2) : shot.getPixel(x, y);
    }

    private int colourOf(int drawableRes) {
        final Bitmap art = BitmapFactory.decodeResource(screen().getResources(), drawableRes);
        return art.getPixel(art.getWidth() / 2, art.getHeight() / 2);
    }

    private Menu openMenu() {
        // Closing first lets a later call in the same test open the menu again rather than find it
        // already open.
        screen().closeOptionsMenu();
        screen().openOptionsMenu();
        return shadowOf(screen()).getOptionsMenu();
    }

    @Test
    public void tapOnAnimalShowsIconTitleAndFinishedDrawing() {
        open(0);
        assertEquals("Hen ( 5 Steps )", ((TextView) screen().findViewById(R.id.titletext)).getText());
        final ImageView icon = screen().findViewById(R.id.iconimage);
        assertEquals(colourOf(R.drawable.muji), ((BitmapDrawable) icon.getDrawable()).getBitmap().getPixel(24, 24));
        // The book opens at index 0 on the finished drawing, not on step 1.
        assertEquals(colourOf(R.drawable.muji_5), shown(-1, -1));

        open(2);
        assertEquals("Ducky ( 6 Steps )", ((TextView) screen().findViewById(R.id.titletext)).getText());
        // A book of N steps has N + 1 pages, the finished drawing and then one per step, so
        // Ducky's last index is 6 and PageView.turn refuses the two extra swipes.
        for (int i = 0; i < 8; i++) {
            swipeForward();
        }
        assertEquals(6, screen().pageView.getCurrentIndex());
    }

    @Test
    public void swipesTurnPagesWithinTheBook() {
        open(0);
        swipeForward();
        assertEquals(colourOf(R.drawable.muji_1), shown(-1, -1));
        swipeBack();
        assertEquals(colourOf(R.drawable.muji_5), shown(-1, -1));
        // This would be index -1, which turn refuses.
        swipeBack();
        assertEquals(0, screen().pageView.getCurrentIndex());
        // A 2-pixel move stays within the scaled touch slop, so no page turns.
        swipe(100, 98);
        assertEquals(0, screen().pageView.getCurrentIndex());
        // Seven swipes from index 0 stop at 5, the last of Hen's six pages, which is step 5 and
        // shows muji_5 again.
        for (int i = 0; i < 7; i++) {
            swipeForward();
        }
        assertEquals(5, screen().pageView.getCurrentIndex());
        assertEquals(colourOf(R.drawable.muji_5), shown(-1, -1));
    }

    @Test
    public void menuHidesAndShowsTheBinder() {
        open(0);
        final int binder = colourOf(R.drawable.binder);
        // Pixel (2, 2) sits in the corner, outside the drawing, where the binder shows.
        assertEquals(binder, shown(2, 2));
        Menu menu = openMenu();
        assertTrue(menu.findItem(2).isVisible());
        assertFalse(menu.findItem(1).isVisible());

        // Item 2 hides the binder; the corner is checked after a page turn, once a new page has
        // been drawn.
        menu.performIdentifierAction(2, 0);
        assertFalse(screen().isBackgroundVisible());
        swipeForward();
        assertEquals(Color.WHITE, shown(2, 2));
        assertEquals(colourOf(R.drawable.muji_1), shown(-1, -1));
        menu = openMenu();
        assertTrue(menu.findItem(1).isVisible());
        assertFalse(menu.findItem(2).isVisible());

        menu.performIdentifierAction(1, 0);
        swipeBack();
        assertEquals(binder, shown(2, 2));
    }

    @Test
    public void rotationShowsTheSamePageFittedToTheNewShape() {
        open(0);
        swipeForward();
        swipeForward();
        // The landscape qualifier plus recreate rebuilds the activity in the new shape, and idling
        // the main looper lets pending work run before the view's size is read.
        RuntimeEnvironment.setQualifiers("+land");
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen().pageView.getWidth() > screen().pageView.getHeight());
        assertEquals(colourOf(R.drawable.muji_2), shown(-1, -1));
        // On a wide page the drawing fits the height, leaving the binder showing beside it.
        assertEquals(colourOf(R.drawable.binder), shown(20, screen().pageView.getHeight() / 2));
    }

    @Test
    public void screenRestoredInANewProcessShowsTheChosenAnimal() {
        open(2);
        final Bundle saved = new Bundle();
        // The bundle filled here is what a restarted process would hand the new screen.
        controller.saveInstanceState(saved).pause().stop();
        // A new process starts the static index at 0 again.
        MainActivity.selectedIndex = 0;
        // Same intent plus the saved bundle; with selectedIndex reset, the chosen animal can only
        // come from these two.
        controller = Robolectric.buildActivity(DrawingStepActivity.class, screen().getIntent()).setup(saved);
        assertEquals("Ducky ( 6 Steps )", ((TextView) screen().findViewById(R.id.titletext)).getText());
        assertEquals(colourOf(R.drawable.xiaoya_6), shown(-1, -1));
    }

    @Test
    public void pageShowsAgainAfterPauseAndResume() {
        open(0);
        controller.pause();
        // While paused, PageView holds no page bitmaps, so the middle pixel is what lies behind
        // the page, a fixed colour.
        assertEquals(0xffc8c891, shown(-1, -1));
        controller.resume();
        assertEquals(colourOf(R.drawable.muji_5), shown(-1, -1));
    }
}

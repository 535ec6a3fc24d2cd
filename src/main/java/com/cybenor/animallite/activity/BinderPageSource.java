/*
 * Renders each drawing page as a bitmap, one page per frame of the selected animal. Each page is a
 * white canvas, then the binder image drawn unscaled at the top-left if it is enabled, then the
 * frame fitted inside 7-pixel margins.
 */
package com.cybenor.animallite.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.cybenor.animallite.data.AnimalCatalog;
import com.cybenor.animallite.model.Animal;
import com.cybenor.animallite.page.PageSource;

final class BinderPageSource implements PageSource {
	private int[] frames;
    final DrawingStepActivity activity;

    BinderPageSource(DrawingStepActivity activity) {
        this.activity = activity;
		// Read once here, so MainActivity.selectedIndex must already be set; DrawingStepActivity
		// sets it from the intent before building this.
		frames = ((Animal) AnimalCatalog.getAnimals().get(MainActivity.getSelectedIndex())).getFrames();
    }

	@Override
	public final int getPageCount() {
		return frames.length;
	}

	@Override
	public final Bitmap renderPage(int width, int height, int index) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.WHITE);
		Canvas canvas = new Canvas(bitmap);
		Drawable drawable = activity.getResources().getDrawable(frames[index]);
		Rect rect = new Rect(7, 7, width - 7, height - 7);
		// Fit the drawing inside the page margins, keeping its aspect ratio
		int fitWidth = rect.width() - 6;
		// Example: a 480x800 page gives a 466x786 rect and fitWidth 460. A 300x400 drawable gives
		// nh 613, which fits under 780, so nw stays 460.
		int nh = (drawable.getIntrinsicHeight() * fitWidth) / drawable.getIntrinsicWidth();
		int nw;
		if (nh > (rect.height() - 6)) {
			nh = rect.height() - 6;
			nw = (drawable.getIntrinsicWidth() * nh) / drawable.getIntrinsicHeight();
		} else {
			nw = fitWidth;
		}
		rect.left += (rect.width() - nw) / 2 - 3;
		rect.right = nw + rect.left + 3 + 3;
		// The 0.8 factor lifts the drawing above centre. In the example, (786-613)/2-3 = 83, times
		// 0.8 is 66.4, so top becomes 73 and the drawable ends up at 10,76 to 470,689.
		rect.top = (int) (rect.top + (((rect.height() - nh) / 2) - 3) * 0.8);
		rect.bottom = nh + rect.top + 3 + 3;
        final Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setColor(Color.BLACK);
		rect.left += 3;
		rect.right -= 3;
		rect.top += 3;
		rect.bottom -= 3;
		// The preference is read on every render, so a menu change shows on pages rendered later.
		if (activity.isBackgroundVisible()) {
			canvas.drawBitmap(activity.binderBitmap, 0, 0, null);
		}
		drawable.setBounds(rect);
		drawable.draw(canvas);
		return bitmap;
	}
}

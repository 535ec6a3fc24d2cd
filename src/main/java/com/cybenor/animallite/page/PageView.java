package com.cybenor.animallite.page;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Shows the current page of a PageSource, one page filling the view (view mode 1) or two pages
 * side by side (view mode 2), and turns the page on a horizontal swipe. Pages are rendered at the
 * view's size, so nothing is rendered before the first layout.
 */
public class PageView extends View {
	public static final int DIRECTION_PREVIOUS = -1;
	public static final int DIRECTION_NEXT = 1;

	private PageSource pageSource;
	private PageFlipListener pageFlipListener;
	private int currentIndex;
	private int viewMode = 1;
	private Bitmap[] pages = new Bitmap[0];
	private float downX;

	public PageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPageSource(PageSource pageSource) {
		this.pageSource = pageSource;
	}

	public void setPageFlipListener(PageFlipListener pageFlipListener) {
		this.pageFlipListener = pageFlipListener;
	}

	public void setCurrentIndex(int index) {
		currentIndex = index;
		updatePages();
	}

	public int getCurrentIndex() {
		return currentIndex;
	}

	public void setViewMode(int viewMode) {
		this.viewMode = viewMode;
	}

	/**
	 * Renders the shown page, and in view mode 2 the one after it, again from the source.
	 */
	public void updatePages() {
		if (pageSource != null && getWidth() > 0 && getHeight() > 0) {
			pages = new Bitmap[Math.min(viewMode, pageSource.getPageCount() - currentIndex)];
			for (int i = 0; i < pages.length; i++) {
				pages[i] = pageSource.renderPage(getWidth() / viewMode, getHeight(), currentIndex + i);
			}
		}
		invalidate();
	}

	public void onPause() {
		pages = new Bitmap[0];
	}

	public void onResume() {
		updatePages();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		updatePages();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (int i = 0; i < pages.length; i++) {
			canvas.drawBitmap(pages[i], i * getWidth() / viewMode, 0, null);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
		} else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
			final float dx = event.getX() - downX;
			if (Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
				// A swipe to the left brings the next page, as when turning a paper page.
				turn(dx < 0 ? DIRECTION_NEXT : DIRECTION_PREVIOUS);
			}
		}
		return true;
	}

	private void turn(int direction) {
		final int next = currentIndex + direction;
		if (next >= 0 && next < pageSource.getPageCount()) {
			currentIndex = next;
			// The listener sets the view mode and renders the new page.
			pageFlipListener.onPageTurned(direction, next);
		}
	}
}

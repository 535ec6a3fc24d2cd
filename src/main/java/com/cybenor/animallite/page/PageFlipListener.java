package com.cybenor.animallite.page;

/**
 * Told by PageView after a swipe has turned the page.
 */
public interface PageFlipListener {
	/**
	 * @param direction PageView.DIRECTION_NEXT or PageView.DIRECTION_PREVIOUS
	 * @param nextPageIndex the index now current
	 */
	void onPageTurned(int direction, int nextPageIndex);
}

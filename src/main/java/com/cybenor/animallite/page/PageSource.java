package com.cybenor.animallite.page;

import android.graphics.Bitmap;

/**
 * Supplies the pages a PageView shows.
 */
public interface PageSource {
	int getPageCount();

	/**
	 * Draws page index into a new bitmap of the given size.
	 */
	Bitmap renderPage(int width, int height, int index);
}

/*
 * On each page turn, sets the drawing screen's page view to mode 2 when direction exceeds
 * nextPageIndex and to mode 1 otherwise, then has it refresh its pages.
 */
package com.cybenor.animallite.activity;

import com.cybenor.animallite.page.PageFlipListener;

final class BinderFlipHandler implements PageFlipListener {
    final DrawingStepActivity activity;

    BinderFlipHandler(DrawingStepActivity activity) {
        this.activity = activity;
    }

	@Override
	public final void onPageTurned(int direction, int nextPageIndex) {
		if (direction > nextPageIndex) {
			activity.pageView.setViewMode(2);
			activity.pageView.updatePages();
		} else {
			activity.pageView.setViewMode(1);
			activity.pageView.updatePages();
		}
	}
}

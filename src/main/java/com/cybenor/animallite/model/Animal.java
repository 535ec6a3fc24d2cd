/*
 * Plain holder for one catalog entry: display name, step count, list icon resource and the frame
 * resources that become drawing pages.
 */
package com.cybenor.animallite.model;

public final class Animal {
	private int stepCount;
	private String name;
	private int iconRes;
	/**
	 * Stored and returned as the same array reference; an empty array marks an entry with no
	 * pages.
	 */
	private int[] frames;

	public final int getIconRes() {
		return iconRes;
	}

	public final void setIconRes(int iconRes) {
		this.iconRes = iconRes;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final void setFrames(int[] frames) {
		this.frames = frames;
	}

	public final void setStepCount(int stepCount) {
		this.stepCount = stepCount;
	}

	public final int[] getFrames() {
		return frames;
	}

	public final String getName() {
		return name;
	}

	public final int getStepCount() {
		return stepCount;
	}
}

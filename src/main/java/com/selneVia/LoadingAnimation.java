package com.selneVia;

import java.util.TimerTask;

/**
 * Repaints the loading canvas each time its timer fires.
 */
public class LoadingAnimation extends TimerTask {

	private LoadingCanvas canvas;

	public LoadingAnimation(LoadingCanvas canvas) {
		this.canvas = canvas;
	}

	public void run() {
		canvas.myPaint();
	}
}

package com.selneVia;

import java.util.Random;

import javax.microedition.lcdui.Image;

public class CommanFunctions {

	private static Random random = new Random();

	/**
	 * Resamples the image to exactly width by height, nearest pixel, keeping its transparency.
	 */
	public static Image scale(Image src, int width, int height) {
		int srcW = src.getWidth();
		int srcH = src.getHeight();
		int[] in = new int[srcW * srcH];
		src.getRGB(in, 0, srcW, 0, 0, srcW, srcH);
		int[] out = new int[width * height];
		for (int y = 0; y < height; y++) {
			int row = (y * srcH / height) * srcW;
			for (int x = 0; x < width; x++) {
				out[y * width + x] = in[row + x * srcW / width];
			}
		}
		return Image.createRGBImage(out, width, height, true);
	}

	/**
	 * A whole number from min up to, not including, max.
	 */
	public static int randam(int min, int max) {
		return min + random.nextInt(max - min);
	}

	/**
	 * The image turned by angle degrees about its centre, at its own size; pixels that come from
	 * outside the source are transparent.
	 */
	public static Image rotateImage(Image src, int angle) {
		int w = src.getWidth();
		int h = src.getHeight();
		int[] in = new int[w * h];
		src.getRGB(in, 0, w, 0, 0, w, h);
		int[] out = new int[w * h];
		double rad = Math.toRadians(angle);
		double cos = Math.cos(rad);
		double sin = Math.sin(rad);
		double cx = (w - 1) / 2.0;
		double cy = (h - 1) / 2.0;
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				// Each target pixel takes the source pixel that the turn brings onto it.
				double dx = x - cx;
				double dy = y - cy;
				int sx = (int) Math.floor(cx + dx * cos + dy * sin + 0.5);
				int sy = (int) Math.floor(cy - dx * sin + dy * cos + 0.5);
				if (sx >= 0 && sx < w && sy >= 0 && sy < h) {
					out[y * w + x] = in[sy * w + sx];
				}
			}
		}
		return Image.createRGBImage(out, w, h, true);
	}
}

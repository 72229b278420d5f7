/*
 * Stand-in for MicroEmulator's Sprite, compiled ahead of the emulator's jars. MicroEmulator 2.0.4
 * finds a frame in pixel-level collision by frame % rows and frame / rows instead of by columns, so
 * any frame past 0 of a one-row sheet reads outside the image and throws. This one finds frames by
 * columns. It holds only what the game calls, with the reference pixel at the top-left corner.
 */
package javax.microedition.lcdui.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Sprite extends Layer {

	private Image image;
	private int frameWidth;
	private int frameHeight;
	private int frame;

	public Sprite(Image image) {
		this(image, image.getWidth(), image.getHeight());
	}

	public Sprite(Image image, int frameWidth, int frameHeight) {
		super(0, 0, frameWidth, frameHeight, true);
		setImage(image, frameWidth, frameHeight);
	}

	private int frameCount() {
		return (image.getWidth() / frameWidth) * (image.getHeight() / frameHeight);
	}

	public void setFrame(int frame) {
		if (frame < 0 || frame >= frameCount()) {
			throw new IndexOutOfBoundsException();
		}
		this.frame = frame;
	}

	public void setImage(Image image, int frameWidth, int frameHeight) {
		synchronized (this) {
			this.image = image;
			this.frameWidth = frameWidth;
			this.frameHeight = frameHeight;
			setSize(frameWidth, frameHeight);
		}
	}

	public void setRefPixelPosition(int x, int y) {
		setPosition(x, y);
	}

	private int frameX() {
		return (frame % (image.getWidth() / frameWidth)) * frameWidth;
	}

	private int frameY() {
		return (frame / (image.getWidth() / frameWidth)) * frameHeight;
	}

	public void paint(Graphics g) {
		if (isVisible()) {
			synchronized (this) {
				g.drawRegion(image, frameX(), frameY(), frameWidth, frameHeight, 0, getX(), getY(),
						Graphics.TOP | Graphics.LEFT);
			}
		}
	}

	public final boolean collidesWith(Sprite other, boolean pixelLevel) {
		if (!isVisible() || !other.isVisible()) {
			return false;
		}
		// Positions are read once, since the game moves sprites from another thread.
		int x = getX();
		int y = getY();
		int otherX = other.getX();
		int otherY = other.getY();
		int left = Math.max(x, otherX);
		int top = Math.max(y, otherY);
		int width = Math.min(x + getWidth(), otherX + other.getWidth()) - left;
		int height = Math.min(y + getHeight(), otherY + other.getHeight()) - top;
		if (width <= 0 || height <= 0) {
			return false;
		}
		if (!pixelLevel) {
			return true;
		}
		int[] mine = pixels(left - x, top - y, width, height);
		int[] others = other.pixels(left - otherX, top - otherY, width, height);
		for (int i = 0; i < mine.length; i++) {
			if ((mine[i] >>> 24) == 0xff && (others[i] >>> 24) == 0xff) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The current frame's pixels in the given area of the frame.
	 */
	private synchronized int[] pixels(int left, int top, int width, int height) {
		int[] argb = new int[width * height];
		image.getRGB(argb, 0, width, frameX() + left, frameY() + top, width, height);
		return argb;
	}
}

package SolreLia;

import java.applet.Applet;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** SolreLia 
	Shows the precalculated Mandelbrot picture, from real -2.0 at the left edge to 1.0 at the
	right and imaginary 0.9375 at the top to -0.9375 at the bottom. A click tells the listener the
	point under it; the pen draws orbits over the picture.
*/
public class MandelCanvas extends Canvas
{
	static final String IMAGE = "SolreLia/mandel.png";
	static final double LEFT = -2.0, RIGHT = 1.0, TOP = 0.9375, BOTTOM = -0.9375;
	private Applet applet;
	private boolean appletParent = true;
	private Image image;

	public MandelCanvas(Applet applet, final MandelCanvasListener listener) {
		this.applet = applet;
		addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				listener.handleCanvasClick(toReal(e.getX()), toImaginary(e.getY()));
			}
		});
	}

	/**
	 * With no browser there is no code base: the picture is loaded from the class path.
	 */
	public void noAppletParent() {
		appletParent = false;
	}

	public void start() {
		if (appletParent) {
			// The picture is looked up relative to the applet's code base, so it must sit beside
			// the classes there.
			image = applet.getImage(applet.getCodeBase(), IMAGE);
		} else {
			image = getToolkit().getImage(getClass().getClassLoader().getResource(IMAGE));
		}
		repaint();
	}

	/**
	 * The picture fills the canvas, so the edges keep their values at any size.
	 */
	public void paint(Graphics g) {
		if (image != null) {
			// The canvas is the observer, so it repaints as more of the image arrives.
			g.drawImage(image, 0, 0, getWidth(), getHeight(), this);
		}
	}

	double toReal(int x) {
		// x at half the width gives -2.0 + 3.0 * 0.5 = -0.5.
		return LEFT + (RIGHT - LEFT) * x / getWidth();
	}

	double toImaginary(int y) {
		// y at the top gives 0.9375. At half the height it gives 0.0.
		return TOP + (BOTTOM - TOP) * y / getHeight();
	}

	/**
	 * Draws the pen's line from z1 = a1 + i b1 to z2 = a2 + i b2 over the picture.
	 */
	public void drawLine(double a1, double b1, double a2, double b2) {
		Graphics g = getGraphics();
		if (g == null) return; // not on screen
		g.setColor(Color.yellow);
		g.drawLine(toX(a1), toY(b1), toX(a2), toY(b2));
		// The context came from getGraphics(), so it is released here. The line is lost at the
		// next repaint.
		g.dispose();
	}

	int toX(double real) {
		// This is the inverse of toReal(), rounded to the nearest pixel. -0.5 maps to half the
		// width.
		return (int) Math.round((real - LEFT) / (RIGHT - LEFT) * getWidth());
	}

	int toY(double imaginary) {
		return (int) Math.round((imaginary - TOP) / (BOTTOM - TOP) * getHeight());
	}
}

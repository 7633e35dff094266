/* Stand-in of JSyn 1 (com.softsynth.jsyn), written from its callers in this project: it makes no sound. */
package com.softsynth.jsyn;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** A window that runs an applet as a program; closing it stops the applet and exits. */
public class AppletFrame extends Frame {
	private final Applet applet;

	public AppletFrame(String title, Applet applet) {
		super(title);
		this.applet = applet;
		add(applet, BorderLayout.CENTER);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				AppletFrame.this.applet.stop();
				System.exit(0);
			}
		});
	}

	/** Runs the applet as a browser would: init(), then start(). */
	public void test() {
		applet.init();
		applet.start();
		validate();
	}
}

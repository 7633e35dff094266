package SolreLia;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** SolreLia 
	Chooses the instrument that the next click plays, and clears the pen's traces.
*/
public class MandelControlPanel extends Panel implements ActionListener
{
	/**
	 * In the order of the switch in SolreLiaApplet.handleCanvasClick().
	 */
	static final String[] INSTRUMENTS = { "LangFractalSynth", "Wapper", "Grain", "MandelAM",
		"DoubleMod", "MyBrass", "PercuSine", "MyM", "JWR", "Odd", "RingMod", "ExpSine",
		"ExpSquare", "FMPair", "TapExpSquare", "RingBoy" };
	/**
	 * This field is static, so getInsChoice() reads the choice of the last panel built. It is null
	 * until a panel exists.
	 */
	static Choice insChoice;
	private MandelCanvas canvas;
	private Button clearButton = new Button("Clear");

	public MandelControlPanel(MandelCanvas canvas) {
		this.canvas = canvas;
		insChoice = new Choice();
		// The position in INSTRUMENTS is the index that getInsChoice() returns.
		for (int i = 0; i < INSTRUMENTS.length; i++) {
			insChoice.add(INSTRUMENTS[i]);
		}
		add(new Label("Instrument"));
		add(insChoice);
		add(clearButton);
		clearButton.addActionListener(this);
	}

	public static int getInsChoice() {
		// Returns -1 when nothing is selected. Adding the first item selects it.
		return insChoice.getSelectedIndex();
	}

	/**
	 * Repainting shows the picture alone again.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == clearButton) {
			canvas.repaint();
		}
	}
}

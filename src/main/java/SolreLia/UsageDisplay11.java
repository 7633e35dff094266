/*
 * A panel with a Usage button and a label: each press reads the synthesis engine's load from
 * Synth.getUsage and shows it as a whole percent. The label reads "????" until the first press.
 */
package SolreLia;

import com.softsynth.jsyn.Synth;

import java.awt.Button;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* Display CPU usage. */

class UsageDisplay11 extends Panel implements ActionListener
{
	Button updateButton;
	Label usageLabel;
	
	public UsageDisplay11()
	{
		add( updateButton = new Button("Usage") );
		add( usageLabel = new Label("????") );
		updateButton.addActionListener(this);
	}
	
	public void actionPerformed(ActionEvent evt) {
		Object source = evt.getSource();
		if (source == updateButton) {
			// Get the usage, display it as a percent.
			double usage = Synth.getUsage();
			// The cast truncates, so a usage of 0.257 shows as 25%.
			int percent = (int) (usage * 100.0);
			usageLabel.setText( Integer.toString(percent) + "%");
		}

	}
}

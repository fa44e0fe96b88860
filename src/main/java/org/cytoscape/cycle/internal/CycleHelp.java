/*
 * Shows a read-only, word-wrapping help text in its own scrolling window; the text area stays
 * empty until setText is given page 1.
 */
package org.cytoscape.cycle.internal;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * The Help window. Closing it disposes only this window.
 */
public class CycleHelp extends JFrame {
	/**
	 * The 18 rows and 46 columns set the text area's preferred size, which pack uses to size the
	 * window.
	 */
	private final JTextArea helpText = new JTextArea(18, 46);

	public CycleHelp() {
		super("Cycle Detector - Help");
		helpText.setEditable(false);
		helpText.setLineWrap(true);
		helpText.setWrapStyleWord(true);
		add(new JScrollPane(helpText));
		// pack comes after add, so the frame takes the scroll pane's preferred size rather than an
		// empty one.
		pack();
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
	}

	/**
	 * Page 1 tells how to use the panel.
	 */
	public void setText(int page) {
		// Any other page number leaves the current text unchanged.
		if (page == 1) {
			helpText.setText("How to use the Cycle Detector\n\n"
					+ "1. Select the network: the list holds the loaded networks, and the current one is chosen.\n\n"
					+ "2. Select the type of network: UnDirected or Directed.\n\n"
					+ "3. Press \"Find Cycles in the current network\". The nodes and edges that lie on a cycle "
					+ "are selected in the network, and all others are deselected. A directed edge lies on a "
					+ "cycle when its source can be reached again from its target; an undirected edge when its "
					+ "two nodes stay connected without it. A self-loop always lies on a cycle.\n\n"
					+ "4. The status bar runs while the search goes on and says when it is completed. "
					+ "You can then search again with other inputs.\n\n"
					+ "Exit closes the panel.");
			// Moving the caret to the start makes the scroll pane show the top of the long text,
			// not its end.
			helpText.setCaretPosition(0);
		}
	}
}

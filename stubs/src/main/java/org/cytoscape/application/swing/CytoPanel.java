// Stand-in for Cytoscape's CytoPanel, a tab area of the desktop: only the members the app calls.
package org.cytoscape.application.swing;

import java.awt.Component;

public interface CytoPanel {
	int indexOfComponent(Component component);

	void setSelectedIndex(int index);
}

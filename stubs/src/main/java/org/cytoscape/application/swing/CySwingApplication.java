// Stand-in for Cytoscape's CySwingApplication: only the members the app calls.
package org.cytoscape.application.swing;

public interface CySwingApplication {
	CytoPanel getCytoPanel(CytoPanelName name);
}

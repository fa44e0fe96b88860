// Stand-in for Cytoscape's CytoPanelName: only the tab area the app uses.
package org.cytoscape.application.swing;

public enum CytoPanelName {
	WEST
}

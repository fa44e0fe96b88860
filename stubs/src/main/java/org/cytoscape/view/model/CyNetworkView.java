// Stand-in for Cytoscape's CyNetworkView: only the member the app calls.
package org.cytoscape.view.model;

public interface CyNetworkView {
	void updateView();
}

// Stand-in for Cytoscape's CyApplicationManager: only the members the app calls.
package org.cytoscape.application;

import org.cytoscape.model.CyNetwork;
import org.cytoscape.view.model.CyNetworkView;

public interface CyApplicationManager {
	CyNetwork getCurrentNetwork();

	CyNetworkView getCurrentNetworkView();
}

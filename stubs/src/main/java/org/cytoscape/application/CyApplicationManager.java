// Stand-in for Cytoscape's CyApplicationManager: only the members the app calls.
package org.cytoscape.application;

import org.cytoscape.model.CyNetwork;

public interface CyApplicationManager {
	CyNetwork getCurrentNetwork();
}

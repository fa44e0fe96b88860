// Stand-in for Cytoscape's CyNetworkManager: only the members the app calls.
package org.cytoscape.model;

import java.util.Set;

public interface CyNetworkManager {
	Set<CyNetwork> getNetworkSet();
}

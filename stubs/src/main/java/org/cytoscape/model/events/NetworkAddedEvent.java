// Stand-in for Cytoscape's NetworkAddedEvent.
package org.cytoscape.model.events;

import org.cytoscape.model.CyNetwork;

public class NetworkAddedEvent {
	private final CyNetwork network;

	/**
	 * Takes only the network, unlike Cytoscape's constructor, which also takes the source
	 * CyNetworkManager.
	 */
	public NetworkAddedEvent(CyNetwork network) {
		this.network = network;
	}

	public CyNetwork getNetwork() {
		return network;
	}
}

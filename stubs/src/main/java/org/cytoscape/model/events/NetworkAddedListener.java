// Stand-in for Cytoscape's NetworkAddedListener, a service the desktop tells of each new network.
package org.cytoscape.model.events;

public interface NetworkAddedListener {
	void handleEvent(NetworkAddedEvent e);
}

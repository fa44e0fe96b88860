// Stand-in for Cytoscape's NetworkDestroyedListener, a service the desktop tells of each destroyed network.
package org.cytoscape.model.events;

public interface NetworkDestroyedListener {
	void handleEvent(NetworkDestroyedEvent e);
}

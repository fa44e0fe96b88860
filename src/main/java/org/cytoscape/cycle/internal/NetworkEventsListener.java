/*
 * Keeps the panel's network list in step with the network manager. For an added network it waits 3
 * seconds, reads the NAME column and appends it to the end of the combo model, so the list is no
 * longer sorted; for a destroyed network it rebuilds the whole list through updateNetworkList.
 */
package org.cytoscape.cycle.internal;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultComboBoxModel;

import org.cytoscape.model.CyNetwork;
import org.cytoscape.model.events.NetworkAddedEvent;
import org.cytoscape.model.events.NetworkAddedListener;
import org.cytoscape.model.events.NetworkDestroyedEvent;
import org.cytoscape.model.events.NetworkDestroyedListener;

public class NetworkEventsListener implements NetworkAddedListener, NetworkDestroyedListener{
	public void handleEvent(NetworkAddedEvent e) {
		try { 
			// Blocks the thread delivering the event for 3000 ms; an interrupt is only logged, and
			// the handler goes on.
			Thread.sleep(3000); 
		} catch (InterruptedException ex) {
			Logger.getLogger(NetworkEventsListener.class.getName()).log(Level.SEVERE, null, ex);
		}
		CyNetwork net = e.getNetwork();
		String title = net.getRow(net).get(CyNetwork.NAME, String.class);

		Cyclegui gui = CycleCore.getCyclegui();
		((DefaultComboBoxModel)gui.networkComboBox.getModel()).addElement(title);
	}

	public void handleEvent(NetworkDestroyedEvent e) {
		CycleCore.getCyclegui().updateNetworkList();
	}
}

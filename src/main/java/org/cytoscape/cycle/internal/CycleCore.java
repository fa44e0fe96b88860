package org.cytoscape.cycle.internal;

import org.cytoscape.application.swing.CytoPanel;
import org.cytoscape.application.swing.CytoPanelComponent;
import org.cytoscape.application.swing.CytoPanelName;
import org.osgi.framework.ServiceRegistration;

/**
 * Opens the side panel: registers a new Cyclegui as a CytoPanelComponent and selects its tab.
 */
public class CycleCore {
	private static Cyclegui cyclegui;
	private final ServiceRegistration<CytoPanelComponent> registration;

	public CycleCore() {
		cyclegui = new Cyclegui(this);
		registration = CyActivator.context.registerService(CytoPanelComponent.class, cyclegui, null);
		CytoPanel westPanel = CyActivator.getCyDesktopService().getCytoPanel(CytoPanelName.WEST);
		westPanel.setSelectedIndex(westPanel.indexOfComponent(cyclegui));
	}

	/**
	 * The panel opened last.
	 */
	public static Cyclegui getCyclegui() {
		return cyclegui;
	}

	/**
	 * Unregistering the panel takes its tab away.
	 */
	public void closeStartMenu(Cyclegui panel) {
		registration.unregister();
	}
}

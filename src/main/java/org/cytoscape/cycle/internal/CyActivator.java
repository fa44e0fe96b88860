/*
 * Keeps the OSGi context and four host services in static fields, which start sets once, so other
 * classes reach them without holding the activator. The static getters return null until start has
 * run. Only after the fields are filled does start register the menu action. It registers one
 * listener object under both network-event interfaces, so additions and removals reach the same
 * instance.
 */
package org.cytoscape.cycle.internal;

import org.cytoscape.application.CyApplicationManager;
import org.cytoscape.application.swing.CyAction;
import org.cytoscape.application.swing.CySwingApplication;
import org.cytoscape.model.CyNetworkManager;
import org.cytoscape.model.events.NetworkAddedListener;
import org.cytoscape.model.events.NetworkDestroyedListener;
import org.cytoscape.service.util.AbstractCyActivator;
import org.cytoscape.view.model.CyNetworkViewManager;
import org.osgi.framework.BundleContext;

/**
 * The bundle's start: keeps the desktop's services for the static getters, then registers the
 * Apps menu item and the network listener.
 */
public class CyActivator extends AbstractCyActivator {
	private static CyApplicationManager cyApplicationManager;
	private static CySwingApplication cyDesktopService;
	private static CyNetworkManager cyNetworkManager;
	private static CyNetworkViewManager cyNetworkViewManager;
	/** CycleCore registers its panel through this context. */
	static BundleContext context;

	public void start(BundleContext bc) {
		context = bc;
		cyApplicationManager = getService(bc, CyApplicationManager.class);
		cyDesktopService = getService(bc, CySwingApplication.class);
		cyNetworkManager = getService(bc, CyNetworkManager.class);
		cyNetworkViewManager = getService(bc, CyNetworkViewManager.class);

		registerService(bc, new MenuAction(cyApplicationManager, "Cycle Detector"), CyAction.class);
		NetworkEventsListener networkEventsListener = new NetworkEventsListener();
		registerService(bc, networkEventsListener, NetworkAddedListener.class);
		registerService(bc, networkEventsListener, NetworkDestroyedListener.class);
	}

	public static CyApplicationManager getCyApplicationManager() {
		return cyApplicationManager;
	}

	public static CySwingApplication getCyDesktopService() {
		return cyDesktopService;
	}

	public static CyNetworkManager getCyNetworkManager() {
		return cyNetworkManager;
	}

	public static CyNetworkViewManager getCyNetworkViewManager() {
		return cyNetworkViewManager;
	}
}

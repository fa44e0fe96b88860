// Stand-in for Cytoscape's AbstractCyActivator: a bundle activator with helpers over the BundleContext.
package org.cytoscape.service.util;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

public abstract class AbstractCyActivator implements BundleActivator {

	protected <S> S getService(BundleContext bc, Class<S> serviceClass) {
		return bc.getService(bc.getServiceReference(serviceClass));
	}

	protected void registerService(BundleContext bc, Object service, Class<?> serviceClass) {
		bc.registerService(serviceClass.getName(), service, null);
	}

	/** The framework unregisters the bundle's services itself. */
	public void stop(BundleContext bc) {
	}
}

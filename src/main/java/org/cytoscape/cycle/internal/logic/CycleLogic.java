package org.cytoscape.cycle.internal.logic;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;

import org.cytoscape.cycle.internal.Cyclegui;
import org.cytoscape.model.CyEdge;
import org.cytoscape.model.CyNetwork;
import org.cytoscape.model.CyNode;
import org.cytoscape.view.model.CyNetworkView;

/**
 * Selects the nodes and edges of a network that lie on a cycle, off the Swing thread; the panel
 * is updated on the Swing thread.
 * An edge lies on a cycle when its two ends are in one component: a strongly connected one when
 * the network is directed, a 2-edge-connected one when it is undirected. Tarjan's low-link finds
 * both in one depth-first pass; undirected, the walk does not go back over the edge it came in by.
 */
public class CycleLogic extends Thread {
	private final Cyclegui panel;
	private final CyNetwork network;
	private final CyNetworkView view;
	private final boolean undirected;

	public CycleLogic(Cyclegui panel, CyNetwork network, CyNetworkView view, boolean undirected) {
		this.panel = panel;
		this.network = network;
		this.view = view;
		this.undirected = undirected;
	}

	@Override
	public void run() {
		SwingUtilities.invokeLater(panel::startComputation);
		List<CyNode> nodes = network.getNodeList();
		List<CyEdge> edges = network.getEdgeList();
		Map<CyNode, Integer> index = new HashMap<>();
		for (CyNode node : nodes) {
			index.put(node, index.size());
		}
		int n = nodes.size();
		int[] source = new int[edges.size()];
		int[] target = new int[edges.size()];
		List<List<Integer>> incident = new ArrayList<>();
		for (int i = 0; i < n; i++) {
			incident.add(new ArrayList<>());
		}
		for (int e = 0; e < edges.size(); e++) {
			source[e] = index.get(edges.get(e).getSource());
			target[e] = index.get(edges.get(e).getTarget());
			incident.get(source[e]).add(e);
			if (undirected) {
				incident.get(target[e]).add(e);
			}
		}

		SwingUtilities.invokeLater(() -> panel.calculatingresult("Searching " + n + " nodes ......"));
		int[] component = components(n, source, target, incident);

		SwingUtilities.invokeLater(() -> panel.calculatingresult("Selecting the cycles ......"));
		boolean[] nodeOnCycle = new boolean[n];
		for (int e = 0; e < edges.size(); e++) {
			boolean onCycle = component[source[e]] == component[target[e]];
			network.getRow(edges.get(e)).set(CyNetwork.SELECTED, onCycle);
			if (onCycle) {
				nodeOnCycle[source[e]] = true;
				nodeOnCycle[target[e]] = true;
			}
		}
		for (int i = 0; i < n; i++) {
			network.getRow(nodes.get(i)).set(CyNetwork.SELECTED, nodeOnCycle[i]);
		}
		if (view != null) {
			view.updateView();
		}
		SwingUtilities.invokeLater(panel::endComputation);
	}

	/**
	 * Tarjan's low-link with explicit stacks, so that deep networks do not overflow the thread's stack.
	 */
	private static int[] components(int n, int[] source, int[] target, List<List<Integer>> incident) {
		int[] order = new int[n];
		int[] low = new int[n];
		int[] cameBy = new int[n];
		int[] nextEdge = new int[n];
		int[] component = new int[n];
		boolean[] open = new boolean[n];
		Arrays.fill(order, -1);
		Deque<Integer> walk = new ArrayDeque<>();
		Deque<Integer> unassigned = new ArrayDeque<>();
		int visited = 0;
		int components = 0;
		for (int root = 0; root < n; root++) {
			if (order[root] >= 0) {
				continue;
			}
			order[root] = low[root] = visited++;
			cameBy[root] = -1;
			walk.push(root);
			unassigned.push(root);
			open[root] = true;
			while (!walk.isEmpty()) {
				int u = walk.peek();
				if (nextEdge[u] < incident.get(u).size()) {
					int e = incident.get(u).get(nextEdge[u]++);
					if (e == cameBy[u]) {
						continue;
					}
					int v = source[e] == u ? target[e] : source[e];
					if (order[v] < 0) {
						order[v] = low[v] = visited++;
						cameBy[v] = e;
						walk.push(v);
						unassigned.push(v);
						open[v] = true;
					} else if (open[v]) {
						low[u] = Math.min(low[u], order[v]);
					}
				} else {
					walk.pop();
					if (!walk.isEmpty()) {
						low[walk.peek()] = Math.min(low[walk.peek()], low[u]);
					}
					if (low[u] == order[u]) {
						int w;
						do {
							w = unassigned.pop();
							open[w] = false;
							component[w] = components;
						} while (w != u);
						components++;
					}
				}
			}
		}
		return component;
	}
}

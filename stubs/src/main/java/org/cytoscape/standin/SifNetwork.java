// Stand-in for a Cytoscape network and its view, read from a SIF file. There is no renderer:
// updateView() prints the selected nodes and edges.
package org.cytoscape.standin;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cytoscape.model.CyEdge;
import org.cytoscape.model.CyIdentifiable;
import org.cytoscape.model.CyNetwork;
import org.cytoscape.model.CyNode;
import org.cytoscape.model.CyRow;
import org.cytoscape.view.model.CyNetworkView;

public class SifNetwork implements CyNetwork, CyNetworkView {
	private final Map<String, CyNode> nodesByName = new HashMap<>();
	private final List<CyNode> nodes = new ArrayList<>();
	private final List<CyEdge> edges = new ArrayList<>();
	private final Map<CyIdentifiable, CyRow> rows = new HashMap<>();

	/** Each line is "source interaction target..."; a lone name is a node without edges. */
	public SifNetwork(File file) throws IOException {
		addRow(this, file.getName());
		for (String line : Files.readAllLines(file.toPath())) {
			String[] words = line.trim().split("\\s+");
			if (words[0].isEmpty()) {
				continue;
			}
			CyNode source = node(words[0]);
			for (int i = 2; i < words.length; i++) {
				CyNode target = node(words[i]);
				CyEdge edge = new CyEdge() {
					public CyNode getSource() {
						return source;
					}

					public CyNode getTarget() {
						return target;
					}
				};
				edges.add(edge);
				addRow(edge, words[0] + " (" + words[1] + ") " + words[i]);
			}
		}
	}

	private CyNode node(String name) {
		return nodesByName.computeIfAbsent(name, key -> {
			CyNode node = new CyNode() {
			};
			nodes.add(node);
			addRow(node, key);
			return node;
		});
	}

	private void addRow(CyIdentifiable element, String name) {
		Row row = new Row();
		row.set(NAME, name);
		row.set(SELECTED, false);
		rows.put(element, row);
	}

	public CyRow getRow(CyIdentifiable element) {
		return rows.get(element);
	}

	public List<CyNode> getNodeList() {
		return nodes;
	}

	public List<CyEdge> getEdgeList() {
		return edges;
	}

	public void updateView() {
		System.out.println(getRow(this).get(NAME, String.class) + ": selected nodes " + selected(nodes)
				+ ", selected edges " + selected(edges));
	}

	/** The names of those elements whose row is selected. */
	private List<String> selected(List<? extends CyIdentifiable> elements) {
		return elements.stream().map(this::getRow).filter(row -> row.get(SELECTED, Boolean.class))
				.map(row -> row.get(NAME, String.class)).toList();
	}

	private static class Row extends HashMap<String, Object> implements CyRow {
		public <T> T get(String column, Class<T> type) {
			return type.cast(super.get(column));
		}

		/**
		 * Any column and any value type are stored, while Cytoscape's CyRow throws for a column
		 * that does not exist or a value of the wrong type.
		 */
		public void set(String column, Object value) {
			put(column, value);
		}
	}
}

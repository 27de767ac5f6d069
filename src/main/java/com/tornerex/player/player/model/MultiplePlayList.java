/*
 * Bundles what one playlist region needs: its XML nodes, the recycler view that shows them, that
 * view's id, the region width and height as strings, a JSON string, proof-of-play records keyed by
 * integer, and a z-index. All fields are final, but the list and map are stored as given, so their
 * contents can still change from outside.
 */
package com.tornerex.player.player.model;

import com.tornerex.player.player.helper.widget.NonScrollableRecyclerView;

import java.util.List;
import java.util.Map;

import org.w3c.dom.Node;

public class MultiplePlayList {
    public final List<Node> nodePlayListActivitySet;
    public final NonScrollableRecyclerView recyclerView;
    public final int idRecyclerView;
    public final String widthRegion,heightRegion;
    public final String jsonString;

    public final Map<Integer, ProofOfPlayWithId> proofOfPlayWithIdList;

    public final int zIndex;

    /**
     * The item count is taken once from the node list at construction and does not follow later
     * changes to that list.
     */
    public final int size;

    public MultiplePlayList(List<Node> nodePlayListActivitySet, NonScrollableRecyclerView recyclerView, int idRecyclerView, String widthRegion, String heightRegion, String jsonString, Map<Integer, ProofOfPlayWithId> proofOfPlayWithIdList,int zIndex) {
        this.nodePlayListActivitySet = nodePlayListActivitySet;
        this.recyclerView = recyclerView;
        this.idRecyclerView = idRecyclerView;
        this.widthRegion = widthRegion;
        this.heightRegion = heightRegion;
        this.jsonString = jsonString;
        this.proofOfPlayWithIdList = proofOfPlayWithIdList;
        this.zIndex = zIndex;
        // A null node list throws here, so callers must pass a list, even an empty one.
        this.size = nodePlayListActivitySet.size();
    }


    public List<Node> getNodePlayListActivitySet() {
        return nodePlayListActivitySet;
    }

    public int getSize() {
        return size;
    }

    public NonScrollableRecyclerView getRecyclerView() {
        return recyclerView;
    }

    public int getIdRecyclerView() {
        return idRecyclerView;
    }

    public String getWidthRegion() {
        return widthRegion;
    }

    public String getHeightRegion() {
        return heightRegion;
    }

    public String getJsonString() {
        return jsonString;
    }

    public Map<Integer, ProofOfPlayWithId> getProofOfPlayWithIdList() {
        return proofOfPlayWithIdList;
    }

    public int getzIndex() {
        return zIndex;
    }
}

/*
 * Links a ProofOfPlayEntity to the id of a recycler view. Both fields are public and not final, so
 * either can be reassigned after construction.
 */
package com.tornerex.player.player.model;

import com.tornerex.player.online.data.local.entity.ProofOfPlayEntity;

public class ProofOfPlayWithId {
    public int idRecyclerView;
    public ProofOfPlayEntity proofOfPlayEntity;

    public ProofOfPlayWithId(int idRecyclerView, ProofOfPlayEntity proofOfPlayEntity) {
        this.idRecyclerView = idRecyclerView;
        this.proofOfPlayEntity = proofOfPlayEntity;
    }

    public int getIdRecyclerView() {
        return idRecyclerView;
    }

    public ProofOfPlayEntity getProofOfPlayEntity() {
        return proofOfPlayEntity;
    }
}

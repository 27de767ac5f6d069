/*
 * Wraps the proof-of-play DAO so that writes and deletes leave the caller's thread at once, each
 * call starting its own thread or single-thread executor. Reads either run on the caller's thread
 * (getById) or fill a shared static list in the background (getLimit).
 */
package com.tornerex.player.online.data.local.repository.proofofplay;

import com.tornerex.player.online.data.local.dao.proofofplay.ProofOfPlayDaoJava;
import com.tornerex.player.online.data.local.entity.ProofOfPlayEntity;
import com.tornerex.player.online.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

public class ProofOfPlayRepository {
    /**
     * Shared by every instance; getLimit appends to it without clearing, and its new rows appear
     * only after that background task finishes.
     */
    public static List<ProofOfPlayEntity> allDataLimit = new ArrayList<>();
    public final ProofOfPlayDaoJava proofOfPlayDao;
    @Inject
    public ProofOfPlayRepository(ProofOfPlayDaoJava proofOfPlayDao) {
        this.proofOfPlayDao = proofOfPlayDao;
    }

    /**
     * Returns before the insert runs, so the caller cannot tell when or whether the row was
     * written.
     */
    public void insert(ProofOfPlayEntity proofOfPlay) {
        new Thread(() -> proofOfPlayDao.insert(proofOfPlay)).start();
    }


    public void insertExecute(ProofOfPlayEntity proofOfPlay) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            proofOfPlayDao.insert(proofOfPlay);
            // Runs after the DAO insert, so the start time is set on the in-memory object only.
            proofOfPlay.setStart(DateUtils.getCurrentTime());
        });
        executor.shutdown();
    }

    public void delete(ProofOfPlayEntity proofOfPlay) {
        new Thread(() -> proofOfPlayDao.delete(proofOfPlay)).start();
    }


    /**
     * Runs the query on the calling thread; Room rejects main-thread queries by default.
     */
    public ProofOfPlayEntity getById(int Id)
    {
        return proofOfPlayDao.getById(Id);
    }

    public void getLimit() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() ->{
            allDataLimit.addAll(proofOfPlayDao.getLastThreeEntries());
        });
        executor.shutdown();
    }


    public void deleteAllProofOfPlay()
    {
        new Thread(proofOfPlayDao::deleteAllProofOfPlay).start();
    }
}

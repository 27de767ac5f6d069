/*
 * Provides local storage and system services as app-wide singletons. Two databases are opened once
 * through their getDatabase factories: TornerexDB for logs and ProofOfPlayDB for proof-of-play
 * records. Each DAO binding is taken from the matching database instance, so every DAO comes from
 * the same database object. The module also supplies the media projection system service, the
 * NavExecutors helper and TornerexSignPreferences.
 */
package com.tornerex.player.online.module

import android.content.Context
import android.media.projection.MediaProjectionManager
import com.tornerex.player.online.data.local.dao.log.ErrorLogDao
import com.tornerex.player.online.data.local.dao.log.LogDao
import com.tornerex.player.online.data.local.dao.log.LogDaoJava
import com.tornerex.player.online.data.local.dao.proofofplay.POPDataDao
import com.tornerex.player.online.data.local.dao.proofofplay.ProofOfPlayDao
import com.tornerex.player.online.data.local.dao.proofofplay.ProofOfPlayDaoJava
import com.tornerex.player.online.data.local.database.TornerexDB
import com.tornerex.player.online.data.local.database.ProofOfPlayDB
import com.tornerex.player.online.data.local.preference.TornerexSignPreferences
import com.tornerex.player.online.utils.thread.NavExecutors
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Singleton
    @Provides
    fun provideTornerexDB(@ApplicationContext context: Context): TornerexDB {
        return TornerexDB.getDatabase(context)
    }

    @Provides
    @Singleton
    fun provideLogDao(tornerexDB: TornerexDB): LogDao {
        // The DAO is a singleton built from the singleton database, so log reads and writes
        // elsewhere all go through this one TornerexDB instance.
        return tornerexDB.logDao()
    }

    @Provides
    @Singleton
    fun provideLogDaoJava(tornerexDB: TornerexDB): LogDaoJava {
        return tornerexDB.logDaoJava()
    }

    @Provides
    @Singleton
    fun provideErrorLogDao(tornerexDB: TornerexDB): ErrorLogDao {
        return tornerexDB.errorLogDao()
    }

    @Provides
    @Singleton
    fun provideMediaProjectionManager(@ApplicationContext context: Context): MediaProjectionManager {
        // The cast expects the platform to return a MediaProjectionManager for this service name;
        // a null result would throw here.
        return context.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
    }

    // Proof of play

    @Singleton
    @Provides
    fun provideProofOfPlayDB(@ApplicationContext context: Context): ProofOfPlayDB {
        return ProofOfPlayDB.getDatabase(context)
    }

    @Singleton
    @Provides
    fun provideProofOfPlayDao(proofOfPlayDB: ProofOfPlayDB): ProofOfPlayDao {
        return proofOfPlayDB.proofOfPlay()
    }

    @Singleton
    @Provides
    fun providePOPDao(proofOfPlayDB: ProofOfPlayDB): POPDataDao {
        return proofOfPlayDB.popData()
    }

    @Singleton
    @Provides
    fun provideProofOfPlayDaoJava(proofOfPlayDB: ProofOfPlayDB): ProofOfPlayDaoJava {
        // This DAO comes from the same ProofOfPlayDB object as ProofOfPlayDao and POPDataDao, so
        // all three see the same stored data.
        return proofOfPlayDB.proofOfPlayJava()
    }
    // Proof of play

    @Provides
    @Singleton
    fun provideNavExecutors(): NavExecutors {
        return NavExecutors()
    }

    @Provides
    @Singleton
    fun provideTornerexSharedPreferences(): TornerexSignPreferences {
        // Built with no Context, so this object receives nothing from the graph here, unlike the
        // SharedPreferences binding.
        return TornerexSignPreferences()
    }

}

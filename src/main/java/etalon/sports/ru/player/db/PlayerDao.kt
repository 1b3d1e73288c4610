/*
 * Room access to stored players: insert overwrites any row whose key conflicts, and both reads
 * fetch the single player with the given id, once as an RxJava Single or as LiveData that follows
 * table changes.
 */
package etalon.sports.ru.player.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.entity.PlayerEntity
import io.reactivex.Single

@Dao
interface PlayerDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(player: PlayerEntity)

    @Query("SELECT * FROM player_table WHERE id = :id LIMIT 1")
    fun loadPlayer(id: String): Single<PlayerEntity>

    @Query("SELECT * FROM player_table WHERE id = :id LIMIT 1")
    fun observePlayer(id: String): LiveData<PlayerEntity>

}

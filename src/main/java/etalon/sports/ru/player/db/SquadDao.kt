/*
 * Room access to team_table as a whole: insertAll replaces rows whose keys conflict, observeAll
 * streams every row as LiveData, and clear deletes them all.
 */
package etalon.sports.ru.player.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.entity.PlayerTeamEntity

@Dao
interface SquadDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(list: List<PlayerTeamEntity>)

    @Query("SELECT * FROM team_table")
    fun observeAll(): LiveData<List<PlayerTeamEntity>>

    @Query("DELETE FROM team_table")
    fun clear()
}

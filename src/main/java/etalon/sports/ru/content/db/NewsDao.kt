package etalon.sports.ru.content.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.content.model.NewsEntity
import app.content.model.NewsType
import io.reactivex.Single

/**
 * Интерфейс для работы с БД
 */
@Dao
interface NewsDao {

    /**
     * Добавление нового элемента в БД
     * Если такой элемент существует, то он обновится
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(news: NewsEntity)

    /**
     * Добавление массива новых элементов в БД
     * Если такие элементы существуют, то они обновятся
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(news: List<NewsEntity>)

    /**
     * Получение списка новостей
     */
    @Query("SELECT * FROM news WHERE type = :type ORDER BY date DESC LIMIT :count + (SELECT COUNT(DISTINCT id) FROM news WHERE date > (SELECT date FROM news WHERE id = :id) AND type = :type) OFFSET  (SELECT COUNT(DISTINCT id) FROM news WHERE date > (SELECT date FROM news WHERE id = :id) AND type = :type)")
    fun loadNews(id: Long, count: Int, type: NewsType): Single<List<NewsEntity>>

    /**
     * Наблюдение за элементами в БД
     */
    @Query("SELECT * FROM news WHERE id = :id")
    fun observeNews(id: String): LiveData<NewsEntity?>
}

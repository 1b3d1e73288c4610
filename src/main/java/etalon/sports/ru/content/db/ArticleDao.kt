package etalon.sports.ru.content.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.content.model.BlogEntity
import io.reactivex.Single

/**
 * Интерфейс для работы с БД
 */
@Dao
interface ArticleDao {

    /**
     * Добавление нового элемента в БД
     * Если такой элемент существует, то он обновится
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(article: BlogEntity)

    /**
     * Добавление массива новых элементов в БД
     * Если такие элементы существуют, то они обновятся
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(article: List<BlogEntity>)

    /**
     * Получение списка статей
     */
    @Query("SELECT * FROM articles ORDER BY date DESC LIMIT :count + (SELECT COUNT(DISTINCT id) FROM articles WHERE date > (SELECT date FROM articles WHERE id = :id)) OFFSET (SELECT COUNT(DISTINCT id) FROM articles WHERE date > (SELECT date FROM articles WHERE id = :id))")
    fun loadArticles(id: Long, count: Int): Single<List<BlogEntity>>

    /**
     * Наблюдение за элементами в БД
     */
    @Query("SELECT * FROM articles WHERE id = :id")
    fun observeArticle(id: String): LiveData<BlogEntity>
}

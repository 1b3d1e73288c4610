/*
 * Stores news items in a local SQLite table through Room and reads them back, turning each
 * NewsEntity into one flat row of thirty columns and back again. Nested objects (photo, author
 * profile with avatar and ban, top comments) become prefixed columns, list-valued parts become
 * JSON text through four type converters obtained lazily from the database, and the two enums are
 * stored by constant name. Writes go through one insertion adapter inside a transaction. Reads
 * come either as a one-shot Rx Single page filtered by type and publish time, or as a LiveData
 * that re-queries one item whenever the table changes.
 */
package etalon.sports.ru.content.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import app.comment.CommentEntity;
import etalon.sports.ru.comment.db.CommentEntityListSerializer;
import etalon.sports.ru.content.db.converter.ArticleConverter;
import etalon.sports.ru.content.db.converter.BlogConverter;
import etalon.sports.ru.user.db.RoleListJson;
import app.content.model.BlockBodyEntity;
import app.content.model.NewsEntity;
import app.content.model.NewsType;
import app.content.model.PhotoEntity;
import app.content.model.TagEntity;
import app.content.model.TopCommentListEntity;
import reaction.UserReaction;
import app.user.entity.AvatarEntity;
import app.user.entity.BanEntity;
import app.user.entity.BanTimeTypeEntity;
import app.user.entity.UserEntity;
import app.user.entity.UserRole2;

/**
 * DAO для работы с сущностью {@link NewsEntity}
 */
public final class NewsDaoImpl implements NewsDao {
  /**
   * Database that owns the connection, the transactions, the invalidation tracker and the
   * registered type converters; every query and write below goes through it.
   */
  private final RoomDatabase database;
  /**
   * Prepared INSERT OR REPLACE statement plus the binding that flattens a NewsEntity into its
   * thirty columns; both insert methods reuse it.
   */
  private final EntityInsertionAdapter<NewsEntity> insertionAdapter;
  /**
   * Statement that deletes every row of news_table; SharedSQLiteStatement hands out one compiled
   * statement for reuse across calls.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * Converter fields start as null and are filled on first use by the synchronized getters below,
   * so read them only through those getters.
   */
  private ArticleConverter contentConverter;
  private BlogConverter tagConverter;
  private RoleListJson roleConverter;
  private CommentEntityListSerializer commentConverter;

  /**
   * Builds the insertion adapter and the delete statement over the given database; no converter is
   * fetched here, so the constructor does not need the converters to be ready yet.
   */
  public NewsDaoImpl(final RoomDatabase array) {
    this.database = array;
    // The column list in createQuery and the bind indexes in bind must stay in the same order:
    // placeholder n receives whatever bind writes at index n, so adding or moving a column means
    // changing both.
    this.insertionAdapter = new EntityInsertionAdapter<NewsEntity>(array) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes SQLite delete a row that clashes on a unique constraint and
        // write the new one, so storing a news item that is already present overwrites it instead
        // of failing.
        return "INSERT OR REPLACE INTO `news_table` (`id`,`title`,`structuredDescription`,`published`,`source`,`author`,`tags`,`structuredBody`,`commentsCount`,`likesCount`,`isLikedByUser`,`link`,`advertisement`,`url`,`isEditorial`,`isUGC`,`ugcType`,`userReaction`,`newsType`,`photo_url`,`photo_width`,`photo_height`,`profile_id`,`profile_name`,`profile_daysRegistered`,`profile_roleList`,`profile_avatar_main`,`profile_banned_type`,`profile_banned_ban_time_type_until`,`top_level_comments_list`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Writes the fields of one entity into placeholders 1 to 30; each nullable value is checked
      // first because bindString does not accept null, and absent nested objects bind NULL into
      // every column they would have filled.
      @Override
      public void bind(final SupportSQLiteStatement supportSQLiteStatement, final NewsEntity newsEntity) {
        if (newsEntity.getId() == null) {
          supportSQLiteStatement.bindNull(1);
        } else {
          supportSQLiteStatement.bindString(1, newsEntity.getId());
        }
        if (newsEntity.getTitle() == null) {
          supportSQLiteStatement.bindNull(2);
        } else {
          supportSQLiteStatement.bindString(2, newsEntity.getTitle());
        }
        // The description block list becomes JSON text through the article converter; a null
        // result from the converter is stored as SQL NULL.
        final String jsonStructuredDescription = getContentConverter().toJson(newsEntity.getStructuredDescription());
        if (jsonStructuredDescription == null) {
          supportSQLiteStatement.bindNull(3);
        } else {
          supportSQLiteStatement.bindString(3, jsonStructuredDescription);
        }
        // The publish time is a primitive long and always stored as a number; loadNews filters and
        // sorts on this column.
        supportSQLiteStatement.bindLong(4, newsEntity.getPublished());
        if (newsEntity.getSource() == null) {
          supportSQLiteStatement.bindNull(5);
        } else {
          supportSQLiteStatement.bindString(5, newsEntity.getSource());
        }
        if (newsEntity.getAuthor() == null) {
          supportSQLiteStatement.bindNull(6);
        } else {
          supportSQLiteStatement.bindString(6, newsEntity.getAuthor());
        }
        // Tags go through their own converter into a single text column.
        final String jsonTags = getTagConverter().toJson(newsEntity.getTags());
        if (jsonTags == null) {
          supportSQLiteStatement.bindNull(7);
        } else {
          supportSQLiteStatement.bindString(7, jsonTags);
        }
        // The body uses the same article converter as the description, since both are lists of
        // BlockBodyEntity.
        final String jsonStructuredBody = getContentConverter().toJson(newsEntity.getStructuredBody());
        if (jsonStructuredBody == null) {
          supportSQLiteStatement.bindNull(8);
        } else {
          supportSQLiteStatement.bindString(8, jsonStructuredBody);
        }
        supportSQLiteStatement.bindLong(9, newsEntity.getCommentsCount());
        supportSQLiteStatement.bindLong(10, newsEntity.getLikesCount());
        // SQLite has no boolean type, so flags are stored as 1 for true and 0 for false; reading
        // treats any nonzero value as true.
        final int likedByUser = newsEntity.isLikedByUser() ? 1 : 0;
        supportSQLiteStatement.bindLong(11, likedByUser);
        if (newsEntity.getLink() == null) {
          supportSQLiteStatement.bindNull(12);
        } else {
          supportSQLiteStatement.bindString(12, newsEntity.getLink());
        }
        final int advertisement = newsEntity.isAdvertisement() ? 1 : 0;
        supportSQLiteStatement.bindLong(13, advertisement);
        if (newsEntity.getUrl() == null) {
          supportSQLiteStatement.bindNull(14);
        } else {
          supportSQLiteStatement.bindString(14, newsEntity.getUrl());
        }
        final int editorial = newsEntity.isEditorial() ? 1 : 0;
        supportSQLiteStatement.bindLong(15, editorial);
        final int ugc = newsEntity.isUGC() ? 1 : 0;
        supportSQLiteStatement.bindLong(16, ugc);
        if (newsEntity.getUgcType() == null) {
          supportSQLiteStatement.bindNull(17);
        } else {
          supportSQLiteStatement.bindString(17, newsEntity.getUgcType());
        }
        // The reaction is stored as its constant name, for example LIKE becomes the text LIKE, so
        // stringToReaction can map it back.
        if (newsEntity.getUserReaction() == null) {
          supportSQLiteStatement.bindNull(18);
        } else {
          supportSQLiteStatement.bindString(18, NewsDaoImpl.this.reactionToString(newsEntity.getUserReaction()));
        }
        // News type is stored by name as well; loadNews binds the same text form when it filters
        // by type.
        if (newsEntity.getNewsType() == null) {
          supportSQLiteStatement.bindNull(19);
        } else {
          supportSQLiteStatement.bindString(19, NewsDaoImpl.this.newsTypeToString(newsEntity.getNewsType()));
        }
        // The photo is spread over photo_url, photo_width and photo_height. A null photo writes
        // NULL into all three, which is the state the reader maps back to a null photo.
        final PhotoEntity photo = newsEntity.getPhoto();
        if (photo != null) {
          if (photo.getUrl() == null) {
            supportSQLiteStatement.bindNull(20);
          } else {
            supportSQLiteStatement.bindString(20, photo.getUrl());
          }
          // Width and height are primitives, so a present photo always writes numbers here; that
          // keeps a stored photo from reading back as null even when its url is null.
          supportSQLiteStatement.bindLong(21, photo.getWidth());
          supportSQLiteStatement.bindLong(22, photo.getHeight());
        } else {
          supportSQLiteStatement.bindNull(20);
          supportSQLiteStatement.bindNull(21);
          supportSQLiteStatement.bindNull(22);
        }
        // The author profile fills columns 23 to 29 with the profile_ prefix, including nested
        // avatar and ban values.
        final UserEntity profile = newsEntity.getProfile();
        if (profile != null) {
          if (profile.getId() == null) {
            supportSQLiteStatement.bindNull(23);
          } else {
            supportSQLiteStatement.bindString(23, profile.getId());
          }
          if (profile.getName() == null) {
            supportSQLiteStatement.bindNull(24);
          } else {
            supportSQLiteStatement.bindString(24, profile.getName());
          }
          // daysRegistered is always written as a number when a profile exists, so a stored
          // profile never has all seven profile columns NULL and is rebuilt on read.
          supportSQLiteStatement.bindLong(25, profile.getDaysRegistered());
          // The role list becomes JSON through RoleListJson into profile_roleList.
          final String jsonRoles = getRoleConverter().toJson(profile.getRoleList());
          if (jsonRoles == null) {
            supportSQLiteStatement.bindNull(26);
          } else {
            supportSQLiteStatement.bindString(26, jsonRoles);
          }
          // Only the main image of the avatar is kept. A null avatar and an avatar whose main is
          // null both store NULL, and both read back as a null avatar.
          final AvatarEntity avatarEntity = profile.getAvatar();
          if (avatarEntity != null) {
            if (avatarEntity.getMain() == null) {
              supportSQLiteStatement.bindNull(27);
            } else {
              supportSQLiteStatement.bindString(27, avatarEntity.getMain());
            }
          } else {
            supportSQLiteStatement.bindNull(27);
          }
          // A ban takes two columns: its type and the until value of its nested time entry. A
          // missing ban nulls both; a missing time entry nulls only the second.
          final BanEntity ban = profile.getBanned();
          if (ban != null) {
            if (ban.getType() == null) {
              supportSQLiteStatement.bindNull(28);
            } else {
              supportSQLiteStatement.bindString(28, ban.getType());
            }
            final BanTimeTypeEntity banTimeTypeEntity = ban.getValue();
            if (banTimeTypeEntity != null) {
              if (banTimeTypeEntity.getUntil() == null) {
                supportSQLiteStatement.bindNull(29);
              } else {
                supportSQLiteStatement.bindString(29, banTimeTypeEntity.getUntil());
              }
            } else {
              supportSQLiteStatement.bindNull(29);
            }
          } else {
            supportSQLiteStatement.bindNull(28);
            supportSQLiteStatement.bindNull(29);
          }
        } else {
          // With no profile all seven profile columns are NULL, which is exactly the condition the
          // reader checks to return a null profile.
          supportSQLiteStatement.bindNull(23);
          supportSQLiteStatement.bindNull(24);
          supportSQLiteStatement.bindNull(25);
          supportSQLiteStatement.bindNull(26);
          supportSQLiteStatement.bindNull(27);
          supportSQLiteStatement.bindNull(28);
          supportSQLiteStatement.bindNull(29);
        }
        // Only the inner comment list is serialized. A null wrapper and a wrapper whose list
        // serializes to null both store NULL and read back as a null wrapper.
        final TopCommentListEntity topComments = newsEntity.getTopLevelCommentsList();
        if (topComments != null) {
          final String commentsJson = getCommentConverter().toJson(topComments.getList());
          if (commentsJson == null) {
            supportSQLiteStatement.bindNull(30);
          } else {
            supportSQLiteStatement.bindString(30, commentsJson);
          }
        } else {
          supportSQLiteStatement.bindNull(30);
        }
      }
    };
    // Shared statement that clears the whole news table in one step.
    this.deleteAllStatement = new SharedSQLiteStatement(array) {
      @Override
      public String createQuery() {
        return "DELETE FROM news_table";
      }
    };
  }

  /**
   * Maps a NewsType to the text stored in the newsType column; null maps to null, and the callers
   * in this class check for null before calling.
   */
  private String newsTypeToString(final NewsType newsType) {
    if (newsType == null) {
      return null;
    }
    switch (newsType) {
      case GENERAL: {
        return "GENERAL";
      }
      case WORLD_FOOTBALL: {
        return "WORLD_FOOTBALL";
      }
      case MAIN_FOOTBALL: {
        return "MAIN_FOOTBALL";
      }
      // Reached only if NewsType gains a constant that this switch does not list; the exception
      // stops the write instead of storing an unknown name.
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + newsType);
      }
    }
  }

  /**
   * Reverse of newsTypeToString: the stored text must match a constant name exactly, including
   * case, or an IllegalArgumentException aborts the whole read.
   */
  private NewsType stringToNewsType(final String value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case "GENERAL": {
        return NewsType.GENERAL;
      }
      case "WORLD_FOOTBALL": {
        return NewsType.WORLD_FOOTBALL;
      }
      case "MAIN_FOOTBALL": {
        return NewsType.MAIN_FOOTBALL;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
      }
    }
  }

  /**
   * Maps a UserReaction to the text stored in userReaction, one name for each of the three listed
   * constants.
   */
  private String reactionToString(final UserReaction userReaction) {
    if (userReaction == null) {
      return null;
    }
    switch (userReaction) {
      case NONE: {
        return "NONE";
      }
      case LIKE: {
        return "LIKE";
      }
      case DISLIKE: {
        return "DISLIKE";
      }
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + userReaction);
      }
    }
  }

  /**
   * Turns stored reaction text back into the enum; text that names no listed constant throws,
   * which fails the read that is in progress.
   */
  private UserReaction stringToReaction(final String value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case "NONE": {
        return UserReaction.NONE;
      }
      case "LIKE": {
        return UserReaction.LIKE;
      }
      case "DISLIKE": {
        return UserReaction.DISLIKE;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
      }
    }
  }

  /**
   * Fetches the article converter from the database on first use and caches it. The method is
   * synchronized because binding and the query callables may run on different threads, and it
   * keeps two threads from both filling the field.
   */
  synchronized private ArticleConverter getContentConverter() {
    if (contentConverter == null)
      contentConverter = this.database.getTypeConverter(ArticleConverter.class);
    return contentConverter;
  }

  /**
   * Same lazy, synchronized lookup for the comment list serializer used by the
   * top_level_comments_list column.
   */
  synchronized private CommentEntityListSerializer getCommentConverter() {
    if (commentConverter == null)
      commentConverter = this.database.getTypeConverter(CommentEntityListSerializer.class);
    return commentConverter;
  }

  /**
   * Same lazy lookup for the tag converter used by the tags column.
   */
  synchronized private BlogConverter getTagConverter() {
    if (tagConverter == null)
      tagConverter = this.database.getTypeConverter(BlogConverter.class);
    return tagConverter;
  }

  /**
   * Same lazy lookup for the role list converter used by the profile_roleList column.
   */
  synchronized private RoleListJson getRoleConverter() {
    if (roleConverter == null)
      roleConverter = this.database.getTypeConverter(RoleListJson.class);
    return roleConverter;
  }

  /**
   * Lists the four converter classes that the lazy getters request from the database through
   * getTypeConverter.
   */
  public static List<Class<?>> getDependencies() {
    return Arrays.asList(ArticleConverter.class, BlogConverter.class, RoleListJson.class, CommentEntityListSerializer.class);
  }

  /**
   * Writes the whole list in one transaction, so either every item is stored or, if one fails to
   * bind or insert, none are.
   */
  @Override
  public void insertAll(final List<NewsEntity> list) {
    // Checks that this blocking call is not made from inside a suspending transaction before it
    // opens its own transaction.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(list);
      // The transaction is marked successful only after every row is inserted; if insert throws,
      // this line is skipped and endTransaction rolls back.
      this.database.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally so the transaction is closed on success and on failure
      // alike; without it the database would stay locked in an open transaction.
      this.database.endTransaction();
    }
  }

  /**
   * Returns up to limit items of one type published strictly before publishedBefore, newest first.
   * For example, with stored times 900, 950, 1000 and 1200, publishedBefore 1000 and limit 1 give
   * only the item at 950. Passing the time of the last item received fetches the next page.
   */
  @Override
  public Single<List<NewsEntity>> loadNews(final long publishedBefore, final int limit, final NewsType newsType) {
    // The 3 is the number of placeholders: published bound, news type and row limit, in that
    // order.
    final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * from news_table WHERE published < ? AND newsType = ? ORDER BY published DESC LIMIT ?", 3);
    acquire.bindLong(1, publishedBefore);
    // A null type binds NULL; because NULL = NULL is not true in SQL, the WHERE clause then
    // matches no row and the result is an empty list.
    if (newsType == null) {
      acquire.bindNull(2);
    } else {
      acquire.bindString(2, this.newsTypeToString(newsType));
    }
    acquire.bindLong(3, limit);
    // RxRoom.createSingle runs the callable below when the Single is subscribed, so the query
    // executes on the subscriber's scheduler and not at the time loadNews is called.
    return RxRoom.createSingle(new Callable<List<NewsEntity>>() {
      // The acquired query object is handed back to Room's pool only when this callable is garbage
      // collected, because call may run after loadNews has already returned.
      @Override
      protected void finalize() {
        acquire.release();
      }

      // Runs the query and turns every row into a NewsEntity; no matching rows give an empty list,
      // not null.
      public List<NewsEntity> call() throws Exception {
        // The false argument means no cancellation signal is set and rows are read without
        // wrapping the read in a transaction.
        final Cursor query = DBUtil.query(NewsDaoImpl.this.database, acquire, false, null);
        try {
          // Column positions are looked up by name once per call rather than assumed from SELECT
          // *; a missing column throws before any row is read.
          final int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
          final int titleIndex = CursorUtil.getColumnIndexOrThrow(query, "title");
          final int structuredDescriptionIndex = CursorUtil.getColumnIndexOrThrow(query, "structuredDescription");
          final int publishedIndex = CursorUtil.getColumnIndexOrThrow(query, "published");
          final int sourceIndex = CursorUtil.getColumnIndexOrThrow(query, "source");
          final int authorIndex = CursorUtil.getColumnIndexOrThrow(query, "author");
          final int tagsIndex = CursorUtil.getColumnIndexOrThrow(query, "tags");
          final int structuredBodyIndex = CursorUtil.getColumnIndexOrThrow(query, "structuredBody");
          final int commentsCountIndex = CursorUtil.getColumnIndexOrThrow(query, "commentsCount");
          final int likesCountIndex = CursorUtil.getColumnIndexOrThrow(query, "likesCount");
          final int isLikedByUserIndex = CursorUtil.getColumnIndexOrThrow(query, "isLikedByUser");
          final int linkIndex = CursorUtil.getColumnIndexOrThrow(query, "link");
          final int advertisementIndex = CursorUtil.getColumnIndexOrThrow(query, "advertisement");
          final int urlIndex = CursorUtil.getColumnIndexOrThrow(query, "url");
          final int isEditorialIndex = CursorUtil.getColumnIndexOrThrow(query, "isEditorial");
          final int isUgcIndex = CursorUtil.getColumnIndexOrThrow(query, "isUGC");
          final int ugcTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "ugcType");
          final int userReactionIndex = CursorUtil.getColumnIndexOrThrow(query, "userReaction");
          final int newsTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "newsType");
          final int photoUrlIndex = CursorUtil.getColumnIndexOrThrow(query, "photo_url");
          final int photoWidthIndex = CursorUtil.getColumnIndexOrThrow(query, "photo_width");
          final int photoHeightIndex = CursorUtil.getColumnIndexOrThrow(query, "photo_height");
          final int profileIdIndex = CursorUtil.getColumnIndexOrThrow(query, "profile_id");
          final int profileNameIndex = CursorUtil.getColumnIndexOrThrow(query, "profile_name");
          final int profileDaysRegisteredIndex = CursorUtil.getColumnIndexOrThrow(query, "profile_daysRegistered");
          final int profileRoleListIndex = CursorUtil.getColumnIndexOrThrow(query, "profile_roleList");
          final int profileAvatarMainIndex = CursorUtil.getColumnIndexOrThrow(query, "profile_avatar_main");
          final int profileBannedTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "profile_banned_type");
          final int profileBannedUntilIndex = CursorUtil.getColumnIndexOrThrow(query, "profile_banned_ban_time_type_until");
          final int topLevelCommentsIndex = CursorUtil.getColumnIndexOrThrow(query, "top_level_comments_list");
          // The list is sized from the row count so it does not grow while rows are added.
          final ArrayList<NewsEntity> list = new ArrayList<>(query.getCount());
          // moveToNext starts before the first row, so the loop visits each row once and ends
          // after the last.
          while (query.moveToNext()) {
            final String id = query.isNull(idIndex) ? null : query.getString(idIndex);
            final String title = query.isNull(titleIndex) ? null : query.getString(titleIndex);
            String structuredDescriptionJson;
            if (query.isNull(structuredDescriptionIndex)) {
              structuredDescriptionJson = null;
            } else {
              structuredDescriptionJson = query.getString(structuredDescriptionIndex);
            }
            // A NULL column passes null to the converter; the list it returns for null depends on
            // the converter.
            final ArrayList<BlockBodyEntity> structuredDescription = getContentConverter().fromJson(structuredDescriptionJson);
            final long published = query.getLong(publishedIndex);
            final String source = query.isNull(sourceIndex) ? null : query.getString(sourceIndex);
            final String author = query.isNull(authorIndex) ? null : query.getString(authorIndex);
            String tagsJson;
            if (query.isNull(tagsIndex)) {
              tagsJson = null;
            } else {
              tagsJson = query.getString(tagsIndex);
            }
            final ArrayList<TagEntity> tags = getTagConverter().fromJson(tagsJson);
            String structuredBodyJson;
            if (query.isNull(structuredBodyIndex)) {
              structuredBodyJson = null;
            } else {
              structuredBodyJson = query.getString(structuredBodyIndex);
            }
            final ArrayList<BlockBodyEntity> structuredBody = getContentConverter().fromJson(structuredBodyJson);
            final int commentsCount = query.getInt(commentsCountIndex);
            final int likesCount = query.getInt(likesCountIndex);
            // Any nonzero stored value counts as true, matching the 1 and 0 written by bind.
            final boolean isLikedByUser = query.getInt(isLikedByUserIndex) != 0;
            String link;
            if (query.isNull(linkIndex)) {
              link = null;
            } else {
              link = query.getString(linkIndex);
            }
            final boolean advertisement = query.getInt(advertisementIndex) != 0;
            String url;
            if (query.isNull(urlIndex)) {
              url = null;
            } else {
              url = query.getString(urlIndex);
            }
            final boolean isEditorial = query.getInt(isEditorialIndex) != 0;
            final boolean isUgc = query.getInt(isUgcIndex) != 0;
            String ugcType;
            if (query.isNull(ugcTypeIndex)) {
              ugcType = null;
            } else {
              ugcType = query.getString(ugcTypeIndex);
            }
            // Reaction and type are read with getString with no NULL check first; the resulting
            // text goes straight to the string-to-enum mappers, which throw on unknown names.
            final UserReaction reaction = NewsDaoImpl.this.stringToReaction(query.getString(userReactionIndex));
            final NewsType type = NewsDaoImpl.this.stringToNewsType(query.getString(newsTypeIndex));
            PhotoEntity photoEntity;
            // A photo is rebuilt unless all three photo columns are NULL, the state bind writes
            // for a null photo.
            if (query.isNull(photoUrlIndex) && query.isNull(photoWidthIndex) && query.isNull(photoHeightIndex)) {
              photoEntity = null;
            } else {
              String photoUrl;
              if (query.isNull(photoUrlIndex)) {
                photoUrl = null;
              } else {
                photoUrl = query.getString(photoUrlIndex);
              }
              // The width and height columns are read as ints for the rebuilt photo.
              photoEntity = new PhotoEntity(photoUrl, query.getInt(photoWidthIndex), query.getInt(photoHeightIndex));
            }
            UserEntity userEntity;
            // The profile is null only when all seven profile columns are NULL; if any one has a
            // value, a UserEntity is built and missing parts become null.
            if (query.isNull(profileIdIndex) && query.isNull(profileNameIndex) && query.isNull(profileDaysRegisteredIndex) && query.isNull(profileRoleListIndex) && query.isNull(profileAvatarMainIndex) && query.isNull(profileBannedTypeIndex) && query.isNull(profileBannedUntilIndex)) {
              userEntity = null;
            } else {
              final String profileId = query.isNull(profileIdIndex) ? null : query.getString(profileIdIndex);
              final String profileName = query.isNull(profileNameIndex) ? null : query.getString(profileNameIndex);
              final int daysRegistered = query.getInt(profileDaysRegisteredIndex);
              String roleListJson;
              if (query.isNull(profileRoleListIndex)) {
                roleListJson = null;
              } else {
                roleListJson = query.getString(profileRoleListIndex);
              }
              final List<UserRole2> roles = getRoleConverter().fromJson(roleListJson);
              AvatarEntity avatarEntity;
              // The avatar exists only when its main image column has a value, so a profile
              // written with an avatar whose main was null comes back without an avatar.
              if (!query.isNull(profileAvatarMainIndex)) {
                String avatarMain;
                if (query.isNull(profileAvatarMainIndex)) {
                  avatarMain = null;
                } else {
                  avatarMain = query.getString(profileAvatarMainIndex);
                }
                avatarEntity = new AvatarEntity(avatarMain);
              } else {
                avatarEntity = null;
              }
              BanEntity banEntity;
              // A ban is rebuilt when either of its two columns has a value; its time entry is
              // rebuilt only when the until column has one.
              if (query.isNull(profileBannedTypeIndex) && query.isNull(profileBannedUntilIndex)) {
                banEntity = null;
              } else {
                String bannedType;
                if (query.isNull(profileBannedTypeIndex)) {
                  bannedType = null;
                } else {
                  bannedType = query.getString(profileBannedTypeIndex);
                }
                BanTimeTypeEntity banTimeTypeEntity;
                if (!query.isNull(profileBannedUntilIndex)) {
                  String bannedUntil;
                  if (query.isNull(profileBannedUntilIndex)) {
                    bannedUntil = null;
                  } else {
                    bannedUntil = query.getString(profileBannedUntilIndex);
                  }
                  banTimeTypeEntity = new BanTimeTypeEntity(bannedUntil);
                } else {
                  banTimeTypeEntity = null;
                }
                banEntity = new BanEntity(bannedType, banTimeTypeEntity);
              }
              userEntity = new UserEntity(profileId, profileName, avatarEntity, daysRegistered, roles, banEntity);
            }
            TopCommentListEntity topCommentListEntity;
            // A NULL comments column gives a null wrapper; otherwise the JSON goes through the
            // comment serializer and is wrapped in a TopCommentListEntity.
            if (!query.isNull(topLevelCommentsIndex)) {
              final String commentsJson = (query.isNull(topLevelCommentsIndex) ? null : query.getString(topLevelCommentsIndex));
              final ArrayList<CommentEntity> comments = getCommentConverter().fromJson(commentsJson);
              topCommentListEntity = new TopCommentListEntity(comments);
            } else {
              topCommentListEntity = null;
            }
            // The constructor takes arguments in a different order from the table columns, with
            // photo and profile placed between the text fields, so match each argument by name
            // when changing this call.
            list.add(new NewsEntity(id, title, structuredDescription, published, source, photoEntity, author, userEntity, tags, structuredBody, topCommentListEntity, commentsCount, likesCount, isLikedByUser, link, advertisement, url, isEditorial, isUgc, ugcType, reaction, type));
          }
          return list;
        } finally {
          // The cursor is closed in finally so it is released even when a converter or an enum
          // mapper throws partway through.
          query.close();
        }
      }
    });
  }

  /**
   * Observes one news item by id; the returned LiveData emits the item, or null when no row has
   * that id, and emits again after changes to news_table.
   */
  @Override
  public LiveData<NewsEntity> observeNews(final String newsId) {
    final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM news_table WHERE id = ?", 1);
    if (newsId == null) {
      acquire.bindNull(1);
    } else {
      acquire.bindString(1, newsId);
    }
    // The invalidation tracker re-runs the callable each time news_table is written to while the
    // LiveData is active, so any insert or delete in the table, not only one that touches this id,
    // leads to a fresh query.
    return this.database.getInvalidationTracker().createLiveData(new String[]{"news_table"}, false, new Callable<NewsEntity>() {
      // The query is re-run on every invalidation, so it is released only when the callable itself
      // is garbage collected and no re-run can follow.
      @Override
      protected void finalize() {
        acquire.release();
      }

      public NewsEntity call() throws Exception {
        // Each run opens a new cursor over the same bound query.
        final Cursor query = DBUtil.query(NewsDaoImpl.this.database, acquire, false, null);
        try {
          final int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
          final int titleIndex = CursorUtil.getColumnIndexOrThrow(query, "title");
          final int structuredDescriptionIndex = CursorUtil.getColumnIndexOrThrow(query, "structuredDescription");
          final int publishedIndex = CursorUtil.getColumnIndexOrThrow(query, "published");
          final int sourceIndex = CursorUtil.getColumnIndexOrThrow(query, "source");
          final int authorIndex = CursorUtil.getColumnIndexOrThrow(query, "author");
          final int tagsIndex = CursorUtil.getColumnIndexOrThrow(query, "tags");
          final int structuredBodyIndex = CursorUtil.getColumnIndexOrThrow(query, "structuredBody");
          final int commentsCountIndex = CursorUtil.getColumnIndexOrThrow(query, "commentsCount");
          final int likesCountIndex = CursorUtil.getColumnIndexOrThrow(query, "likesCount");
          final int isLikedByUserIndex = CursorUtil.getColumnIndexOrThrow(query, "isLikedByUser");
          final int linkIndex = CursorUtil.getColumnIndexOrThrow(query, "link");
          final int advertisementIndex = CursorUtil.getColumnIndexOrThrow(query, "advertisement");
          final int urlIndex = CursorUtil.getColumnIndexOrThrow(query, "url");
          final int isEditorialIndex = CursorUtil.getColumnIndexOrThrow(query, "isEditorial");
          final int isUgcIndex = CursorUtil.getColumnIndexOrThrow(query, "isUGC");
          final int ugcTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "ugcType");
          final int userReactionIndex = CursorUtil.getColumnIndexOrThrow(query, "userReaction");
          final int newsTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "newsType");
          final int photoUrlIndex = CursorUtil.getColumnIndexOrThrow(query, "photo_url");
          final int photoWidthIndex = CursorUtil.getColumnIndexOrThrow(query, "photo_width");
          final int photoHeightIndex = CursorUtil.getColumnIndexOrThrow(query, "photo_height");
          final int profileIdIndex = CursorUtil.getColumnIndexOrThrow(query, "profile_id");
          final int profileNameIndex = CursorUtil.getColumnIndexOrThrow(query, "profile_name");
          final int profileDaysRegisteredIndex = CursorUtil.getColumnIndexOrThrow(query, "profile_daysRegistered");
          final int profileRoleListIndex = CursorUtil.getColumnIndexOrThrow(query, "profile_roleList");
          final int profileAvatarMainIndex = CursorUtil.getColumnIndexOrThrow(query, "profile_avatar_main");
          final int profileBannedTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "profile_banned_type");
          final int profileBannedUntilIndex = CursorUtil.getColumnIndexOrThrow(query, "profile_banned_ban_time_type_until");
          final int topLevelCommentsIndex = CursorUtil.getColumnIndexOrThrow(query, "top_level_comments_list");
          NewsEntity newsEntity;
          // moveToFirst returns false when no row matches, which yields null; if more than one row
          // matched, only the first would be used.
          if (query.moveToFirst()) {
            final String id = query.isNull(idIndex) ? null : query.getString(idIndex);
            final String title = query.isNull(titleIndex) ? null : query.getString(titleIndex);
            final String structuredDescriptionJson = query.isNull(structuredDescriptionIndex) ? null : query.getString(structuredDescriptionIndex);
            final ArrayList<BlockBodyEntity> structuredDescription = getContentConverter().fromJson(structuredDescriptionJson);
            final long published = query.getLong(publishedIndex);
            final String source = query.isNull(sourceIndex) ? null : query.getString(sourceIndex);
            final String author = query.isNull(authorIndex) ? null : query.getString(authorIndex);
            final String tagsJson = query.isNull(tagsIndex) ? null : query.getString(tagsIndex);
            final ArrayList<TagEntity> tags = getTagConverter().fromJson(tagsJson);
            final String structuredBodyJson = query.isNull(structuredBodyIndex) ? null : query.getString(structuredBodyIndex);
            final ArrayList<BlockBodyEntity> structuredBody = getContentConverter().fromJson(structuredBodyJson);
            final int commentsCount = query.getInt(commentsCountIndex);
            final int likesCount = query.getInt(likesCountIndex);
            final boolean isLikedByUser = query.getInt(isLikedByUserIndex) != 0;
            final String link = query.isNull(linkIndex) ? null : query.getString(linkIndex);
            final boolean advertisement = query.getInt(advertisementIndex) != 0;
            final String url = query.isNull(urlIndex) ? null : query.getString(urlIndex);
            final boolean isEditorial = query.getInt(isEditorialIndex) != 0;
            final boolean isUgc = query.getInt(isUgcIndex) != 0;
            final String ugcType = query.isNull(ugcTypeIndex) ? null : query.getString(ugcTypeIndex);
            // As in loadNews, the enum columns are read without a NULL check before mapping, and
            // an unknown name throws during the re-query.
            final UserReaction reaction = NewsDaoImpl.this.stringToReaction(query.getString(userReactionIndex));
            final NewsType type = NewsDaoImpl.this.stringToNewsType(query.getString(newsTypeIndex));
            PhotoEntity photoEntity;
            if (query.isNull(photoUrlIndex) && query.isNull(photoWidthIndex) && query.isNull(photoHeightIndex)) {
              photoEntity = null;
            } else {
              final String photoUrl = query.isNull(photoUrlIndex) ? null : query.getString(photoUrlIndex);
              photoEntity = new PhotoEntity(photoUrl, query.getInt(photoWidthIndex), query.getInt(photoHeightIndex));
            }
            UserEntity userEntity;
            // Same rule as in loadNews: a null profile only when all seven profile columns are
            // NULL.
            if (query.isNull(profileIdIndex) && query.isNull(profileNameIndex) && query.isNull(profileDaysRegisteredIndex) && query.isNull(profileRoleListIndex) && query.isNull(profileAvatarMainIndex) && query.isNull(profileBannedTypeIndex) && query.isNull(profileBannedUntilIndex)) {
              userEntity = null;
            } else {
              final String profileId = query.isNull(profileIdIndex) ? null : query.getString(profileIdIndex);
              final String profileName = query.isNull(profileNameIndex) ? null : query.getString(profileNameIndex);
              final int daysRegistered = query.getInt(profileDaysRegisteredIndex);
              final String roleListJson = query.isNull(profileRoleListIndex) ? null : query.getString(profileRoleListIndex);
              final List<UserRole2> roles = getRoleConverter().fromJson(roleListJson);
              AvatarEntity avatarEntity;
              if (!query.isNull(profileAvatarMainIndex)) {
                final String avatarMain = query.isNull(profileAvatarMainIndex) ? null : query.getString(profileAvatarMainIndex);
                avatarEntity = new AvatarEntity(avatarMain);
              } else {
                avatarEntity = null;
              }
              BanEntity banEntity;
              if (query.isNull(profileBannedTypeIndex) && query.isNull(profileBannedUntilIndex)) {
                banEntity = null;
              } else {
                final String bannedType = query.isNull(profileBannedTypeIndex) ? null : query.getString(profileBannedTypeIndex);
                BanTimeTypeEntity banTimeTypeEntity;
                if (!query.isNull(profileBannedUntilIndex)) {
                  final String bannedUntil = query.isNull(profileBannedUntilIndex) ? null : query.getString(profileBannedUntilIndex);
                  banTimeTypeEntity = new BanTimeTypeEntity(bannedUntil);
                } else {
                  banTimeTypeEntity = null;
                }
                banEntity = new BanEntity(bannedType, banTimeTypeEntity);
              }
              userEntity = new UserEntity(profileId, profileName, avatarEntity, daysRegistered, roles, banEntity);
            }
            TopCommentListEntity topCommentListEntity;
            if (!query.isNull(topLevelCommentsIndex)) {
              final String commentsJson = (query.isNull(topLevelCommentsIndex) ? null : query.getString(topLevelCommentsIndex));
              final ArrayList<CommentEntity> comments = getCommentConverter().fromJson(commentsJson);
              topCommentListEntity = new TopCommentListEntity(comments);
            } else {
              topCommentListEntity = null;
            }
            newsEntity = new NewsEntity(id, title, structuredDescription, published, source, photoEntity, author, userEntity, tags, structuredBody, topCommentListEntity, commentsCount, likesCount, isLikedByUser, link, advertisement, url, isEditorial, isUgc, ugcType, reaction, type);
          } else {
            // A missing row gives null, and that null reaches observers as an ordinary emission.
            newsEntity = null;
          }
          return newsEntity;
        } finally {
          query.close();
        }
      }
    });
  }

  /**
   * Stores a single item in its own transaction with the same replace-on-conflict rule as
   * insertAll; if binding throws, the transaction rolls back and nothing is written.
   */
  @Override
  public void insert(final NewsEntity newsEntity) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(newsEntity);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }
}

package etalon.sports.ru.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Each As* class is one kind of match event and shares the __typename and matchTime layout. Shot
 * events also carry team and player.
 */
class MatchEventFragment {
  data class OnTargetPlayer(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Fragments is a plain class, so equals and hashCode are written out by hand to give value
     * equality, like the data classes around it.
     */
    class Fragments(
      val statPlayerFragment: StatPlayerFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.g(statPlayerFragment.marshaller())
      }

      override fun toString(): String =
          "Fragments(statPlayerFragment=$statPlayerFragment)"

      /**
       * This must stay consistent with equals below, which compares only statPlayerFragment.
       */
      override fun hashCode(): Int {
        return statPlayerFragment.hashCode()
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        if (statPlayerFragment != other.statPlayerFragment) return false
        return true
      }

      companion object {
        private val fields: Array<ResponseField> = arrayOf(
          ResponseField.g.e("__typename", "__typename", null)
        )

        fun fromReader(reader: ResponseReader): Fragments {
          val statPlayerFragment = reader.d(fields[0]) { reader ->
            StatPlayerFragment.mapper.map(reader)
          }
          // The lambda result is nullable, and the !! makes a missing fragment throw here instead
          // of creating a Fragments with no player data.
          return Fragments(statPlayerFragment = statPlayerFragment!!)
        }
      }
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.f(fields[0], __typename)
      // The fragment writes into the same writer right after __typename, so the written object
      // stays flat, matching how fromReader reads it.
      fragments.marshaller().marshal(writer)
    }

    override fun toString(): String =
        "Player8(__typename=$__typename, fragments=$fragments)"

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // With __typename hash h and fragments hash f, this gives 31 * h + f. Two players differ in
      // hash whenever either part differs.
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnTargetPlayer) return false
      if (__typename != other.__typename) return false
      if (fragments != other.fragments) return false
      return true
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.g.i("__typename", "__typename", null, false, null),
        ResponseField.g.i("__typename", "__typename", null, false, null)
      )

      fun fromReader(reader: ResponseReader): OnTargetPlayer {
        // __typename must be present; a null value throws at the !! instead of creating a player
        // without a type.
        val __typename = reader.i(fields[0])!!
        // Fragments reads from the same reader as this object, not from a nested one, so the
        // fragment's fields sit beside __typename at the same level.
        val fragments = Fragments.fromReader(reader)
        return OnTargetPlayer(__typename = __typename, fragments = fragments)
      }
    }
  }
  data class AsStatShotOnTarget(
    val __typename: String,
    val matchTime: Int?,
    val team: String?,
    val player: OnTargetPlayer?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.f(fields[0], __typename)
      writer.a(fields[1], matchTime)
      writer.f(fields[2], team)
      // With no player, null is passed instead of a marshaller, so the player field is written as
      // empty rather than skipped.
      writer.c(fields[3], player?.marshaller())
    }

    override fun toString(): String =
        "AsStatShotOnTarget(__typename=$__typename, matchTime=$matchTime, team=$team, player=$player)"

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (matchTime?.hashCode() ?: 0)
      result = 31 * result + (team?.hashCode() ?: 0)
      // Each null member adds 0. With matchTime, team and player all null, the result is
      // hash(__typename) * 29791, which is 31³. Int multiplication wraps on overflow.
      result = 31 * result + (player?.hashCode() ?: 0)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AsStatShotOnTarget) return false
      if (__typename != other.__typename) return false
      if (matchTime != other.matchTime) return false
      if (team != other.team) return false
      if (player != other.player) return false
      return true
    }

    companion object {
      /**
       * The order of these entries sets the indices used by both fromReader and marshaller.
       * Reordering or inserting one has to move every fields[n] to match.
       */
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.g.i("__typename", "__typename", null, false, null),
        ResponseField.g.f("matchTime", "matchTime", null, true, null),
        ResponseField.g.i("team", "team", null, true, null),
        ResponseField.g.h("player", "player", null, true, null)
      )

      fun fromReader(reader: ResponseReader): AsStatShotOnTarget {
        // Only __typename is required; matchTime, team and player may each come back null and are
        // passed on as they are.
        val __typename = reader.i(fields[0])!!
        val matchTime = reader.c(fields[1])
        val team = reader.i(fields[2])
        val player = reader.j<OnTargetPlayer>(fields[3]) { reader ->
          OnTargetPlayer.fromReader(reader)
        }
        return AsStatShotOnTarget(__typename = __typename, matchTime = matchTime, team = team, player =
            player)
      }
    }
  }
  data class OffTargetPlayer(
    val __typename: String,
    val fragments: Fragments
  ) {
    class Fragments(
      val statPlayerFragment: StatPlayerFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.g(statPlayerFragment.marshaller())
      }

      override fun toString(): String =
          "Fragments(statPlayerFragment=$statPlayerFragment)"

      override fun hashCode(): Int {
        return statPlayerFragment.hashCode()
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        if (statPlayerFragment != other.statPlayerFragment) return false
        return true
      }

      companion object {
        private val fields: Array<ResponseField> = arrayOf(
          ResponseField.g.e("__typename", "__typename", null)
        )

        fun fromReader(reader: ResponseReader): Fragments {
          val statPlayerFragment = reader.d(fields[0]) { reader ->
            StatPlayerFragment.mapper.map(reader)
          }
          // The !! throws when no fragment was read, so a Fragments always holds a
          // StatPlayerFragment.
          return Fragments(statPlayerFragment = statPlayerFragment!!)
        }
      }
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.f(fields[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    override fun toString(): String =
        "Player9(__typename=$__typename, fragments=$fragments)"

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OffTargetPlayer) return false
      if (__typename != other.__typename) return false
      if (fragments != other.fragments) return false
      return true
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.g.i("__typename", "__typename", null, false, null),
        ResponseField.g.i("__typename", "__typename", null, false, null)
      )

      fun fromReader(reader: ResponseReader): OffTargetPlayer {
        val __typename = reader.i(fields[0])!!
        val fragments = Fragments.fromReader(reader)
        return OffTargetPlayer(__typename = __typename, fragments = fragments)
      }
    }
  }
  data class AsStatShotOffTarget(
    val __typename: String,
    val matchTime: Int?,
    val team: String?,
    val player: OffTargetPlayer?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.f(fields[0], __typename)
      writer.a(fields[1], matchTime)
      writer.f(fields[2], team)
      writer.c(fields[3], player?.marshaller())
    }

    override fun toString(): String =
        "AsStatShotOffTarget(__typename=$__typename, matchTime=$matchTime, team=$team, player=$player)"

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (matchTime?.hashCode() ?: 0)
      result = 31 * result + (team?.hashCode() ?: 0)
      result = 31 * result + (player?.hashCode() ?: 0)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AsStatShotOffTarget) return false
      if (__typename != other.__typename) return false
      if (matchTime != other.matchTime) return false
      if (team != other.team) return false
      if (player != other.player) return false
      return true
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.g.i("__typename", "__typename", null, false, null),
        ResponseField.g.f("matchTime", "matchTime", null, true, null),
        ResponseField.g.i("team", "team", null, true, null),
        ResponseField.g.h("player", "player", null, true, null)
      )

      fun fromReader(reader: ResponseReader): AsStatShotOffTarget {
        val __typename = reader.i(fields[0])!!
        val matchTime = reader.c(fields[1])
        val team = reader.i(fields[2])
        val player = reader.j<OffTargetPlayer>(fields[3]) { reader ->
          OffTargetPlayer.fromReader(reader)
        }
        return AsStatShotOffTarget(__typename = __typename, matchTime = matchTime, team = team, player =
            player)
      }
    }
  }
  /**
   * This event has no team or player; only __typename and matchTime are read and written.
   */
  data class AsStatVideoAssistantReferee(
    val __typename: String,
    val matchTime: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.f(fields[0], __typename)
      writer.a(fields[1], matchTime)
    }

    override fun toString(): String =
        "AsStatVideoAssistantReferee(__typename=$__typename, matchTime=$matchTime)"

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (matchTime?.hashCode() ?: 0)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AsStatVideoAssistantReferee) return false
      if (__typename != other.__typename) return false
      if (matchTime != other.matchTime) return false
      return true
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.g.i("__typename", "__typename", null, false, null),
        ResponseField.g.f("matchTime", "matchTime", null, true, null)
      )

      /**
       * matchTime stays null when absent; only __typename is forced non-null.
       */
      fun fromReader(reader: ResponseReader): AsStatVideoAssistantReferee {
        val __typename = reader.i(fields[0])!!
        val matchTime = reader.c(fields[1])
        return AsStatVideoAssistantReferee(__typename = __typename, matchTime = matchTime)
      }
    }
  }
}

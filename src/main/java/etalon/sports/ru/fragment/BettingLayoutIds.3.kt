package etalon.sports.ru.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

// Nested player reference, corner kick and injury types, with their
// readers and writers.
class BettingLayoutIds {
  /**
   * Player reference held by CornerKickStat; its Fragments wrapper carries the required stat
   * fragment.
   */
  data class PlayerRef(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.f(fields[0], __typename)
        // The fragment writes into the same writer right after __typename, mirroring map, which
        // reads both from one reader.
        fragments.marshaller().marshal(writer)
      }
    }

    override fun toString(): String =
        "Player4(__typename=$__typename, fragments=$fragments)"

    data class Fragments(
      val statPlayerFragment: StatPlayerFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.g(statPlayerFragment.marshaller())
        }
      }

      companion object {
        private val fields: Array<ResponseField> = arrayOf(
            ResponseField.g.e("__typename",
            "__typename", null))

        fun map(reader: ResponseReader): Fragments {
          // A null result here throws at the `!!`, so a player cannot be built without its stat
          // fragment.
          val statPlayerFragment = reader.d(fields[0]) { reader2 ->
            StatPlayerFragment.map(reader2)
          }!!
          return Fragments(statPlayerFragment)
        }
      }
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
          ResponseField.g.i("__typename", "__typename",
          null, false, null),
          ResponseField.g.i("__typename", "__typename",
          null, false, null))

      fun map(reader: ResponseReader): PlayerRef {
        // The `!!` throws a NullPointerException when this read gives null, so a player without a
        // type name fails the whole map call instead of yielding a partial object.
        val __typename = reader.i(fields[0])!!
        // Fragments are read from this same reader, not a nested one, so the stat fragment's
        // fields sit at the same level as __typename.
        val fragments = Fragments.map(reader)
        return PlayerRef(__typename, fragments)
      }
    }
  }

  data class CornerKickStat(
    val __typename: String,
    val matchTime: Int?,
    val team: String?,
    val player: PlayerRef?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.f(fields[0], __typename)
        writer.a(fields[1], matchTime)
        writer.f(fields[2], team)
        // A null player hands null to the writer instead of a marshaller.
        writer.c(fields[3], player?.marshaller())
      }
    }

    override fun toString(): String =
        "AsStatCornerKick(__typename=$__typename, matchTime=$matchTime, team=$team, player=$player)"

    companion object {
      /**
       * Array order is the contract: map and marshaller both index entries 0 to 3, so adding or
       * reordering an entry must be matched in both. The entry flagged false backs the one
       * non-null property.
       */
      private val fields: Array<ResponseField> = arrayOf(
          ResponseField.g.i("__typename", "__typename",
          null, false, null),
          ResponseField.g.f("matchTime", "matchTime",
          null, true, null),
          ResponseField.g.i("team", "team", null, true,
          null),
          ResponseField.g.h("player", "player", null,
          true, null))

      fun map(reader: ResponseReader): CornerKickStat {
        val __typename = reader.i(fields[0])!!
        // Only __typename is forced non-null; matchTime, team and player may stay null.
        val matchTime = reader.c(fields[1])
        val team = reader.i(fields[2])
        // The nested reader goes to PlayerRef.map, so the player's fields are read inside the
        // player object.
        val player = reader.j(fields[3]) { reader2 ->
          PlayerRef.map(reader2)
        }
        return CornerKickStat(__typename, matchTime, team, player)
      }
    }
  }

  /**
   * Same shape and read order as PlayerRef; InjuryStat holds it as its player.
   */
  data class PlayerRef1(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.f(fields[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    override fun toString(): String =
        "Player5(__typename=$__typename, fragments=$fragments)"

    data class Fragments(
      val statPlayerFragment: StatPlayerFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.g(statPlayerFragment.marshaller())
        }
      }

      companion object {
        private val fields: Array<ResponseField> = arrayOf(
            ResponseField.g.e("__typename",
            "__typename", null))

        fun map(reader: ResponseReader): Fragments {
          val statPlayerFragment = reader.d(fields[0]) { reader2 ->
            StatPlayerFragment.map(reader2)
          }!!
          return Fragments(statPlayerFragment)
        }
      }
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
          ResponseField.g.i("__typename", "__typename",
          null, false, null),
          ResponseField.g.i("__typename", "__typename",
          null, false, null))

      fun map(reader: ResponseReader): PlayerRef1 {
        // As in PlayerRef, a missing type name throws before the fragment is read.
        val __typename = reader.i(fields[0])!!
        val fragments = Fragments.map(reader)
        return PlayerRef1(__typename, fragments)
      }
    }
  }

  /**
   * Same field layout and index order as CornerKickStat, with PlayerRef1 as the player.
   */
  data class InjuryStat(
    val __typename: String,
    val matchTime: Int?,
    val team: String?,
    val player: PlayerRef1?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.f(fields[0], __typename)
        writer.a(fields[1], matchTime)
        writer.f(fields[2], team)
        writer.c(fields[3], player?.marshaller())
      }
    }

    override fun toString(): String =
        "AsStatInjury(__typename=$__typename, matchTime=$matchTime, team=$team, player=$player)"

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
          ResponseField.g.i("__typename", "__typename",
          null, false, null),
          ResponseField.g.f("matchTime", "matchTime",
          null, true, null),
          ResponseField.g.i("team", "team", null, true,
          null),
          ResponseField.g.h("player", "player", null,
          true, null))

      fun map(reader: ResponseReader): InjuryStat {
        // Only __typename is forced non-null here too.
        val __typename = reader.i(fields[0])!!
        val matchTime = reader.c(fields[1])
        val team = reader.i(fields[2])
        val player = reader.j(fields[3]) { reader2 ->
          PlayerRef1.map(reader2)
        }
        return InjuryStat(__typename, matchTime, team, player)
      }
    }
  }

  /**
   * Same shape and read order as PlayerRef and PlayerRef1.
   */
  data class PlayerRef2(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.f(fields[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    override fun toString(): String =
        "Player6(__typename=$__typename, fragments=$fragments)"

    data class Fragments(
      val statPlayerFragment: StatPlayerFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.g(statPlayerFragment.marshaller())
        }
      }

      companion object {
        private val fields: Array<ResponseField> = arrayOf(
            ResponseField.g.e("__typename",
            "__typename", null))

        fun map(reader: ResponseReader): Fragments {
          val statPlayerFragment = reader.d(fields[0]) { reader2 ->
            StatPlayerFragment.map(reader2)
          }!!
          return Fragments(statPlayerFragment)
        }
      }
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
          ResponseField.g.i("__typename", "__typename",
          null, false, null),
          ResponseField.g.i("__typename", "__typename",
          null, false, null))

      fun map(reader: ResponseReader): PlayerRef2 {
        val __typename = reader.i(fields[0])!!
        val fragments = Fragments.map(reader)
        return PlayerRef2(__typename, fragments)
      }
    }
  }
}

/*
 * Apollo model of one team side in a lineup response. fromResponse walks the reader from the top,
 * building TeamInfo, a list of Lineup entries and Positions, and marshaller writes them back in
 * FIELDS order. Each nested class keeps its own private FIELDS array, so an index inside a class
 * refers only to that class's descriptors. Lineup and Entry hold their data as fragment spreads
 * read off the same reader through a __typename fragment field. The team, lineup and formation
 * objects may be null; __typename, the team id and name, and both spreads are read with !! and
 * throw if absent.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import etalon.sports.ru.type.CustomScalarType

/**
 * One side of a match lineup (fragment LineupStatTeamMatchFragment on statTeamMatch). The GraphQL
 * fields team, lineup, formation{code, positionLine} are held as teamInfo, lineups and
 * positions{title, entries}, the names MatchLineupMapper reads.
 */
data class LineupStatTeamMatchFragment(
  val __typename: String,
  val teamInfo: TeamInfo?,
  val lineups: List<Lineup?>?,
  val positions: Positions?
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(FIELDS[0], __typename)
    writer.writeObject(FIELDS[1], teamInfo?.marshaller())
    // A null lineups skips the forEach. A null element inside the list writes a null object.
    writer.writeList(FIELDS[2], lineups) { list, listItemWriter ->
      list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
    }
    writer.writeObject(FIELDS[3], positions?.marshaller())
  }

  /**
   * The team of the side; the document selects no city, so city stays null.
   */
  data class TeamInfo(
    val __typename: String,
    val id: String,
    val name: String,
    val city: String? = null
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      // The team id is an ID custom scalar, so it goes through writeCustom with a CustomTypeField
      // cast.
      writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(FIELDS[2], name)
    }

    companion object {
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomScalarType.ID, null),
        ResponseField.forString("name", "name", null, false, null)
      )

      /**
       * Only the three fields in FIELDS are read, so city keeps its default.
       */
      fun fromResponse(reader: ResponseReader): TeamInfo = TeamInfo(
        __typename = reader.readString(FIELDS[0])!!,
        id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!,
        name = reader.readString(FIELDS[2])!!
      )
    }
  }

  data class Lineup(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeFragment(fragments.lineupObjectFragment.marshaller())
    }

    data class Fragments(val lineupObjectFragment: LineupObjectFragment)

    companion object {
      /**
       * Index 1 is a fragment descriptor keyed on __typename, not a second field of its own.
       */
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", null)
      )

      /**
       * readFragment hands the reader to LineupObjectFragment's constructor; !! throws if the
       * spread is absent.
       */
      fun fromResponse(reader: ResponseReader): Lineup = Lineup(
        __typename = reader.readString(FIELDS[0])!!,
        fragments = Fragments(reader.readFragment(FIELDS[1]) { LineupObjectFragment(it) }!!)
      )
    }
  }

  /**
   * The formation: title is its code, entries its position lines.
   */
  data class Positions(
    val __typename: String,
    val title: String?,
    val entries: List<Entry?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      // title is written under the code descriptor, which allows null.
      writer.writeString(FIELDS[1], title)
      writer.writeList(FIELDS[2], entries) { list, listItemWriter ->
        list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
    }

    companion object {
      /**
       * The GraphQL names code and positionLine are the sources of title and entries.
       */
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("code", "code", null, true, null),
        ResponseField.forList("positionLine", "positionLine", null, true, null)
      )

      /**
       * readList may return null, and readObject may give null elements, which matches the
       * List<Entry?>? type.
       */
      fun fromResponse(reader: ResponseReader): Positions = Positions(
        __typename = reader.readString(FIELDS[0])!!,
        title = reader.readString(FIELDS[1]),
        entries = reader.readList(FIELDS[2]) { item -> item.readObject { Entry.fromResponse(it) } }
      )
    }
  }

  data class Entry(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeFragment(fragments.lineupPositionLine.marshaller())
    }

    data class Fragments(val lineupPositionLine: LineupPositionLineFragment)

    companion object {
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", null)
      )

      /**
       * Same pattern as Lineup, but the spread is built by LineupPositionLineFragment.map.
       */
      fun fromResponse(reader: ResponseReader): Entry = Entry(
        __typename = reader.readString(FIELDS[0])!!,
        fragments = Fragments(reader.readFragment(FIELDS[1]) { LineupPositionLineFragment.map(it) }!!)
      )
    }
  }

  companion object {
    /**
     * All three objects under __typename are declared nullable, so each of them may come back as
     * null.
     */
    private val FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forObject("team", "team", null, true, null),
      ResponseField.forList("lineup", "lineup", null, true, null),
      ResponseField.forObject("formation", "formation", null, true, null)
    )

    fun fromResponse(reader: ResponseReader): LineupStatTeamMatchFragment = LineupStatTeamMatchFragment(
      __typename = reader.readString(FIELDS[0])!!,
      teamInfo = reader.readObject(FIELDS[1]) { TeamInfo.fromResponse(it) },
      lineups = reader.readList(FIELDS[2]) { item -> item.readObject { Lineup.fromResponse(it) } },
      positions = reader.readObject(FIELDS[3]) { Positions.fromResponse(it) }
    )
  }
}

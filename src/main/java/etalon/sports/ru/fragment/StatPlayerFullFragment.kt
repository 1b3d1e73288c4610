/*
 * Converts a GraphQL player fragment between Apollo response readers and writers and Kotlin data
 * classes. Each class keeps a FIELDS array in its companion object. Its invoke reads the fields in
 * that array's order, and its marshaller writes them using the same indices. Reading goes from the
 * player down to Avatar and Career, and from Career down to Team, and writing follows the same
 * path through nested marshaller calls. Required values are forced with !!, so a missing one
 * throws, and only careers and Career.team may be null.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import etalon.sports.ru.type.CustomScalarType

/**
 *  Полная информация об игроке
 */
data class StatPlayerFullFragment(
  val __typename: String,
  val id: String,
  val firstName: String,
  val lastName: String,
  val position: String,
  val avatar: Avatar,
  val careers: List<Career?>?
) {
  /**
   * Writes each player field by its FIELDS index and hands nested objects to the child
   * marshallers, so the index order must match the companion array.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(FIELDS[0], this@StatPlayerFullFragment.__typename)
    // Index 1 is declared with forCustomType as an ID scalar, so the cast and writeCustom must
    // stay paired with that entry.
    writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, this@StatPlayerFullFragment.id)
    writer.writeString(FIELDS[2], this@StatPlayerFullFragment.firstName)
    writer.writeString(FIELDS[3], this@StatPlayerFullFragment.lastName)
    writer.writeString(FIELDS[4], this@StatPlayerFullFragment.position)
    writer.writeObject(FIELDS[5], this@StatPlayerFullFragment.avatar.marshaller())
    // A null careers list is written as null, and a null item inside it is written as a null
    // object through it?.marshaller().
    writer.writeList(FIELDS[6], this@StatPlayerFullFragment.careers) { value, listItemWriter ->
      value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
    }
  }

  data class Avatar(
    val __typename: String,
    val main: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], this@Avatar.__typename)
      writer.writeString(FIELDS[1], this@Avatar.main)
    }

    companion object {
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("main", "main", null, false, null)
      )

      /**
       * Reads both fields in FIELDS order, and each !! throws if the response holds null for that
       * required field.
       */
      operator fun invoke(reader: ResponseReader): Avatar = reader.run {
        val __typename = readString(FIELDS[0])!!
        val main = readString(FIELDS[1])!!
        return Avatar(
          __typename = __typename,
          main = main
        )
      }
    }
  }

  data class Team(
    val __typename: String,
    val id: String,
    val type: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], this@Team.__typename)
      writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, this@Team.id)
      writer.writeString(FIELDS[2], this@Team.type)
    }

    companion object {
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomScalarType.ID, null),
        ResponseField.forString("type", "type", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Team = reader.run {
        val __typename = readString(FIELDS[0])!!
        // id is stored as the custom ID scalar but read here as a String, which matches how the
        // player id is read.
        val id = readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!
        val type = readString(FIELDS[2])!!
        return Team(
          __typename = __typename,
          id = id,
          type = type
        )
      }
    }
  }

  data class Career(
    val __typename: String,
    val team: Team?,
    val active: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], this@Career.__typename)
      // team is marked optional in FIELDS, so a null team writes a null object instead of failing.
      writer.writeObject(FIELDS[1], this@Career.team?.marshaller())
      writer.writeInt(FIELDS[2], this@Career.active)
    }

    companion object {
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("team", "team", null, true, null),
        ResponseField.forInt("active", "active", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Career = reader.run {
        val __typename = readString(FIELDS[0])!!
        // readObject yields null when team is absent, which Career accepts because team is
        // nullable.
        val team = readObject<Team>(FIELDS[1]) { reader ->
          Team(reader)
        }
        // active is a required Int, so an absent value throws through !!.
        val active = readInt(FIELDS[2])!!
        return Career(
          __typename = __typename,
          team = team,
          active = active
        )
      }
    }
  }

  companion object {
    /**
     * Index positions are fixed for marshaller and invoke: 0 is __typename and 6 is careers. The
     * fourth argument marks whether a field may be null, for example false for avatar and true for
     * careers.
     */
    private val FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomScalarType.ID, null),
      ResponseField.forString("firstName", "firstName", null, false, null),
      ResponseField.forString("lastName", "lastName", null, false, null),
      ResponseField.forString("position", "position", null, false, null),
      ResponseField.forObject("avatar", "avatar", null, false, null),
      ResponseField.forList("careers", "careers", null, true, null)
    )

    /**
     * Selects exactly the fields listed in the FIELDS arrays, so adding a field means changing
     * this text, the FIELDS entry, the reader and the marshaller together.
     */
    val QUERY_DOCUMENT: String = "fragment StatPlayerFullFragment on statPlayer {\n  __typename\n  id\n  firstName\n  lastName\n  position\n  avatar {\n    __typename\n    main\n  }\n  careers {\n    __typename\n    team {\n      __typename\n      id\n      type\n    }\n    active\n  }\n}"


    operator fun invoke(reader: ResponseReader): StatPlayerFullFragment = reader.run {
      val __typename = readString(FIELDS[0])!!
      val id = readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!
      val firstName = readString(FIELDS[2])!!
      val lastName = readString(FIELDS[3])!!
      val position = readString(FIELDS[4])!!
      // avatar is required, so a response without it throws here rather than producing a player
      // with no avatar.
      val avatar = readObject<Avatar>(FIELDS[5]) { reader ->
        Avatar(reader)
      }!!
      // Each element is read as a nested Career object, and a null element stays null, which
      // matches the List<Career?> type.
      val careers = readList<Career>(FIELDS[6]) { reader ->
        reader.readObject<Career> { reader ->
          Career(reader)
        }
      }
      return StatPlayerFullFragment(
        __typename = __typename,
        id = id,
        firstName = firstName,
        lastName = lastName,
        position = position,
        avatar = avatar,
        careers = careers
      )
    }
  }
}

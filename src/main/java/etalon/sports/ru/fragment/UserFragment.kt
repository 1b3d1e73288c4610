/*
 * Maps the user fields of a GraphQL response into immutable Kotlin values and can write them back
 * out. Each type pairs a private RESPONSE_FIELDS array with two functions: a companion invoke that
 * reads a ResponseReader in array order, and a marshaller that writes the same fields in the same
 * order. UserFragment reads its nested objects through the nested types' invoke functions, and its
 * marshaller nests their marshallers, so a tree read from a response can be written back field for
 * field. QUERY_DOCUMENT holds the GraphQL text that these arrays mirror.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import etalon.sports.ru.type.BanType
import etalon.sports.ru.type.CustomScalarType

/**
 * Fields declared non-null here (id, name, roles, rating) are enforced at read time with !!, so a
 * response that omits or nulls any of them fails with a NullPointerException instead of producing
 * a partial object.
 */
data class UserFragment(
  val __typename: String,
  val id: String,
  val name: String,
  val avatar: Avatar?,
  val roles: List<Role>,
  val daysRegistered: Int?,
  val banned: Banned?,
  val bio: String?,
  val rating: Rating,
  val location: Location?
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // The id is an ID custom scalar, so it goes through writeCustom with the field cast to
    // CustomTypeField; the cast holds because index 1 was built with forCustomType.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    writer.writeString(RESPONSE_FIELDS[2], name)
    // When avatar is null a null marshaller is passed, which fits the optional flag set on index
    // 3.
    writer.writeObject(RESPONSE_FIELDS[3], avatar?.marshaller())
    // Each role is written as its own object through Role.marshaller, in list order.
    writer.writeList(RESPONSE_FIELDS[4], roles) { value, listItemWriter ->
      value?.forEach { listItemWriter.writeObject(it.marshaller()) }
    }
    writer.writeInt(RESPONSE_FIELDS[5], daysRegistered)
    writer.writeObject(RESPONSE_FIELDS[6], banned?.marshaller())
    writer.writeString(RESPONSE_FIELDS[7], bio)
    // rating is non-null, so unlike avatar, banned and location its marshaller is called without a
    // safe call.
    writer.writeObject(RESPONSE_FIELDS[8], rating.marshaller())
    writer.writeObject(RESPONSE_FIELDS[9], location?.marshaller())
  }

  /**
   * Reading and writing both index RESPONSE_FIELDS by position, so the array order, the marshaller
   * order and the invoke order must stay aligned when a field is added or removed.
   */
  companion object {
    /**
     * The fourth argument is the optional flag and mirrors each property's Kotlin nullability:
     * index 5 daysRegistered is true and Int?, while index 8 rating is false and a non-null
     * Rating.
     */
    private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false,
          CustomScalarType.ID, null),
      ResponseField.forString("name", "name", null, false, null),
      ResponseField.forObject("avatar", "avatar", null, true, null),
      ResponseField.forList("roles", "roles", null, false, null),
      ResponseField.forInt("daysRegistered", "daysRegistered", null, true, null),
      ResponseField.forObject("banned", "banned", null, true, null),
      ResponseField.forString("bio", "bio", null, true, null),
      ResponseField.forObject("rating", "rating", null, false, null),
      ResponseField.forObject("location", "location", null, true, null)
    )

    /**
     * trimMargin drops everything up to and including each leading '|', which leaves the fragment
     * text. Its selections must stay in step with the RESPONSE_FIELDS arrays of this class and its
     * nested types. The location block spreads UserLocationFragment, which is named here but not
     * defined in this string.
     */
    val QUERY_DOCUMENT: String = """
        |fragment UserFragment on User {
        |  __typename
        |  id
        |  name
        |  avatar {
        |    __typename
        |    main
        |  }
        |  roles {
        |    __typename
        |    ID
        |  }
        |  daysRegistered
        |  banned {
        |    __typename
        |    type
        |    value {
        |      __typename
        |      ... on TemporaryUserBan {
        |        until
        |      }
        |      ... on PermanentUserBan {
        |        type
        |      }
        |    }
        |  }
        |  bio
        |  rating {
        |    __typename
        |    rating
        |    position
        |  }
        |  location {
        |    __typename
        |    ... UserLocationFragment
        |  }
        |}
        """.trimMargin()

    /**
     * Reads each field in RESPONSE_FIELDS order; for a nested object the reader supplies a child
     * reader, which is passed to the matching nested invoke.
     */
    operator fun invoke(reader: ResponseReader): UserFragment = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val name = readString(RESPONSE_FIELDS[2])!!
      val avatar = readObject<Avatar>(RESPONSE_FIELDS[3]) { reader ->
        Avatar(reader)
      }
      // Each list item is read as an object and mapped through Role.invoke. The !! rejects a
      // missing roles list and map { it!! } rejects any null entry, both with a
      // NullPointerException.
      val roles = readList<Role>(RESPONSE_FIELDS[4]) { reader ->
        reader.readObject<Role> { reader ->
          Role(reader)
        }
      }!!.map { it!! }
      // daysRegistered and bio stay nullable and are passed through without checks.
      val daysRegistered = readInt(RESPONSE_FIELDS[5])
      val banned = readObject<Banned>(RESPONSE_FIELDS[6]) { reader ->
        Banned(reader)
      }
      val bio = readString(RESPONSE_FIELDS[7])
      // The rating object is mandatory, so a null result here throws before the constructor is
      // reached.
      val rating = readObject<Rating>(RESPONSE_FIELDS[8]) { reader ->
        Rating(reader)
      }!!
      val location = readObject<Location>(RESPONSE_FIELDS[9]) { reader ->
        Location(reader)
      }
      UserFragment(
        __typename = __typename,
        id = id,
        name = name,
        avatar = avatar,
        roles = roles,
        daysRegistered = daysRegistered,
        banned = banned,
        bio = bio,
        rating = rating,
        location = location
      )
    }
  }

  /**
   * Only __typename is required; main is optional at index 1, so an avatar without a main value
   * still reads.
   */
  data class Avatar(
    val __typename: String,
    val main: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], main)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("main", "main", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Avatar = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val main = readString(RESPONSE_FIELDS[1])
        Avatar(
          __typename = __typename,
          main = main
        )
      }
    }
  }

  /**
   * The GraphQL field is spelled ID, as in index 1 and QUERY_DOCUMENT, and its value is stored in
   * iD.
   */
  data class Role(
    val __typename: String,
    val iD: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, iD)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("ID", "ID", null, false, CustomScalarType.ID,
            null)
      )

      operator fun invoke(reader: ResponseReader): Role = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Uses the same ID custom scalar handling as UserFragment.id; a missing ID throws.
        val iD = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        Role(
          __typename = __typename,
          iD = iD
        )
      }
    }
  }

  /**
   * until is typed Any because it is read through the TIMESECOND custom scalar; no conversion
   * happens in this class.
   */
  data class AsTemporaryUserBan(
    val __typename: String,
    val until: Any
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, until)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("until", "until", null, false,
            CustomScalarType.TIMESECOND, null)
      )

      operator fun invoke(reader: ResponseReader): AsTemporaryUserBan = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val until = readCustomType<Any>(RESPONSE_FIELDS[1] as
            ResponseField.CustomTypeField)!!
        AsTemporaryUserBan(
          __typename = __typename,
          until = until
        )
      }
    }
  }

  data class AsPermanentUserBan(
    val __typename: String,
    val type: BanType
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], type.rawValue)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("type", "type", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): AsPermanentUserBan = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The enum travels as a string and is converted with BanType.fromRawValue; marshaller
        // writes type.rawValue back.
        val type = BanType.fromRawValue(readString(RESPONSE_FIELDS[1])!!)
        AsPermanentUserBan(
          __typename = __typename,
          type = type
        )
      }
    }
  }

  /**
   * __typename tells which concrete ban type arrived, and the two as* properties hold the parts
   * that are selected only under a type condition.
   */
  data class Value(
    val __typename: String,
    val asTemporaryUserBan: AsTemporaryUserBan?,
    val asPermanentUserBan: AsPermanentUserBan?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Writes the fields of whichever as* value is set, so the output carries either until or
      // type alongside __typename.
      writer.writeFragment(asTemporaryUserBan?.marshaller())
      writer.writeFragment(asPermanentUserBan?.marshaller())
    }

    companion object {
      /**
       * Both fragment entries are keyed on __typename and differ only by their type condition,
       * which the reader checks against the object's __typename before it runs the mapper.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("TemporaryUserBan")))),
        ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("PermanentUserBan"))))
      )

      operator fun invoke(reader: ResponseReader): Value = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // For __typename "TemporaryUserBan" this yields an AsTemporaryUserBan and the read below
        // yields null; for "PermanentUserBan" the reverse holds.
        val asTemporaryUserBan = readFragment(RESPONSE_FIELDS[1]) { reader ->
          AsTemporaryUserBan(reader)
        }
        val asPermanentUserBan = readFragment(RESPONSE_FIELDS[2]) { reader ->
          AsPermanentUserBan(reader)
        }
        Value(
          __typename = __typename,
          asTemporaryUserBan = asTemporaryUserBan,
          asPermanentUserBan = asPermanentUserBan
        )
      }
    }
  }

  /**
   * type is the ban kind at the top level and is converted from its raw string in the same way as
   * AsPermanentUserBan.type; value is mandatory and carries the subtype-specific data.
   */
  data class Banned(
    val __typename: String,
    val type: BanType,
    val value: Value
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], type.rawValue)
      writer.writeObject(RESPONSE_FIELDS[2], value.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("type", "type", null, false, null),
        ResponseField.forObject("value", "value", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Banned = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val type = BanType.fromRawValue(readString(RESPONSE_FIELDS[1])!!)
        // value is required, so a null object throws here.
        val value = readObject<Value>(RESPONSE_FIELDS[2]) { reader ->
          Value(reader)
        }!!
        Banned(
          __typename = __typename,
          type = type,
          value = value
        )
      }
    }
  }

  /**
   * rating and position are kept as the Strings the response delivers; nothing here parses them as
   * numbers.
   */
  data class Rating(
    val __typename: String,
    val rating: String,
    val position: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], rating)
      writer.writeString(RESPONSE_FIELDS[2], position)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("rating", "rating", null, false, null),
        ResponseField.forString("position", "position", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Rating = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val rating = readString(RESPONSE_FIELDS[1])!!
        val position = readString(RESPONSE_FIELDS[2])!!
        Rating(
          __typename = __typename,
          rating = rating,
          position = position
        )
      }
    }
  }

  data class Location(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment marshaller writes into the same writer, so UserLocationFragment's fields sit
      // beside __typename rather than under a nested key.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Location reads its own __typename and then hands the same reader, not a child reader, to
       * Fragments, because the spread's fields sit at the same level as __typename.
       */
      operator fun invoke(reader: ResponseReader): Location = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        Location(
          __typename = __typename,
          fragments = fragments
        )
      }
    }

    data class Fragments(
      val userLocationFragment: UserLocationFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(userLocationFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The fragment entry has no type condition, so the spread is read for every Location,
          // and the !! makes a missing UserLocationFragment fail with a NullPointerException.
          val userLocationFragment = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
              UserLocationFragment.map(reader) }!!
          Fragments(
            userLocationFragment = userLocationFragment
          )
        }
      }
    }
  }
}

/*
 * Converts one GraphQL comment object between Apollo's response reader and Kotlin values, and back
 * again. Reading starts at Mapper.invoke, which reads each field through the FIELDS array and
 * hands nested objects to the Mapper of ParentObject, User, ParentComment or ChildThread. Writing
 * goes the other way: marshaller visits the same indices and calls each nested marshaller. Each
 * nested class follows the same pattern of FIELDS, invoke and marshaller. Indices in FIELDS, the
 * reader and the writer must stay aligned with each other and with the selection text in
 * FRAGMENT_DEFINITION.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import etalon.sports.ru.type.CustomScalarType
import etalon.sports.ru.type.ObjectClass
import etalon.sports.ru.type.ReactionType

/**
 * Immutable result of one comment selection; nullable properties match the fields declared
 * optional in FIELDS (parentObject, threadId, parentComment, childThread), and every other
 * property is required when read.
 */
data class CommentFragment(
  val __typename: String,
  val id: String,
  val objectId: String,
  val objectClass: ObjectClass,
  val ctime: String,
  val text: String,
  val likesCount: Int,
  val parentObject: ParentObject?,
  val user: User,
  val userReaction: ReactionType,
  val isEdited: Boolean,
  val isDeleted: Boolean,
  val threadCommentsCount: Int,
  val threadId: String?,
  val parentComment: ParentComment?,
  val childThread: ChildThread?
) {
  /**
   * Builds a new marshaller on each access; it writes every property at the FIELDS index that
   * invoke reads it from, so reordering one side without the other swaps values between fields.
   */
  val marshaller: ResponseFieldMarshaller
    get() = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      // The casts succeed only because indices 1, 2 and 13 were built with forCustomType; changing
      // those entries to another factory makes these casts throw.
      writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeCustom(FIELDS[2] as ResponseField.CustomTypeField, objectId)
      // Enums are written as their rawValue string, which is the form invoke parses back at index
      // 3 and index 9.
      writer.writeString(FIELDS[3], objectClass.rawValue)
      writer.writeString(FIELDS[4], ctime)
      writer.writeString(FIELDS[5], text)
      writer.writeInt(FIELDS[6], likesCount)
      // A null parentObject passes a null marshaller, so the field is written as null; the same
      // holds for parentComment and childThread below.
      writer.writeObject(FIELDS[7], parentObject?.marshaller)
      writer.writeObject(FIELDS[8], user.marshaller)
      writer.writeString(FIELDS[9], userReaction.rawValue)
      writer.writeBoolean(FIELDS[10], isEdited)
      writer.writeBoolean(FIELDS[11], isDeleted)
      writer.writeInt(FIELDS[12], threadCommentsCount)
      // threadId is the one nullable custom scalar, so it may be written as null, unlike id and
      // objectId.
      writer.writeCustom(FIELDS[13] as ResponseField.CustomTypeField, threadId)
      writer.writeObject(FIELDS[14], parentComment?.marshaller)
      writer.writeObject(FIELDS[15], childThread?.marshaller)
    }

  public companion object Mapper {
    /**
     * Each entry gives the response name, field name, arguments, whether null is allowed and
     * conditions; only the childThread entry carries arguments.
     */
    public val FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomScalarType.ID, null),
      ResponseField.forCustomType("objectId", "objectId", null, false, CustomScalarType.ID, null),
      ResponseField.forString("objectClass", "objectClass", null, false, null),
      ResponseField.forString("ctime", "ctime", null, false, null),
      ResponseField.forString("text", "text", null, false, null),
      ResponseField.forInt("likesCount", "likesCount", null, false, null),
      ResponseField.forObject("parentObject", "parentObject", null, true, null),
      ResponseField.forObject("user", "user", null, false, null),
      ResponseField.forString("userReaction", "userReaction", null, false, null),
      ResponseField.forBoolean("isEdited", "isEdited", null, false, null),
      ResponseField.forBoolean("isDeleted", "isDeleted", null, false, null),
      ResponseField.forInt("threadCommentsCount", "threadCommentsCount", null, false, null),
      ResponseField.forCustomType("threadId", "threadId", null, true, CustomScalarType.ID, null),
      ResponseField.forObject("parentComment", "parentComment", null, true, null),
      ResponseField.forObject("childThread", "childThread", mapOf<String, Any>(
        "limit" to "1",
        "sort" to "BEST"
      ), true, null)
    )

    /**
     * Query text for this fragment; it refers to UserFragment and ChildCommentListFragment by
     * name, so their definitions have to be sent with any operation that uses it.
     */
    public val FRAGMENT_DEFINITION: String =
        "fragment CommentFragment on Comment {\n  __typename\n  id\n  objectId\n  objectClass\n  ctime\n  text\n  likesCount\n  parentObject {\n    __typename\n    ... on NewsMin {\n      id\n      title\n    }\n    ... on BlogPost {\n      id\n      title\n      description: generatedDescription\n    }\n    ... on ChatroomMin {\n      title\n    }\n  }\n  user {\n    __typename\n    ...UserFragment\n  }\n  userReaction\n  isEdited\n  isDeleted\n  threadCommentsCount\n  threadId\n  parentComment {\n    __typename\n    id\n  }\n  childThread(limit: 1, sort: BEST) {\n    __typename\n    ...ChildCommentListFragment\n  }\n}"

    /**
     * Reads fields in FIELDS order from one reader and assembles the data class; any required
     * field that comes back null stops construction with a NullPointerException from the `!!`
     * operator.
     */
    public operator fun invoke(reader: ResponseReader): CommentFragment = reader.run {
      val __typename = readString(FIELDS[0])!!

      val id = readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!

      val objectId = readCustomType<String>(FIELDS[2] as ResponseField.CustomTypeField)!!

      // The raw string must be present; turning it into an ObjectClass, including for values the
      // enum does not list, is left to safeValueOf.
      val objectClass = ObjectClass.safeValueOf(readString(FIELDS[3])!!)

      val ctime = readString(FIELDS[4])!!

      val text = readString(FIELDS[5])!!

      val likesCount = readInt(FIELDS[6])!!

      // No `!!` here, so a null parentObject in the response becomes a null property instead of an
      // error.
      val parentObject = readObject<ParentObject>(FIELDS[7]) { reader ->
        ParentObject(reader)
      }

      // user is declared non-null at index 8, so a missing user fails here even though its nested
      // reader would succeed.
      val user = readObject<User>(FIELDS[8]) { reader ->
        User(reader)
      }!!

      val userReaction = ReactionType.safeValueOf(readString(FIELDS[9])!!)

      val isEdited = readBoolean(FIELDS[10])!!

      val isDeleted = readBoolean(FIELDS[11])!!

      val threadCommentsCount = readInt(FIELDS[12])!!

      // Read without `!!` because FIELDS[13] allows null.
      val threadId = readCustomType<String>(FIELDS[13] as ResponseField.CustomTypeField)

      val parentComment = readObject<ParentComment>(FIELDS[14]) { reader ->
        ParentComment(reader)
      }

      val childThread = readObject<ChildThread>(FIELDS[15]) { reader ->
        ChildThread(reader)
      }
      CommentFragment(
        __typename = __typename,
        id = id,
        objectId = objectId,
        objectClass = objectClass,
        ctime = ctime,
        text = text,
        likesCount = likesCount,
        parentObject = parentObject,
        user = user,
        userReaction = userReaction,
        isEdited = isEdited,
        isDeleted = isDeleted,
        threadCommentsCount = threadCommentsCount,
        threadId = threadId,
        parentComment = parentComment,
        childThread = childThread
      )
    }
  }

  /**
   * Shape of parentObject when its runtime type is NewsMin, filled only through ParentObject's
   * type-conditioned fragment.
   */
  public data class AsNewsMin(
    public val __typename: String,
    public val id: String,
    public val title: String
  ) {
    /**
     * Writes the three fields in the same order that invoke reads them.
     */
    public val marshaller: ResponseFieldMarshaller
      get() = ResponseFieldMarshaller { writer ->
        writer.writeString(FIELDS[0], __typename)
        writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeString(FIELDS[2], title)
      }

    public companion object Mapper {
      /**
       * These fields match the NewsMin branch of FRAGMENT_DEFINITION: id and title.
       */
      public val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomScalarType.ID, null),
        ResponseField.forString("title", "title", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): AsNewsMin = reader.run {
        val __typename = readString(FIELDS[0])!!

        val id = readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!

        val title = readString(FIELDS[2])!!
        AsNewsMin(
          __typename = __typename,
          id = id,
          title = title
        )
      }
    }
  }

  /**
   * Shape of parentObject when its runtime type is BlogPost.
   */
  public data class AsBlogPost(
    public val __typename: String,
    public val id: String,
    public val title: String,
    public val description: String
  ) {
    public val marshaller: ResponseFieldMarshaller
      get() = ResponseFieldMarshaller { writer ->
        writer.writeString(FIELDS[0], __typename)
        writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeString(FIELDS[2], title)
        writer.writeString(FIELDS[3], description)
      }

    public companion object Mapper {
      /**
       * The fourth entry has response name "description" and field name "generatedDescription",
       * matching the alias description: generatedDescription in the query, so the reader looks up
       * the aliased key.
       */
      public val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomScalarType.ID, null),
        ResponseField.forString("title", "title", null, false, null),
        ResponseField.forString("description", "generatedDescription", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): AsBlogPost = reader.run {
        val __typename = readString(FIELDS[0])!!

        val id = readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!

        val title = readString(FIELDS[2])!!

        // The value comes from the JSON key "description", not "generatedDescription".
        val description = readString(FIELDS[3])!!
        AsBlogPost(
          __typename = __typename,
          id = id,
          title = title,
          description = description
        )
      }
    }
  }

  /**
   * Shape of parentObject for ChatroomMin; the query selects no id for it, so this class has only
   * a title.
   */
  public data class AsChatroomMin(
    public val __typename: String,
    public val title: String
  ) {
    public val marshaller: ResponseFieldMarshaller
      get() = ResponseFieldMarshaller { writer ->
        writer.writeString(FIELDS[0], __typename)
        writer.writeString(FIELDS[1], title)
      }

    public companion object Mapper {
      public val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("title", "title", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): AsChatroomMin = reader.run {
        val __typename = readString(FIELDS[0])!!

        val title = readString(FIELDS[1])!!
        AsChatroomMin(
          __typename = __typename,
          title = title
        )
      }
    }
  }

  /**
   * Union-like holder: __typename is always set, and each as* property is filled only when its
   * type condition matches, so normally at most one of the three is non-null.
   */
  public data class ParentObject(
    public val __typename: String,
    public val asNewsMin: AsNewsMin?,
    public val asBlogPost: AsBlogPost?,
    public val asChatroomMin: AsChatroomMin?
  ) {
    public val marshaller: ResponseFieldMarshaller
      get() = ResponseFieldMarshaller { writer ->
        writer.writeString(FIELDS[0], __typename)
        // writeFragment takes a nullable marshaller, so branches that did not match write nothing.
        writer.writeFragment(asNewsMin?.marshaller)
        writer.writeFragment(asBlogPost?.marshaller)
        writer.writeFragment(asChatroomMin?.marshaller)
      }

    public companion object Mapper {
      /**
       * Each forFragment entry is keyed on __typename and carries a typeCondition; readFragment
       * returns null when the object's type name is not among the listed names.
       */
      public val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", listOf(
          ResponseField.Condition.typeCondition(arrayOf("NewsMin"))
        )),
        ResponseField.forFragment("__typename", "__typename", listOf(
          ResponseField.Condition.typeCondition(arrayOf("BlogPost"))
        )),
        ResponseField.forFragment("__typename", "__typename", listOf(
          ResponseField.Condition.typeCondition(arrayOf("ChatroomMin"))
        ))
      )

      /**
       * Example: a response with __typename "BlogPost" yields asBlogPost set and asNewsMin and
       * asChatroomMin null.
       */
      public operator fun invoke(reader: ResponseReader): ParentObject = reader.run {
        val __typename = readString(FIELDS[0])!!

        val asNewsMin = readFragment<AsNewsMin>(FIELDS[1]) { reader ->
          AsNewsMin(reader)
        }

        val asBlogPost = readFragment<AsBlogPost>(FIELDS[2]) { reader ->
          AsBlogPost(reader)
        }

        val asChatroomMin = readFragment<AsChatroomMin>(FIELDS[3]) { reader ->
          AsChatroomMin(reader)
        }
        ParentObject(
          __typename = __typename,
          asNewsMin = asNewsMin,
          asBlogPost = asBlogPost,
          asChatroomMin = asChatroomMin
        )
      }
    }
  }

  /**
   * Wraps the user object; its fields beyond __typename are read through the shared UserFragment,
   * not declared here.
   */
  public data class User(
    public val __typename: String,
    public val fragments: Fragments
  ) {
    public val marshaller: ResponseFieldMarshaller
      get() = ResponseFieldMarshaller { writer ->
        writer.writeString(FIELDS[0], __typename)
        // Delegates to the Fragments marshaller on the same writer, so the fragment's fields land
        // in the same user object as __typename.
        fragments.marshaller.marshal(writer)
      }

    public companion object Mapper {
      public val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): User = reader.run {
        val __typename = readString(FIELDS[0])!!

        // Fragments reads from the same reader as this object and does not use a nested reader,
        // because the fragment's fields sit directly on the user object.
        val fragments = Fragments(reader)
        User(
          __typename = __typename,
          fragments = fragments
        )
      }
    }

    /**
     * Holds the named fragments spread into the user selection; here there is only UserFragment.
     */
    public data class Fragments(
      public val userFragment: UserFragment
    ) {
      public val marshaller: ResponseFieldMarshaller
        get() = ResponseFieldMarshaller { writer ->
          writer.writeFragment(userFragment.marshaller())
        }

      public companion object Mapper {
        /**
         * A fragment field with null conditions applies whatever the runtime type is.
         */
        public val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        public operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The `!!` makes the user fragment mandatory: if readFragment returns null, reading the
          // whole comment fails.
          val userFragment = readFragment<UserFragment>(FIELDS[0]) { reader ->
            UserFragment(reader)
          }!!
          Fragments(
            userFragment = userFragment
          )
        }
      }
    }
  }

  /**
   * Minimal reference to the comment being replied to: only its type name and id are selected.
   */
  public data class ParentComment(
    public val __typename: String,
    public val id: String
  ) {
    public val marshaller: ResponseFieldMarshaller
      get() = ResponseFieldMarshaller { writer ->
        writer.writeString(FIELDS[0], __typename)
        writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, id)
      }

    public companion object Mapper {
      public val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomScalarType.ID, null)
      )

      public operator fun invoke(reader: ResponseReader): ParentComment = reader.run {
        val __typename = readString(FIELDS[0])!!

        // The parent id is required once parentComment itself is present, even though
        // parentComment may be null.
        val id = readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!
        ParentComment(
          __typename = __typename,
          id = id
        )
      }
    }
  }

  /**
   * Wraps the child thread selected with limit 1 and sort BEST; its contents come from
   * ChildCommentListFragment.
   */
  public data class ChildThread(
    public val __typename: String,
    public val fragments: Fragments
  ) {
    public val marshaller: ResponseFieldMarshaller
      get() = ResponseFieldMarshaller { writer ->
        writer.writeString(FIELDS[0], __typename)
        // As in User, the fragment writes into the same object that holds __typename.
        fragments.marshaller.marshal(writer)
      }

    public companion object Mapper {
      public val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): ChildThread = reader.run {
        val __typename = readString(FIELDS[0])!!

        // Reads the fragment's fields from the child thread object itself, in the same way as
        // User.
        val fragments = Fragments(reader)
        ChildThread(
          __typename = __typename,
          fragments = fragments
        )
      }
    }

    /**
     * Holds the single ChildCommentListFragment spread into the child thread selection.
     */
    public data class Fragments(
      public val childCommentListFragment: ChildCommentListFragment
    ) {
      public val marshaller: ResponseFieldMarshaller
        get() = ResponseFieldMarshaller { writer ->
          writer.writeFragment(childCommentListFragment.marshaller())
        }

      public companion object Mapper {
        public val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        public operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The fragment is read unconditionally and is then forced non-null with `!!`, so a
          // present childThread without it fails the read.
          val childCommentListFragment = readFragment<ChildCommentListFragment>(FIELDS[0]) {
              reader ->
            ChildCommentListFragment(reader)
          }!!
          Fragments(
            childCommentListFragment = childCommentListFragment
          )
        }
      }
    }
  }
}

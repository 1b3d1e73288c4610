/*
 * Models a GraphQL reaction fragment as Apollo response objects: `fromResponse` builds a
 * `ReactFragment` from a `ResponseReader`, and `marshaller` writes it back out. Each class,
 * including the nested `User`, `Fragments` and `Object_`, keeps a private `FIELDS` array, and its
 * read and write code refers to entries by position. Field order in those arrays must therefore
 * match the indexes used in both directions. The two enum fields travel as strings, parsed with
 * `safeValueOf` on read and written back through `rawValue`.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import etalon.sports.ru.type.CustomScalarType
import etalon.sports.ru.type.RatingLikesObjectClass
import etalon.sports.ru.type.ReactionType

data class ReactFragment(
        val __typename: String,
        val objectClass: RatingLikesObjectClass,
        val objectID: String,
        val reactionType: ReactionType,
        val user: User,
        val object_: Object_
) {
    /**
     * Writes the six top-level fields at the same `FIELDS` indexes that `fromResponse` reads. The
     * nested `user` and `object` values are delegated to their own marshallers.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeString(FIELDS[0], __typename)
        it.writeString(FIELDS[1], objectClass.rawValue)
        it.writeString(FIELDS[2], objectID)
        it.writeString(FIELDS[3], reactionType.rawValue)
        it.writeObject(FIELDS[4], user.marshaller())
        it.writeObject(FIELDS[5], object_.marshaller())
    }

    data class User(
            val __typename: String,
            val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(FIELDS[0], __typename)
            // The fragment's fields go into the same writer as `__typename`, not into a nested
            // object, because `UserFragment` data sits at the user level of the response.
            fragments.marshaller().marshal(it)
        }

        data class Fragments(val userFragment: UserFragment) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                it.writeFragment(userFragment.marshaller())
            }

            companion object {
                /**
                 * This single entry is passed to `readFragment` as the key for the `UserFragment`
                 * spread.
                 */
                private val FIELDS = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * The `!!` throws if the reader yields no `UserFragment`, so every user in a
                 * response must carry that fragment's data.
                 */
                fun fromResponse(reader: ResponseReader): Fragments {
                    return Fragments(
                            userFragment = reader.readFragment(FIELDS[0]) { reader1 -> UserFragment.invoke(reader1) }!!
                    )
                }
            }
        }

        companion object {
            private val FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            fun fromResponse(reader: ResponseReader): User {
                // The fragments are read from the same reader as the user itself
                return User(
                        reader.readString(FIELDS[0])!!,
                        Fragments.fromResponse(reader)
                )
            }
        }
    }

    data class Object_(
            val __typename: String,
            val id: String,
            val class_: String,
            val likeCount: Int
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(FIELDS[0], __typename)
            val field = FIELDS[1]
            // `id` is declared with `forCustomType` using the `ID` scalar, so `FIELDS[1]` is cast
            // to `CustomTypeField` before `writeCustom`. Changing that entry's kind would make
            // this cast fail at runtime.
            it.writeCustom(field as ResponseField.CustomTypeField, id)
            it.writeString(FIELDS[2], class_)
            it.writeInt(FIELDS[3], likeCount)
        }

        companion object {
            private val FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("id", "id", null, false, CustomScalarType.ID, null),
                    ResponseField.forString("class", "class", null, false, null),
                    ResponseField.forInt("likeCount", "likeCount", null, false, null)
            )

            /**
             * All four fields are declared non-null, and each `!!` throws if the response lacks
             * one. The `id` custom scalar is read as a `String`.
             */
            fun fromResponse(reader: ResponseReader): Object_ {
                return Object_(
                        reader.readString(FIELDS[0])!!,
                        reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!,
                        reader.readString(FIELDS[2])!!,
                        reader.readInt(FIELDS[3])!!
                )
            }
        }
    }

    /**
     * The text mirrors the `FIELDS` arrays. `object` and `class` are Kotlin keywords, so those
     * response keys map to the properties `object_` and `class_`.
     */
    companion object {
        // GraphQL definition of this fragment
        private val QUERY_DOCUMENT = """fragment ReactFragment on Reaction {
  __typename
  objectClass
  objectID
  reactionType
  user {
    __typename
    ... UserFragment
  }
  object {
    __typename
    id
    class
    likeCount
  }
}"""

        /**
         * The indexes here must line up with both `marshaller` and `fromResponse`; for example,
         * index 4 is `user` in all three places.
         */
        private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("objectClass", "objectClass", null, false, null),
                ResponseField.forString("objectID", "objectID", null, false, null),
                ResponseField.forEnum("reactionType", "reactionType", null, false, null),
                ResponseField.forObject("user", "user", null, false, null),
                ResponseField.forObject("object", "object", null, false, null)
        )

        /**
         * Reads fields strictly in `FIELDS` order. `objectClass` and `reactionType` come in as raw
         * strings and go through `safeValueOf`, while `user` and `object` are parsed by the nested
         * `fromResponse` methods.
         */
        fun fromResponse(reader: ResponseReader): ReactFragment {
            return ReactFragment(
                    reader.readString(FIELDS[0])!!,
                    RatingLikesObjectClass.safeValueOf(reader.readString(FIELDS[1])!!),
                    reader.readString(FIELDS[2])!!,
                    ReactionType.safeValueOf(reader.readString(FIELDS[3])!!),
                    reader.readObject(FIELDS[4]) { reader1 -> User.fromResponse(reader1) }!!,
                    reader.readObject(FIELDS[5]) { reader1 -> Object_.fromResponse(reader1) }!!
            )
        }
    }
}

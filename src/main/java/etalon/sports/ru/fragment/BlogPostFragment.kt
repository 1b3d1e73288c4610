package etalon.sports.ru.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import etalon.sports.ru.type.ClubTeam
import etalon.sports.ru.type.CustomScalarType
import etalon.sports.ru.type.LanguageType
import etalon.sports.ru.type.PublishStatus
import etalon.sports.ru.type.ReactionType
import etalon.sports.ru.type.SubjectType

data class BlogPostFragment(
    val __typename: String,
    val id: String,
    val title: String,
    val publicationTime: Any?,
    val structuredBody: List<StructuredBody>,
    val structuredDescription: List<StructuredDescription>?,
    val author: Author,
    val photo: Photo?,
    val application: ClubTeam,
    val language: LanguageType,
    val status: PublishStatus,
    val tags: List<Tag>,
    val commentsCount: Any,
    val likesCount: Int,
    val userReaction: ReactionType,
    val generatedDescription: String,
    val isLong: Boolean,
    val bodyLength: Int?,
    val url: String
) {

    companion object Parser {
        /**
         * Each entry is looked up by position in invoke and in every marshaller, so the order here
         * must stay in step with those indices, 0 for __typename up to 18 for url. Inserting or
         * moving an entry shifts every later read and write.
         */
        private val fields = arrayOf(
            ResponseField.g.i("__typename", "__typename", null, false, null),
            ResponseField.g.b("id", "id", null, false, CustomScalarType.ID, null),
            ResponseField.g.i("title", "title", null, false, null),
            ResponseField.g.b("publicationTime", "publicationTime", null, true,
                CustomScalarType.TIMESECOND, null),
            ResponseField.g.g("structuredBody", "structuredBody", null, false, null),
            ResponseField.g.g("structuredDescription", "structuredDescription", null, true, null),
            ResponseField.g.h("author", "author", null, false, null),
            ResponseField.g.h("photo", "photo", null, true, null),
            ResponseField.g.d("application", "application", null, false, null),
            ResponseField.g.d("language", "language", null, false, null),
            ResponseField.g.d("status", "status", null, false, null),
            ResponseField.g.g("tags", "tags", null, false, null),
            ResponseField.g.b("commentsCount", "commentsCount", null, false,
                CustomScalarType.NONNEGATIVEINT, null),
            ResponseField.g.f("likesCount", "likesCount", null, false, null),
            ResponseField.g.d("userReaction", "userReaction", null, false, null),
            ResponseField.g.i("generatedDescription", "generatedDescription", null, false, null),
            ResponseField.g.a("isLong", "isLong", null, false, null),
            ResponseField.g.f("bodyLength", "bodyLength", null, true, null),
            ResponseField.g.i("url", "url", null, false, null)
        )

        /**
         * Lists the same selections as the fields array above, in the same order. Nested
         * selections such as author, photo and tags are handled by the nested parsers below, so a
         * change here needs matching field and parser changes there.
         */
        private val queryDocument = "fragment BlogPostFragment on BlogPost {\n" + "  __typename\n" + "  id\n" + "  title\n" + "  publicationTime\n" + "  structuredBody {\n" + "    __typename\n" + "    type\n" + "    raw\n" + "    value {\n" + "      __typename\n" + "    }\n" + "  }\n" + "  structuredDescription {\n" + "    __typename\n" + "    type\n" + "    raw\n" + "    value {\n" + "      __typename\n" + "    }\n" + "  }\n" + "  author {\n" + "    __typename\n" + "    ... UserFragment\n" + "  }\n" + "  photo {\n" + "    __typename\n" + "    main\n" + "    resize\n" + "    webp\n" + "    metaInfo {\n" + "      __typename\n" + "      width\n" + "      height\n" + "      size\n" + "    }\n" + "  }\n" + "  application\n" + "  language\n" + "  status\n" + "  tags {\n" + "    __typename\n" + "    title\n" + "    id\n" + "    object {\n" + "      __typename\n" + "      type\n" + "    }\n" + "  }\n" + "  commentsCount\n" + "  likesCount\n" + "  userReaction\n" + "  generatedDescription\n" + "  isLong\n" + "  bodyLength\n" + "  url\n" + "}"

        /**
         * Builds the fragment from one response object. Every !! throws NullPointerException when
         * that value is absent, so only publicationTime, structuredDescription, photo and
         * bodyLength may be missing.
         */
        fun invoke(response: ResponseReader): BlogPostFragment {
            val typename = response.i(fields[0])!!
            // The cast holds only while fields[1] is the entry built with CustomScalarType.ID.
            // Pointing it at a plain entry fails with ClassCastException.
            val id = response.b<String>(fields[1] as ResponseField.CustomTypeField)!!
            val title = response.i(fields[2])!!
            val publicationTime = response.b<Any>(fields[3] as ResponseField.CustomTypeField)
            // The list itself and every element in it must be present. A single null element
            // throws, while an empty list gives an empty structuredBody.
            val structuredBody = response.k(fields[4]) { reader -> reader.a { StructuredBody.invoke(it) } }!!.map { it!! }
            // The safe call keeps an absent list as null, which stays distinct from an empty list.
            // Elements that are present must still be non-null.
            val structuredDescription = response.k(fields[5]) { reader -> reader.a { StructuredDescription.invoke(it) } }?.map { it!! }
            val author = response.j(fields[6]) { Author.invoke(it) }!!
            val photo = response.j(fields[7]) { Photo.invoke(it) }
            // Enum-typed values are read as their raw strings and converted here, and the
            // marshaller writes rawValue back, so the two directions match.
            val application = ClubTeam.fromRawValue(response.i(fields[8])!!)
            val language = LanguageType.fromRawValue(response.i(fields[9])!!)
            val status = PublishStatus.fromRawValue(response.i(fields[10])!!)
            val tags = response.k(fields[11]) { reader -> reader.a { Tag.invoke(it) } }!!.map { it!! }
            // Kept as Any because the field is the custom scalar NONNEGATIVEINT rather than a
            // plain Int. It is written back unchanged through the same custom-type entry.
            val commentsCount = response.b<Any>(fields[12] as ResponseField.CustomTypeField)!!
            val likesCount = response.c(fields[13])!!
            val userReaction = ReactionType.fromRawValue(response.i(fields[14])!!)
            val generatedDescription = response.i(fields[15])!!
            val isLong = response.g(fields[16])!!
            val bodyLength = response.c(fields[17])
            val url = response.i(fields[18])!!
            // Argument order must match the constructor, which has no defaults.
            return BlogPostFragment(typename, id, title, publicationTime, structuredBody, structuredDescription,
                author, photo, application, language, status, tags, commentsCount, likesCount, userReaction,
                generatedDescription, isLong, bodyLength, url)
        }
    }

    data class StructuredBody(
        val __typename: String,
        val type: String,
        val raw: String,
        val value: Value?
    ) {
        companion object StructuredBodyParser {
            private val fields = arrayOf(
                ResponseField.g.i("__typename", "__typename", null, false, null),
                ResponseField.g.i("type", "type", null, false, null),
                ResponseField.g.i("raw", "raw", null, false, null),
                ResponseField.g.h("value", "value", null, true, null)
            )

            fun invoke(response: ResponseReader): BlogPostFragment.StructuredBody {
                val typename = response.i(fields[0])!!
                val type = response.i(fields[1])!!
                val raw = response.i(fields[2])!!
                val value = response.j(fields[3]) { Value.invoke(it) }
                return StructuredBody(typename, type, raw, value)
            }
        }

        /**
         * Writes through the parser's fields, so indices here match invoke. A null value is passed
         * on as a null marshaller rather than skipped.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.f(fields[0], __typename)
                writer.f(fields[1], type)
                writer.f(fields[2], raw)
                writer.c(fields[3], value?.marshaller())
            }
        }
    }

    /**
     * The default typename applies only when Value is built in code. invoke always passes the
     * typename it reads.
     */
    data class Value(
        val __typename: String = "BodyTopElementValue"
    ) {
        companion object BodyValueParser {
            private val fields = arrayOf(
                ResponseField.g.i("__typename", "__typename", null, false, null)
            )

            fun invoke(response: ResponseReader): BlogPostFragment.Value {
                val typename = response.i(fields[0])!!
                return Value(typename)
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.f(fields[0], __typename)
            }
        }
    }

    data class StructuredDescription(
        val __typename: String,
        val type: String,
        val raw: String,
        val value: Value1?
    ) {
        companion object StructuredDescriptionParser {
            private val fields = arrayOf(
                ResponseField.g.i("__typename", "__typename", null, false, null),
                ResponseField.g.i("type", "type", null, false, null),
                ResponseField.g.i("raw", "raw", null, false, null),
                ResponseField.g.h("value", "value", null, true, null)
            )

            fun invoke(response: ResponseReader): BlogPostFragment.StructuredDescription {
                val typename = response.i(fields[0])!!
                val type = response.i(fields[1])!!
                val raw = response.i(fields[2])!!
                val value = response.j(fields[3])	{ Value1.invoke(it) }
                return StructuredDescription(typename, type, raw, value)
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.f(fields[0], __typename)
                writer.f(fields[1], type)
                writer.f(fields[2], raw)
                writer.c(fields[3], value?.marshaller())
            }
        }
    }

    /**
     * Has the same shape as Value but is a separate type, so the parsers for body and description
     * stay independent.
     */
    data class Value1(
        val __typename: String = "BodyTopElementValue"
    ) {
        companion object DescriptionValueParser {
            private val fields = arrayOf(
                ResponseField.g.i("__typename", "__typename", null, false, null)
            )

            fun invoke(response: ResponseReader): BlogPostFragment.Value1 {
                val typename = response.i(fields[0])!!
                return Value1(typename)
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.f(fields[0], __typename)
            }
        }
    }

    data class Author(
        val __typename: String,
        val fragments: Fragments
    ) {
        companion object AuthorParser {
            /**
             * Both entries are __typename, and only index 0 is read here. The fragment fields are
             * matched by Fragments' own entry.
             */
            private val fields = arrayOf(
                ResponseField.g.i("__typename", "__typename", null, false, null),
                ResponseField.g.i("__typename", "__typename", null, false, null)
            )

            fun invoke(response: ResponseReader): BlogPostFragment.Author {
                val typename = response.i(fields[0])!!
                // Given the same reader, not a nested one, so the UserFragment fields are read
                // from the author object itself alongside __typename.
                val fragments = Fragments.invoke(response)
                return Author(typename, fragments)
            }
        }

        data class Fragments(
            val userFragment: UserFragment
        ) {
            companion object FragmentsParser {
                private val fields = arrayOf(
                    ResponseField.g.e("__typename", "__typename", null)
                )

                fun invoke(response: ResponseReader): BlogPostFragment.Author.Fragments {
                    // The !! means the author must resolve to a UserFragment, otherwise parsing
                    // throws NullPointerException.
                    val userFragment = response.d(fields[0]) { UserFragment.invoke(it) }!!
                    return Fragments(userFragment)
                }
            }

            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.g(userFragment.marshaller())
                }
            }
        }

        /**
         * __typename is written first, then the fragment writes into the same writer, so
         * UserFragment's fields end up flat in the author object, mirroring how they were read.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.f(fields[0], __typename)
                fragments.marshaller().a(writer)
            }
        }
    }

    data class Photo(
        val __typename: String,
        val main: String?,
        val resize: String?,
        val webp: String?,
        val metaInfo: MetaInfo?
    ) {
        companion object PhotoParser {
            private val fields = arrayOf(
                ResponseField.g.i("__typename", "__typename", null, false, null),
                ResponseField.g.i("main", "main", null, true, null),
                ResponseField.g.i("resize", "resize", null, true, null),
                ResponseField.g.i("webp", "webp", null, true, null),
                ResponseField.g.h("metaInfo", "metaInfo", null, true, null)
            )

            /**
             * Only __typename is required. The URL variants and metaInfo may each be absent
             * independently.
             */
            fun invoke(response: ResponseReader): BlogPostFragment.Photo {
                val typename = response.i(fields[0])!!
                val main = response.i(fields[1])
                val resize = response.i(fields[2])
                val webp = response.i(fields[3])
                val metaInfo = response.j(fields[4]) { MetaInfo.invoke(it) }
                return Photo(typename, main, resize, webp, metaInfo)
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.f(fields[0], __typename)
                writer.f(fields[1], main)
                writer.f(fields[2], resize)
                writer.f(fields[3], webp)
                writer.c(fields[4], metaInfo?.marshaller())
            }
        }
    }

    data class MetaInfo(
        val __typename: String,
        val width: Int,
        val height: Int,
        val size: Int
    ) {
        companion object MetaInfoParser {
            private val fields = arrayOf(
                ResponseField.g.i("__typename", "__typename", null, false, null),
                ResponseField.g.f("width", "width", null, false, null),
                ResponseField.g.f("height", "height", null, false, null),
                ResponseField.g.f("size", "size", null, false, null)
            )

            /**
             * A present metaInfo must carry width, height and size. Any missing one throws rather
             * than defaulting to 0.
             */
            fun invoke(response: ResponseReader): BlogPostFragment.MetaInfo {
                val typename = response.i(fields[0])!!
                val width = response.c(fields[1])!!
                val height = response.c(fields[2])!!
                val size = response.c(fields[3])!!
                return MetaInfo(typename, width, height, size)
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.f(fields[0], __typename)
                writer.a(fields[1], width)
                writer.a(fields[2], height)
                writer.a(fields[3], size)
            }
        }
    }

    /**
     * The property is object_ because object is a Kotlin keyword; the response name stays
     * "object".
     */
    data class Tag(
        val __typename: String,
        val title: String,
        val id: String,
        val object_: Object_
    ) {
        companion object TagParser {
            private val fields = arrayOf(
                ResponseField.g.i("__typename", "__typename", null, false, null),
                ResponseField.g.i("title", "title", null, false, null),
                ResponseField.g.b("id", "id", null, false, CustomScalarType.ID, null),
                ResponseField.g.h("object", "object", null, false, null)
            )

            fun invoke(response: ResponseReader): BlogPostFragment.Tag {
                val typename = response.i(fields[0])!!
                val title = response.i(fields[1])!!
                val id = response.b<String>(fields[2] as ResponseField.CustomTypeField)!!
                // Backticks are needed because object is a keyword. The tag's object is required
                // and throws when absent.
                val `object` = response.j(fields[3]) { Object_.invoke(it) }!!
                return Tag(typename, title, id, `object`)
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.f(fields[0], __typename)
                writer.f(fields[1], title)
                // Needs the custom-type cast, just as reading the id does, because id is the ID
                // scalar.
                writer.b(fields[2] as ResponseField.CustomTypeField, id)
                writer.c(fields[3], object_.marshaller())
            }
        }
    }

    data class Object_(
        val __typename: String,
        val type: SubjectType
    ) {
        companion object TagObjectParser {
            private val fields = arrayOf(
                ResponseField.g.i("__typename", "__typename", null, false, null),
                ResponseField.g.d("type", "type", null, false, null)
            )

            fun invoke(response: ResponseReader): BlogPostFragment.Object_ {
                val typename = response.i(fields[0])!!
                val type = SubjectType.fromRawValue(response.i(fields[1])!!)
                return Object_(typename, type)
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.f(fields[0], __typename)
                // Writes rawValue so the value read back through SubjectType.fromRawValue produces
                // the same enum.
                writer.f(fields[1], type.rawValue)
            }
        }
    }

    /**
     * Writes in the same field order that invoke reads. Enums go out as rawValue and custom
     * scalars through their CustomTypeField entries.
     */
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.f(fields[0], __typename)
            writer.b(fields[1] as ResponseField.CustomTypeField, id)
            writer.f(fields[2], title)
            writer.b(fields[3] as ResponseField.CustomTypeField, publicationTime)
            // The lambda's list parameter is nullable, hence the safe call, even though
            // structuredBody itself is non-null.
            writer.d(fields[4], structuredBody) { structuredBody, listItemWriter ->
                structuredBody?.forEach { value ->
	                listItemWriter.a(value.marshaller())
                }
            }
            // A null structuredDescription reaches this lambda as null, and no items are written
            // for it.
            writer.d(fields[5], structuredDescription) { structuredDescription, listItemWriter ->
                structuredDescription?.forEach { value ->
	                listItemWriter.a(value.marshaller())
                }
            }
            writer.c(fields[6], author.marshaller())
	        writer.c(fields[7], photo?.marshaller())
            writer.f(fields[8], application.rawValue)
            writer.f(fields[9], language.rawValue)
            writer.f(fields[10], status.rawValue)
            writer.d(fields[11], tags) { tags, listItemWriter ->
                tags?.forEach { value ->
	                listItemWriter.a(value.marshaller())
                }
            }
            writer.b(fields[12] as ResponseField.CustomTypeField, commentsCount)
            writer.a(fields[13], likesCount)
            writer.f(fields[14], userReaction.rawValue)
            writer.f(fields[15], generatedDescription)
	        writer.e(fields[16], isLong)
            // bodyLength may be null and is passed through as is.
            writer.a(fields[17], bodyLength)
            writer.f(fields[18], url)
        }
    }
}

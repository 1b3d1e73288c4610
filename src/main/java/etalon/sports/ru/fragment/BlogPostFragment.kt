/*
 * Models one blog post, as selected by a GraphQL fragment, and converts it in both directions
 * between Apollo's response reader and writer and Kotlin data objects. Each class keeps a private
 * array of ResponseField descriptors in its companion. The companion's invoke reads fields from a
 * ResponseReader in array order and builds nested objects through the nested classes' own invoke
 * methods. marshaller writes the same fields back through a ResponseFieldMarshaller. Reading and
 * writing both address descriptors by index, so the array order, the reads and the writes must
 * stay aligned. Enum-typed fields cross the wire as raw strings and are converted through the type
 * classes' factory methods.
 */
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

/**
 * Immutable result of parsing one blog post. The non-null properties match descriptors whose
 * optional flag is false. publicationTime and commentsCount are typed Any because custom scalars
 * are read without a concrete adapter type.
 */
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

    /**
     * Named companion that acts as the entry point for parsing a whole post; nested types are
     * parsed through their own companions.
     */
    companion object Parser {
        /**
         * The fourth argument of each factory is the optional flag. Only publicationTime,
         * structuredDescription, photo and bodyLength are marked optional, and exactly those four
         * properties are nullable in the constructor. Indices 0 to 18 are used directly by invoke
         * and marshaller.
         */
        private val fields = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomScalarType.ID, null),
            ResponseField.forString("title", "title", null, false, null),
            ResponseField.forCustomType("publicationTime", "publicationTime", null, true,
                CustomScalarType.TIMESECOND, null),
            ResponseField.forList("structuredBody", "structuredBody", null, false, null),
            ResponseField.forList("structuredDescription", "structuredDescription", null, true, null),
            ResponseField.forObject("author", "author", null, false, null),
            ResponseField.forObject("photo", "photo", null, true, null),
            ResponseField.forEnum("application", "application", null, false, null),
            ResponseField.forEnum("language", "language", null, false, null),
            ResponseField.forEnum("status", "status", null, false, null),
            ResponseField.forList("tags", "tags", null, false, null),
            ResponseField.forCustomType("commentsCount", "commentsCount", null, false,
                CustomScalarType.NONNEGATIVEINT, null),
            ResponseField.forInt("likesCount", "likesCount", null, false, null),
            ResponseField.forEnum("userReaction", "userReaction", null, false, null),
            ResponseField.forString("generatedDescription", "generatedDescription", null, false, null),
            ResponseField.forBoolean("isLong", "isLong", null, false, null),
            ResponseField.forInt("bodyLength", "bodyLength", null, true, null),
            ResponseField.forString("url", "url", null, false, null)
        )

        /**
         * Holds the fragment's selection set as GraphQL text. The descriptor arrays in this file
         * mirror it level by level, for example photo selects main, resize, webp and metaInfo with
         * width, height and size.
         */
        private val queryDocument = "fragment BlogPostFragment on BlogPost {\n" + "  __typename\n" + "  id\n" + "  title\n" + "  publicationTime\n" + "  structuredBody {\n" + "    __typename\n" + "    type\n" + "    raw\n" + "    value {\n" + "      __typename\n" + "    }\n" + "  }\n" + "  structuredDescription {\n" + "    __typename\n" + "    type\n" + "    raw\n" + "    value {\n" + "      __typename\n" + "    }\n" + "  }\n" + "  author {\n" + "    __typename\n" + "    ... UserFragment\n" + "  }\n" + "  photo {\n" + "    __typename\n" + "    main\n" + "    resize\n" + "    webp\n" + "    metaInfo {\n" + "      __typename\n" + "      width\n" + "      height\n" + "      size\n" + "    }\n" + "  }\n" + "  application\n" + "  language\n" + "  status\n" + "  tags {\n" + "    __typename\n" + "    title\n" + "    id\n" + "    object {\n" + "      __typename\n" + "      type\n" + "    }\n" + "  }\n" + "  commentsCount\n" + "  likesCount\n" + "  userReaction\n" + "  generatedDescription\n" + "  isLong\n" + "  bodyLength\n" + "  url\n" + "}"

        /**
         * Reads every top-level field in descriptor order and returns a fully built post. Any
         * required field that comes back null fails on the !! with a NullPointerException, so a
         * partial response never yields a partly filled object.
         */
        fun invoke(response: ResponseReader): BlogPostFragment {
            val typename = response.readString(fields[0])!!
            val id = response.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
            val title = response.readString(fields[2])!!
            // Optional custom scalar with no !!: a missing or null publicationTime stays null.
            val publicationTime = response.readCustomType<Any>(fields[3] as ResponseField.CustomTypeField)
            // Each list element is parsed through StructuredBody.invoke. The outer !! requires the
            // list itself, and map { it!! } requires every element. A list such as [block, null]
            // therefore throws instead of dropping the null entry.
            val structuredBody = response.readList(fields[4]) { reader -> reader.readObject { StructuredBody.invoke(it) } }!!.map { it!! }
            // The safe call keeps an absent structuredDescription as null. A present list is still
            // checked element by element, so a null item throws.
            val structuredDescription = response.readList(fields[5]) { reader -> reader.readObject { StructuredDescription.invoke(it) } }?.map { it!! }
            // Author parsing also reads the embedded user fragment from the same object, as
            // Author.invoke shows.
            val author = response.readObject(fields[6]) { Author.invoke(it) }!!
            val photo = response.readObject(fields[7]) { Photo.invoke(it) }
            // Enums arrive as strings. The string is required by !! before conversion, and
            // ClubTeam, PublishStatus and SubjectType go through fromRawValue while LanguageType
            // and ReactionType go through safeValueOf.
            val application = ClubTeam.fromRawValue(response.readString(fields[8])!!)
            val language = LanguageType.safeValueOf(response.readString(fields[9])!!)
            val status = PublishStatus.fromRawValue(response.readString(fields[10])!!)
            val tags = response.readList(fields[11]) { reader -> reader.readObject { Tag.invoke(it) } }!!.map { it!! }
            // commentsCount is a required custom scalar kept as Any, so callers must know the
            // runtime type the adapter produces.
            val commentsCount = response.readCustomType<Any>(fields[12] as ResponseField.CustomTypeField)!!
            val likesCount = response.readInt(fields[13])!!
            val userReaction = ReactionType.safeValueOf(response.readString(fields[14])!!)
            val generatedDescription = response.readString(fields[15])!!
            val isLong = response.readBoolean(fields[16])!!
            val bodyLength = response.readInt(fields[17])
            val url = response.readString(fields[18])!!
            // Argument order must match the constructor's positional order, since the parameters
            // are passed without names.
            return BlogPostFragment(typename, id, title, publicationTime, structuredBody, structuredDescription,
                author, photo, application, language, status, tags, commentsCount, likesCount, userReaction,
                generatedDescription, isLong, bodyLength, url)
        }
    }

    /**
     * One element of the post body as returned by the server: its type, its raw string and an
     * optional value object that only exposes its __typename.
     */
    data class StructuredBody(
        val __typename: String,
        val type: String,
        val raw: String,
        val value: Value?
    ) {
        companion object StructuredBodyParser {
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("type", "type", null, false, null),
                ResponseField.forString("raw", "raw", null, false, null),
                ResponseField.forObject("value", "value", null, true, null)
            )

            /**
             * Reads the four descriptors in order. type and raw are required, and value may be
             * absent.
             */
            fun invoke(response: ResponseReader): BlogPostFragment.StructuredBody {
                val typename = response.readString(fields[0])!!
                val type = response.readString(fields[1])!!
                val raw = response.readString(fields[2])!!
                val value = response.readObject(fields[3]) { Value.invoke(it) }
                return StructuredBody(typename, type, raw, value)
            }
        }

        /**
         * Inside this nested class, fields resolves to this class's own companion array, not to
         * the outer post's array, so indices 0 to 3 refer to the four descriptors above.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(fields[0], __typename)
                writer.writeString(fields[1], type)
                writer.writeString(fields[2], raw)
                // A null value is passed through as a null object rather than being skipped.
                writer.writeObject(fields[3], value?.marshaller())
            }
        }
    }

    /**
     * The default __typename only applies when the class is constructed directly. The parser
     * always passes the string it read.
     */
    data class Value(
        val __typename: String = "BodyTopElementValue"
    ) {
        companion object BodyValueParser {
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Only __typename is selected for this object, so that is all that is read.
             */
            fun invoke(response: ResponseReader): BlogPostFragment.Value {
                val typename = response.readString(fields[0])!!
                return Value(typename)
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(fields[0], __typename)
            }
        }
    }

    /**
     * Same shape as StructuredBody but used for the description blocks. It has its own value type,
     * Value1, and its own parser.
     */
    data class StructuredDescription(
        val __typename: String,
        val type: String,
        val raw: String,
        val value: Value1?
    ) {
        companion object StructuredDescriptionParser {
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("type", "type", null, false, null),
                ResponseField.forString("raw", "raw", null, false, null),
                ResponseField.forObject("value", "value", null, true, null)
            )

            /**
             * Mirrors StructuredBody.invoke: type and raw are required, and value is optional.
             */
            fun invoke(response: ResponseReader): BlogPostFragment.StructuredDescription {
                val typename = response.readString(fields[0])!!
                val type = response.readString(fields[1])!!
                val raw = response.readString(fields[2])!!
                val value = response.readObject(fields[3])	{ Value1.invoke(it) }
                return StructuredDescription(typename, type, raw, value)
            }
        }

        /**
         * Writes the four fields in the same index order as this class's own descriptor array.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(fields[0], __typename)
                writer.writeString(fields[1], type)
                writer.writeString(fields[2], raw)
                writer.writeObject(fields[3], value?.marshaller())
            }
        }
    }

    /**
     * Separate twin of Value for description blocks. The default __typename is used only on direct
     * construction.
     */
    data class Value1(
        val __typename: String = "BodyTopElementValue"
    ) {
        companion object DescriptionValueParser {
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            fun invoke(response: ResponseReader): BlogPostFragment.Value1 {
                val typename = response.readString(fields[0])!!
                return Value1(typename)
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(fields[0], __typename)
            }
        }
    }

    /**
     * Wraps an author object that carries its own __typename plus the fields of UserFragment,
     * which are grouped under fragments.
     */
    data class Author(
        val __typename: String,
        val fragments: Fragments
    ) {
        companion object AuthorParser {
            /**
             * Only index 0 is read or written by this class's methods.
             */
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads __typename and then hands the same reader, not a nested one, to Fragments. The
             * user fragment's fields therefore come from the author object itself.
             */
            fun invoke(response: ResponseReader): BlogPostFragment.Author {
                val typename = response.readString(fields[0])!!
                val fragments = Fragments.invoke(response)
                return Author(typename, fragments)
            }
        }

        /**
         * Groups the fragments spread into the author selection. Here there is just UserFragment.
         */
        data class Fragments(
            val userFragment: UserFragment
        ) {
            companion object FragmentsParser {
                /**
                 * A fragment descriptor keyed on __typename, which tells readFragment which object
                 * type the spread applies to.
                 */
                private val fields = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                fun invoke(response: ResponseReader): BlogPostFragment.Author.Fragments {
                    // The !! makes the user fragment required, so a reader that returns no
                    // fragment for this author fails here.
                    val userFragment = response.readFragment(fields[0]) { UserFragment.invoke(it) }!!
                    return Fragments(userFragment)
                }
            }

            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(userFragment.marshaller())
                }
            }
        }

        /**
         * Writes __typename and then lets the fragment marshal into the same writer. The user
         * fields end up flattened into the author object, matching how invoke read them.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(fields[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }
    }

    /**
     * Image data for a post. Every field except __typename is optional, so a photo with no URLs
     * and no metaInfo is still valid.
     */
    data class Photo(
        val __typename: String,
        val main: String?,
        val resize: String?,
        val webp: String?,
        val metaInfo: MetaInfo?
    ) {
        companion object PhotoParser {
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("main", "main", null, true, null),
                ResponseField.forString("resize", "resize", null, true, null),
                ResponseField.forString("webp", "webp", null, true, null),
                ResponseField.forObject("metaInfo", "metaInfo", null, true, null)
            )

            /**
             * URL fields are read without !!, so each one is independently nullable.
             */
            fun invoke(response: ResponseReader): BlogPostFragment.Photo {
                val typename = response.readString(fields[0])!!
                val main = response.readString(fields[1])
                val resize = response.readString(fields[2])
                val webp = response.readString(fields[3])
                val metaInfo = response.readObject(fields[4]) { MetaInfo.invoke(it) }
                return Photo(typename, main, resize, webp, metaInfo)
            }
        }

        /**
         * Null strings and a null metaInfo are written as null values in the same index order as
         * the reads.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(fields[0], __typename)
                writer.writeString(fields[1], main)
                writer.writeString(fields[2], resize)
                writer.writeString(fields[3], webp)
                writer.writeObject(fields[4], metaInfo?.marshaller())
            }
        }
    }

    /**
     * Image dimensions and size, all required integers once a metaInfo object is present.
     */
    data class MetaInfo(
        val __typename: String,
        val width: Int,
        val height: Int,
        val size: Int
    ) {
        companion object MetaInfoParser {
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("width", "width", null, false, null),
                ResponseField.forInt("height", "height", null, false, null),
                ResponseField.forInt("size", "size", null, false, null)
            )

            /**
             * Each integer is required. A missing width, height or size throws rather than
             * defaulting to zero.
             */
            fun invoke(response: ResponseReader): BlogPostFragment.MetaInfo {
                val typename = response.readString(fields[0])!!
                val width = response.readInt(fields[1])!!
                val height = response.readInt(fields[2])!!
                val size = response.readInt(fields[3])!!
                return MetaInfo(typename, width, height, size)
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(fields[0], __typename)
                writer.writeInt(fields[1], width)
                writer.writeInt(fields[2], height)
                writer.writeInt(fields[3], size)
            }
        }
    }

    /**
     * A tag attached to the post. Its id is a custom ID scalar read as String, and it carries a
     * required subject object.
     */
    data class Tag(
        val __typename: String,
        val title: String,
        val id: String,
        val object_: Object_
    ) {
        /**
         * The object field is named "object" in the response, while the Kotlin property is
         * object_.
         */
        companion object TagParser {
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("title", "title", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomScalarType.ID, null),
                ResponseField.forObject("object", "object", null, false, null)
            )

            fun invoke(response: ResponseReader): BlogPostFragment.Tag {
                val typename = response.readString(fields[0])!!
                val title = response.readString(fields[1])!!
                val id = response.readCustomType<String>(fields[2] as ResponseField.CustomTypeField)!!
                // Backticks are needed because object is a Kotlin keyword. The !! makes the
                // subject object required for every tag.
                val `object` = response.readObject(fields[3]) { Object_.invoke(it) }!!
                return Tag(typename, title, id, `object`)
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(fields[0], __typename)
                writer.writeString(fields[1], title)
                // id is written back through the custom-scalar path, matching the way it was read
                // with readCustomType.
                writer.writeCustom(fields[2] as ResponseField.CustomTypeField, id)
                writer.writeObject(fields[3], object_.marshaller())
            }
        }
    }

    /**
     * The subject a tag points at, carrying only its type.
     */
    data class Object_(
        val __typename: String,
        val type: SubjectType
    ) {
        companion object TagObjectParser {
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("type", "type", null, false, null)
            )

            fun invoke(response: ResponseReader): BlogPostFragment.Object_ {
                val typename = response.readString(fields[0])!!
                // The required string is converted with SubjectType.fromRawValue.
                val type = SubjectType.fromRawValue(response.readString(fields[1])!!)
                return Object_(typename, type)
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(fields[0], __typename)
                // The enum goes back out as its rawValue string, so a read followed by a write
                // preserves the server's spelling.
                writer.writeString(fields[1], type.rawValue)
            }
        }
    }

    /**
     * Serializes the post in the same index order invoke reads it. Nested objects and list items
     * delegate to each nested class's own marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeString(fields[0], __typename)
            writer.writeCustom(fields[1] as ResponseField.CustomTypeField, id)
            writer.writeString(fields[2], title)
            // publicationTime may be null and is passed to writeCustom unchanged.
            writer.writeCustom(fields[3] as ResponseField.CustomTypeField, publicationTime)
            // The callback receives the list as a nullable parameter, so the safe call is needed
            // even though structuredBody itself is non-null. Each element is written as an object
            // through its own marshaller.
            writer.writeList(fields[4], structuredBody) { structuredBody, listItemWriter ->
                structuredBody?.forEach { value ->
	                listItemWriter.writeObject(value.marshaller())
                }
            }
            // For an absent description the callback gets null and the safe call writes no items.
            writer.writeList(fields[5], structuredDescription) { structuredDescription, listItemWriter ->
                structuredDescription?.forEach { value ->
	                listItemWriter.writeObject(value.marshaller())
                }
            }
            writer.writeObject(fields[6], author.marshaller())
	        // A missing photo is written as a null object.
	        writer.writeObject(fields[7], photo?.marshaller())
            // Enum properties are written as their rawValue strings, the form the reader converted
            // them from.
            writer.writeString(fields[8], application.rawValue)
            writer.writeString(fields[9], language.rawValue)
            writer.writeString(fields[10], status.rawValue)
            writer.writeList(fields[11], tags) { tags, listItemWriter ->
                tags?.forEach { value ->
	                listItemWriter.writeObject(value.marshaller())
                }
            }
            // commentsCount goes back through the same custom scalar descriptor it was read with.
            writer.writeCustom(fields[12] as ResponseField.CustomTypeField, commentsCount)
            writer.writeInt(fields[13], likesCount)
            writer.writeString(fields[14], userReaction.rawValue)
            writer.writeString(fields[15], generatedDescription)
	        writer.writeBoolean(fields[16], isLong)
            // bodyLength is optional, so null is passed through to writeInt.
            writer.writeInt(fields[17], bodyLength)
            writer.writeString(fields[18], url)
        }
    }
}

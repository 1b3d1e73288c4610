/*
 * Models a team record with a logo, a kit and a recent-results list as read from a GraphQL
 * response, and serializes it back. The outer class and each nested Logo, Kit and LastFive pair a
 * companion invoke, which reads from a ResponseReader, with a marshaller() that writes the same
 * fields. Both sides index that class's own private FIELDS array. Reading descends because the
 * outer invoke hands nested readers to the nested invokes, and marshaller() likewise delegates to
 * each child's marshaller. Only lastFive and its items may be null.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import etalon.sports.ru.type.CustomScalarType

class StatTeamChildFragment(
		val typename: String,
		val id: String,
		val name: String,
		val logo: Logo,
		val kit: Kit,
		val lastFive: List<LastFive?>?
) {
	fun marshaller() = ResponseFieldMarshaller {
		it.writeString(FIELDS[0], typename)
		// The cast is needed because FIELDS is typed as plain ResponseField; it holds because
		// index 1 is built with forCustomType.
		it.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, id)
		it.writeString(FIELDS[2], name)
		it.writeObject(FIELDS[3], logo.marshaller())
		it.writeObject(FIELDS[4], kit.marshaller())
		// When the lambda receives a null list, value?.forEach writes nothing. A null item is
		// still written as writeObject(null), so it keeps its slot in the list.
		it.writeList(FIELDS[5], lastFive) { value, listItemWriter ->
			value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
		}
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is StatTeamChildFragment) return false
		if (typename != other.typename) return false
		if (id != other.id) return false
		if (name != other.name) return false
		if (logo != other.logo) return false
		if (kit != other.kit) return false
		// List equality compares element by element through LastFive.equals, so order matters and
		// two null lists count as equal.
		if (lastFive != other.lastFive) return false
		return true
	}

	override fun hashCode(): Int {
		var result = typename.hashCode()
		result = 31 * result + id.hashCode()
		result = 31 * result + name.hashCode()
		result = 31 * result + logo.hashCode()
		result = 31 * result + kit.hashCode()
		// A null lastFive contributes 0 here.
		result = 31 * result + (lastFive?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "StatTeamChildFragment(__typename=$typename, id=$id, name=$name, logo=$logo, kit=$kit, lastFive=$lastFive)"
	}


	companion object {
		/**
		 * Index order here must match both invoke and marshaller. Only lastFive is declared
		 * nullable (fourth argument true), which is why invoke applies no !! to it.
		 */
		private val FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forCustomType("id", "id", null, false, CustomScalarType.ID, null),
				ResponseField.forString("name", "name", null, false, null),
				ResponseField.forObject("logo", "logo", null, false, null),
				ResponseField.forObject("kit", "kit", null, false, null),
				ResponseField.forList("lastFive", "lastFive", null, true, null))

		/**
		 * Lists the fields this class maps, including the subfields that Logo, Kit and LastFive
		 * read.
		 */
		private val DOCUMENT: String = "fragment StatTeamChildFragment on statTeam {\n" + "  __typename\n" + "  id\n" + "  name\n" + "  logo {\n" + "    __typename\n" + "    main\n" + "  }\n" + "  kit {\n" + "    __typename\n" + "    main\n" + "  }\n" + "  lastFive {\n" + "    __typename\n" + "    pointsDiff\n" + "  }\n" + "}"

		// Builds the fragment from a response; all fields except lastFive are required.
		operator fun invoke(reader: ResponseReader) = StatTeamChildFragment(
				reader.readString(FIELDS[0])!!,
				reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!,
				reader.readString(FIELDS[2])!!,
				reader.readObject<Logo>(FIELDS[3]) { Logo.invoke(it) }!!,
				reader.readObject<Kit>(FIELDS[4]) { Kit.invoke(it) }!!,
				reader.readList<LastFive>(FIELDS[5]) {
					// Each list item is read as a nested object and built through LastFive.invoke,
					// which throws if typename or pointsDiff is missing.
					it.readObject<LastFive> { LastFive(it) }
				}
		)
	}


	/**
	 * Same two-field layout as Kit, with its own FIELDS array and the same required-field reads.
	 */
	class Logo(
			val typename: String,
			val main: String
	) {
		fun marshaller() = ResponseFieldMarshaller {
			it.writeString(FIELDS[0], typename)
			it.writeString(FIELDS[1], main)
		}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Logo) return false
			if (typename != other.typename) return false
			if (main != other.main) return false
			return true
		}

		override fun hashCode(): Int {
			var result = typename.hashCode()
			result = 31 * result + main.hashCode()
			return result
		}

		override fun toString(): String {
			return "Logo(__typename=$typename, main=$main)"
		}


		companion object {
			private val FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, null),
					ResponseField.forString("main", "main", null, false, null))

			/**
			 * Either field missing makes its !! throw, which aborts the outer invoke as well.
			 */
			operator fun invoke(reader: ResponseReader) = Logo(
					reader.readString(FIELDS[0])!!,
					reader.readString(FIELDS[1])!!
			)
		}
	}


	class Kit(
			val typename: String,
			val main: String
	) {
		fun marshaller() = ResponseFieldMarshaller {
			it.writeString(FIELDS[0], typename)
			it.writeString(FIELDS[1], main)
		}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Kit) return false
			if (typename != other.typename) return false
			if (main != other.main) return false
			return true
		}

		override fun hashCode(): Int {
			var result = typename.hashCode()
			result = 31 * result + main.hashCode()
			return result
		}

		override fun toString(): String {
			return "Kit(__typename=$typename, main=$main)"
		}


		companion object {
			private val FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, null),
					ResponseField.forString("main", "main", null, false, null))

			/**
			 * Either field missing makes its !! throw, which aborts the outer invoke as well.
			 */
			operator fun invoke(reader: ResponseReader) = Kit(
					reader.readString(FIELDS[0])!!,
					reader.readString(FIELDS[1])!!
			)
		}
	}


	class LastFive(
			val typename: String,
			val pointsDiff: Int
	) {
		fun marshaller() = ResponseFieldMarshaller {
			it.writeString(FIELDS[0], typename)
			it.writeInt(FIELDS[1], pointsDiff)
		}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is LastFive) return false
			if (typename != other.typename) return false
			if (pointsDiff != other.pointsDiff) return false
			return true
		}

		override fun hashCode(): Int {
			var result = typename.hashCode()
			// pointsDiff is added as is. For example, a typename hash h with pointsDiff -3 gives
			// 31*h - 3, wrapping on Int overflow.
			result = 31 * result + pointsDiff
			return result
		}

		override fun toString(): String {
			return "LastFive(__typename=$typename, pointsDiff=$pointsDiff)"
		}


		companion object {
			private val FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, null),
					ResponseField.forInt("pointsDiff", "pointsDiff", null, false, null))

			/**
			 * Both fields are required, so an item with a null pointsDiff throws instead of
			 * becoming a null entry in the list.
			 */
			operator fun invoke(reader: ResponseReader) = LastFive(
					reader.readString(FIELDS[0])!!,
					reader.readInt(FIELDS[1])!!
			)
		}
	}
}

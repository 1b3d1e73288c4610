/*
 * Converts one match-odds entry between an Apollo GraphQL response and Kotlin value objects, and
 * writes it back out. The top-level fromResponse reads __typename, an optional hxa object and a
 * required bookmaker object, handing each sub-reader to the nested class's own fromResponse. Each
 * nested class reads its __typename and then a Fragments holder that maps one named fragment from
 * the same reader. marshaller walks the same tree back out in the same field order. Equality,
 * hashing and toString compare or print every property.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class BettingMatchOddsEntryFragment(
  val __typename: String,
  val hxa: Hxa?,
  val bookmaker: Bookmaker
) {
  /**
   * Writes fields in FIELDS order. When hxa is null, writeObject receives null instead of the
   * field being skipped, so the hxa key is still written.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(FIELDS[0], __typename)
    writer.writeObject(FIELDS[1], hxa?.marshaller())
    writer.writeObject(FIELDS[2], bookmaker.marshaller())
  }

  /**
   * Compares properties one by one and returns at the first mismatch. Two entries that both lack
   * hxa count as equal on that property.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BettingMatchOddsEntryFragment) return false
    if (__typename != other.__typename) return false
    if (hxa != other.hxa) return false
    if (bookmaker != other.bookmaker) return false
    return true
  }

  /**
   * Combines the hashes with the usual multiplier of 31. For example, with a null hxa, the result
   * is 31 * (31 * typenameHash + 0) + bookmakerHash, so the null case still gives a stable hash.
   */
  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + (hxa?.hashCode() ?: 0)
    result = 31 * result + bookmaker.hashCode()
    return result
  }

  override fun toString(): String = "BettingMatchOddsEntryFragment(__typename=$__typename, hxa=$hxa, bookmaker=$bookmaker)"

  class Hxa(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Fragments writes into this same writer instead of into a nested object. Its fields therefore
     * sit beside __typename at the same level of the response.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Hxa) return false
      if (__typename != other.__typename) return false
      if (fragments != other.fragments) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String = "Hxa(__typename=$__typename, fragments=$fragments)"

    companion object {
      /**
       * Only index 0 is read by fromResponse and marshaller. It is the non-null __typename string.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename first and throws NullPointerException through !! when it is missing. It
       * then passes the same reader to Fragments, because the fragment's fields live in this same
       * object.
       */
      fun fromResponse(reader: ResponseReader): Hxa {
        val __typename = reader.readString(FIELDS[0])!!
        val fragments = Fragments.fromResponse(reader)
        return Hxa(
          __typename = __typename,
          fragments = fragments
        )
      }
    }

    class Fragments(
      val bettingMatchOdsHXAFramgent: BettingMatchOdsHXAFragment
    ) {
      /**
       * Writing is delegated entirely to the fragment's own marshaller property. This holder adds
       * no fields of its own.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(bettingMatchOdsHXAFramgent.marshaller)
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        if (bettingMatchOdsHXAFramgent != other.bettingMatchOdsHXAFramgent) return false
        return true
      }

      override fun hashCode(): Int = bettingMatchOdsHXAFramgent.hashCode()

      override fun toString(): String = "Fragments(bettingMatchOdsHXAFramgent=$bettingMatchOdsHXAFramgent)"

      companion object {
        /**
         * The fragment field is keyed on __typename and has no type conditions (null). It is
         * therefore read whatever concrete type the response reports.
         */
        private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The !! makes a null fragment read fail with NullPointerException. A constructed
         * Fragments therefore always holds a mapped BettingMatchOdsHXAFragment.
         */
        fun fromResponse(reader: ResponseReader): Fragments {
          val bettingMatchOdsHXAFramgent = reader.readFragment<BettingMatchOdsHXAFragment>(FIELDS[0]) { it ->
            BettingMatchOdsHXAFragment.map(it)
          }!!
          return Fragments(
            bettingMatchOdsHXAFramgent = bettingMatchOdsHXAFramgent
          )
        }
      }
    }
  }

  /**
   * Same read and write shape as Hxa, but it maps BettingBookmakerFragment. The parent requires
   * this object to be present.
   */
  class Bookmaker(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Bookmaker) return false
      if (__typename != other.__typename) return false
      if (fragments != other.fragments) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String = "Bookmaker(__typename=$__typename, fragments=$fragments)"

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Like Hxa.fromResponse, a missing __typename throws. The fragment is read from this same
       * reader.
       */
      fun fromResponse(reader: ResponseReader): Bookmaker {
        val __typename = reader.readString(FIELDS[0])!!
        val fragments = Fragments.fromResponse(reader)
        return Bookmaker(
          __typename = __typename,
          fragments = fragments
        )
      }
    }

    class Fragments(
      val bettingBookmakerFragment: BettingBookmakerFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(bettingBookmakerFragment.marshaller)
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        if (bettingBookmakerFragment != other.bettingBookmakerFragment) return false
        return true
      }

      override fun hashCode(): Int = bettingBookmakerFragment.hashCode()

      override fun toString(): String = "Fragments(bettingBookmakerFragment=$bettingBookmakerFragment)"

      companion object {
        private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * A null result from readFragment fails here through !!. Callers never receive a Fragments
         * without a bookmaker fragment.
         */
        fun fromResponse(reader: ResponseReader): Fragments {
          val bettingBookmakerFragment = reader.readFragment<BettingBookmakerFragment>(FIELDS[0]) { it ->
            BettingBookmakerFragment.map(it)
          }!!
          return Fragments(
            bettingBookmakerFragment = bettingBookmakerFragment
          )
        }
      }
    }
  }

  companion object {
    /**
     * This order is the order fromResponse reads fields and marshaller writes them. The fourth
     * argument marks hxa as optional (true) and bookmaker as required (false).
     */
    private val FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forObject("hxa", "hxa", null, true, null),
      ResponseField.forObject("bookmaker", "bookmaker", null, false, null)
    )

    fun fromResponse(reader: ResponseReader): BettingMatchOddsEntryFragment {
      val __typename = reader.readString(FIELDS[0])!!
      // hxa stays nullable, so an absent or null hxa in the response becomes a null property
      // without failing.
      val hxa = reader.readObject<Hxa>(FIELDS[1]) { it ->
        Hxa.fromResponse(it)
      }
      // Unlike hxa, a missing bookmaker throws NullPointerException through !!. That matches its
      // non-null constructor parameter.
      val bookmaker = reader.readObject<Bookmaker>(FIELDS[2]) { it ->
        Bookmaker.fromResponse(it)
      }!!
      return BettingMatchOddsEntryFragment(
        __typename = __typename,
        hxa = hxa,
        bookmaker = bookmaker
      )
    }

    /**
     * trimMargin strips each leading "|" margin, leaving plain GraphQL fragment text. Its
     * selections follow the same structure as the FIELDS arrays above.
     */
    val QUERY_DOCUMENT: String = """
        |fragment BettingMatchOddsEntryFragment on BettingMatchOddsEntry {
        |  __typename
        |  hxa {
        |    __typename
        |    ...BettingMatchOdsHXAFramgent
        |  }
        |  bookmaker {
        |    __typename
        |    ...BettingBookmakerFragment
        |  }
        |}
        """.trimMargin()
  }
}

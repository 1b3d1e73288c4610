package html

import org.jsoup.Jsoup
import org.jsoup.nodes.Document

/** Parses an HTML string into a Jsoup document. */
object HtmlParser {
    fun parse(html: String): Document = Jsoup.parse(html)
}

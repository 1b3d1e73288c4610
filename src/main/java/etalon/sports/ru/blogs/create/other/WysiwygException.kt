/*
 * Exception that carries a WysiwygError and uses its text as the message.
 */
package etalon.sports.ru.blogs.create.other

import v4.WysiwygError

class WysiwygException(val error: WysiwygError): Exception(error.toString())

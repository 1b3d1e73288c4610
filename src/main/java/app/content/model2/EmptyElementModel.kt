/*
 * A BlockBody with no data, so instances compare equal only by identity.
 */
package app.content.model2

class EmptyElementModel : BlockBody

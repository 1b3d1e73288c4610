/*
 * TagTarget that carries no data, and without an equals override its instances compare by
 * identity.
 */
package app.content.model

class EmptyTagEntity : TagTarget

/*
 * Returns the large or small variant's url, or null if variants, that variant or its url is
 * missing.
 */
package image.util

import media.ImageHolder

fun ImageHolder.extractUrl(large: Boolean): String? = if (large) variants?.large?.url else variants?.small?.url

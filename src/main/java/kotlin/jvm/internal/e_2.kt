/*
 * Interface that extends c_2 with one method returning a Java Class.
 */
package kotlin.jvm.internal

import func.types.c_2

interface e_2 : c_2 {
    fun d(): Class<*>
}

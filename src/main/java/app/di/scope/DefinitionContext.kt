package app.di.scope

import db.ScopeQualifier
import org.koin.core.definition.a_2
import org.koin.core.definition.f_2
import org.koin.core.scope.b_2

/**
 * Definition context - append context to definition by using scopeQualifier and scopeQualifiers list
 */
class DefinitionContext(_eagerInstances : Boolean, _defaultOverrideStatus : Boolean) {

    private val defaultOverrideStatus = _defaultOverrideStatus
    private val eagerInstances = _eagerInstances

    // Given scopeQualifier where definition should be injected / found
    val scopeQualifier: ScopeQualifier = b_2.d.a()
    // Given scopeQualifiers where definition should be injected / found as links
    val scopeQualifiers = ArrayList<ScopeQualifier>()

    val definitions = HashSet<a_2<*>>()
    var created : Boolean = false

    /**
     * Context flags are ORed with per-call flags, so they cannot be turned off here. With
     * eagerInstances true, createDefinition(false, false) still passes true first.
     */
    fun createDefinition(overrideDefinition : Boolean, eager : Boolean = false) : f_2 {
        return f_2(
            eagerInstances || eager,
            defaultOverrideStatus || overrideDefinition
        )
    }


}

package z3

import android.content.Context

/** Storage of the daily bonus, bound in adsModule; nothing reads it yet. */
interface BonusStorage

class StorageBonuses(private val context: Context) : BonusStorage

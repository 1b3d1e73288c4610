/*
 * Club and competition identifiers exchanged as GraphQL enum values; each rawValue matches its
 * constant name.
 */
package etalon.sports.ru.type

enum class ClubTeam(override val rawValue: String) : com.apollographql.apollo.api.EnumValue {
    MANCITY("MANCITY"),
    NAPOLI("NAPOLI"),
    FCBARCELONA("FCBARCELONA"),
    CHELSEA("CHELSEA"),
    FCBAYERN("FCBAYERN"),
    ATLETICO("ATLETICO"),
    PSG("PSG"),
    INTER("INTER"),
    ASROMA("ASROMA"),
    CHAMPIONSLEAGUE("CHAMPIONSLEAGUE"),
    LIVERPOOLFC("LIVERPOOLFC"),
    JUVENTUS("JUVENTUS"),
    RIVERPLATE("RIVERPLATE"),
    BOCAJUNIORS("BOCAJUNIORS"),
    REALMADRID("REALMADRID"),
    ACMILAN("ACMILAN"),
    ARSENAL("ARSENAL"),
    MANUTD("MANUTD"),
    DORTMUND("DORTMUND"),
    MARSEILLE("MARSEILLE"),
    WORLDCUP("WORLDCUP"),
    TRANSFERS("TRANSFERS"),
    TEAMTRACK("TEAMTRACK"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Scans values() for an equal rawValue; raw strings are distinct, so at most one matches,
         * and an unlisted string such as "EVERTON" falls back to UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): ClubTeam = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}

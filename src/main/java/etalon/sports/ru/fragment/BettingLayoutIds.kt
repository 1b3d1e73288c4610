/*
 * Turns an Apollo ResponseReader into typed match-event and player models through small singleton
 * reader objects. Every reader implements Function1<ResponseReader, T>, so it can go wherever a
 * (ResponseReader) -> T function is expected. Its invoke passes the same reader on, unchanged, to
 * a MatchEventFragment type or to StatPlayerFragment.unmarshal, and returns the result. The
 * enclosing classes and companions declare no fields, and no reader keeps state between calls, so
 * one instance serves every parse. Which fields are read, and in what order, is left entirely to
 * the code the reader delegates to.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Pure namespace whose nested classes mirror event and player type names, so a reader is reached
 * by a path such as BettingLayoutIds.AsStatSubstitution.Mapper.PlayerReader.
 */
class BettingLayoutIds {
  class AsStatPenaltyShootout {
    companion object Mapper {
      /**
       * Being an object declaration, this reader is created once on first access; with no fields,
       * reusing it across parses carries nothing over from one call to the next.
       */
      object PlayerReader : Function1<ResponseReader, MatchEventFragment.Player> {
        /**
         * There is no try/catch, so any exception thrown while the delegate reads a missing or
         * malformed field reaches the caller unchanged.
         */
        override fun invoke(reader: ResponseReader): MatchEventFragment.Player =
            MatchEventFragment.Player(reader)
      }
    }
  }

  class AsStatRedCard {
    companion object Mapper {
      /**
       * Same shape as the penalty-shootout reader, but it yields Player1 through its map function
       * rather than by calling the type directly. The two readers are therefore not
       * interchangeable even though both produce a player.
       */
      object PlayerReader : Function1<ResponseReader, MatchEventFragment.Player1> {
        override fun invoke(reader: ResponseReader): MatchEventFragment.Player1 =
            MatchEventFragment.Player1.map(reader)
      }
    }
  }

  /**
   * Collects one reader per match-event variant; since each of them is a Function1 taking a
   * ResponseReader, callers can select among them by variant without any change to the calling
   * signature.
   */
  class StatEvents {
    /**
     * This companion is unnamed, unlike the Mapper companions elsewhere in the file, so these
     * readers are reached as StatEvents.Companion followed by the reader name.
     */
    companion object {
      object AsStatBreakStartReader : Function1<ResponseReader, MatchEventFragment.AsStatBreakStart> {
        /**
         * The reader must already be positioned on the break-start object; this code neither
         * checks the event's type name nor moves the reader, leaving both to AsStatBreakStart.
         */
        override fun invoke(reader: ResponseReader): MatchEventFragment.AsStatBreakStart =
            MatchEventFragment.AsStatBreakStart(reader)
      }

      object CornerKickStatReader : Function1<ResponseReader, MatchEventFragment.CornerKickStat> {
        override fun invoke(reader: ResponseReader): MatchEventFragment.CornerKickStat =
            MatchEventFragment.CornerKickStat.map(reader)
      }

      object InjuryStatReader : Function1<ResponseReader, MatchEventFragment.InjuryStat> {
        override fun invoke(reader: ResponseReader): MatchEventFragment.InjuryStat =
            MatchEventFragment.InjuryStat.map(reader)
      }

      object StatInjuryReturnReader : Function1<ResponseReader, MatchEventFragment.StatInjuryReturn> {
        /**
         * The entry point differs between target types: a direct call, map, read or fromReader.
         * When adding a reader, use the form the target type actually exposes rather than copying
         * a neighbour.
         */
        override fun invoke(reader: ResponseReader): MatchEventFragment.StatInjuryReturn =
            MatchEventFragment.StatInjuryReturn.read(reader)
      }

      object StatMatchEndedReader : Function1<ResponseReader, MatchEventFragment.StatMatchEnded> {
        override fun invoke(reader: ResponseReader): MatchEventFragment.StatMatchEnded =
            MatchEventFragment.StatMatchEnded.read(reader)
      }

      object StatOffsideReader : Function1<ResponseReader, MatchEventFragment.StatOffside> {
        override fun invoke(reader: ResponseReader): MatchEventFragment.StatOffside =
            MatchEventFragment.StatOffside.read(reader)
      }

      object AsStatPenaltyShootoutReader : Function1<ResponseReader, MatchEventFragment.AsStatPenaltyShootout> {
        /**
         * Calls AsStatPenaltyShootout directly with the reader, like the break-start reader,
         * rather than going through a named companion function.
         */
        override fun invoke(reader: ResponseReader): MatchEventFragment.AsStatPenaltyShootout =
            MatchEventFragment.AsStatPenaltyShootout(reader)
      }

      object StatPeriodStartReader : Function1<ResponseReader, MatchEventFragment.StatPeriodStart> {
        override fun invoke(reader: ResponseReader): MatchEventFragment.StatPeriodStart =
            MatchEventFragment.StatPeriodStart.read(reader)
      }

      object AsStatRedCardReader : Function1<ResponseReader, MatchEventFragment.AsStatRedCard> {
        override fun invoke(reader: ResponseReader): MatchEventFragment.AsStatRedCard =
            MatchEventFragment.AsStatRedCard(reader)
      }

      object AsStatScoreChangeReader : Function1<ResponseReader, MatchEventFragment.AsStatScoreChange> {
        override fun invoke(reader: ResponseReader): MatchEventFragment.AsStatScoreChange =
            MatchEventFragment.AsStatScoreChange.map(reader)
      }

      object AsStatShotOffTargetReader : Function1<ResponseReader, MatchEventFragment.AsStatShotOffTarget> {
        /**
         * The shot readers use fromReader while the score-change reader above uses map. The
         * pairing is fixed by each target type, not by anything in this object.
         */
        override fun invoke(reader: ResponseReader): MatchEventFragment.AsStatShotOffTarget =
            MatchEventFragment.AsStatShotOffTarget.fromReader(reader)
      }

      object AsStatShotOnTargetReader : Function1<ResponseReader, MatchEventFragment.AsStatShotOnTarget> {
        override fun invoke(reader: ResponseReader): MatchEventFragment.AsStatShotOnTarget =
            MatchEventFragment.AsStatShotOnTarget.fromReader(reader)
      }

      object AsStatSubstitutionReader : Function1<ResponseReader, MatchEventFragment.AsStatSubstitution> {
        override fun invoke(reader: ResponseReader): MatchEventFragment.AsStatSubstitution =
            MatchEventFragment.AsStatSubstitution(reader)
      }

      object AsStatVideoAssistantRefereeReader : Function1<ResponseReader, MatchEventFragment.AsStatVideoAssistantReferee> {
        /**
         * The video-assistant-referee event also goes through fromReader, matching the two shot
         * readers.
         */
        override fun invoke(reader: ResponseReader): MatchEventFragment.AsStatVideoAssistantReferee =
            MatchEventFragment.AsStatVideoAssistantReferee.fromReader(reader)
      }

      object AsStatYellowCardReader : Function1<ResponseReader, MatchEventFragment.AsStatYellowCard> {
        override fun invoke(reader: ResponseReader): MatchEventFragment.AsStatYellowCard =
            MatchEventFragment.AsStatYellowCard(reader)
      }

      object AsStatYellowRedCardReader : Function1<ResponseReader, MatchEventFragment.AsStatYellowRedCard> {
        /**
         * Last entry in StatEvents; a new event variant needs its own object here, since nothing
         * maps type names to readers automatically.
         */
        override fun invoke(reader: ResponseReader): MatchEventFragment.AsStatYellowRedCard =
            MatchEventFragment.AsStatYellowRedCard(reader)
      }
    }
  }

  class AsStatScoreChange {
    companion object Mapper {
      /**
       * Assist and GoalScorer are separate MatchEventFragment types, each with its own map
       * function, so the score change gets one reader per nested player object.
       */
      object AssistReader : Function1<ResponseReader, MatchEventFragment.Assist> {
        override fun invoke(reader: ResponseReader): MatchEventFragment.Assist =
            MatchEventFragment.Assist.map(reader)
      }

      object GoalScorerReader : Function1<ResponseReader, MatchEventFragment.GoalScorer> {
        override fun invoke(reader: ResponseReader): MatchEventFragment.GoalScorer =
            MatchEventFragment.GoalScorer.map(reader)
      }
    }
  }

  class AsStatShotOnTarget {
    companion object Mapper {
      /**
       * Produces OnTargetPlayer, whose own StatPlayerFragment reader sits under
       * BettingLayoutIds.OnTargetPlayer.Fragments further down.
       */
      object PlayerReader : Function1<ResponseReader, MatchEventFragment.OnTargetPlayer> {
        override fun invoke(reader: ResponseReader): MatchEventFragment.OnTargetPlayer =
            MatchEventFragment.OnTargetPlayer.fromReader(reader)
      }
    }
  }

  class StatInjuryReturn {
    companion object Mapper {
      /**
       * Three player reference types, PlayerRef, PlayerRef1 and PlayerRef2, serve the corner-kick,
       * injury and injury-return events respectively. Swapping their readers would produce the
       * wrong type, which the declared return type catches at compile time.
       */
      object PlayerReader : Function1<ResponseReader, MatchEventFragment.PlayerRef2> {
        override fun invoke(reader: ResponseReader): MatchEventFragment.PlayerRef2 =
            MatchEventFragment.PlayerRef2.map(reader)
      }
    }
  }

  class CornerKickStat {
    companion object Mapper {
      object PlayerReader : Function1<ResponseReader, MatchEventFragment.PlayerRef> {
        override fun invoke(reader: ResponseReader): MatchEventFragment.PlayerRef =
            MatchEventFragment.PlayerRef.map(reader)
      }
    }
  }

  class InjuryStat {
    companion object Mapper {
      object PlayerReader : Function1<ResponseReader, MatchEventFragment.PlayerRef1> {
        override fun invoke(reader: ResponseReader): MatchEventFragment.PlayerRef1 =
            MatchEventFragment.PlayerRef1.map(reader)
      }
    }
  }

  class AsStatSubstitution {
    companion object Mapper {
      object PlayerReader : Function1<ResponseReader, MatchEventFragment.PlayerIn> {
        override fun invoke(reader: ResponseReader): MatchEventFragment.PlayerIn =
            MatchEventFragment.PlayerIn(reader)
      }
    }
  }

  class StatOffside {
    companion object Mapper {
      /**
       * Player7 is built through read, matching how the offside event itself is read above.
       */
      object PlayerReader : Function1<ResponseReader, MatchEventFragment.Player7> {
        override fun invoke(reader: ResponseReader): MatchEventFragment.Player7 =
            MatchEventFragment.Player7.read(reader)
      }
    }
  }

  class AsStatShotOffTarget {
    companion object Mapper {
      object PlayerReader : Function1<ResponseReader, MatchEventFragment.OffTargetPlayer> {
        override fun invoke(reader: ResponseReader): MatchEventFragment.OffTargetPlayer =
            MatchEventFragment.OffTargetPlayer.fromReader(reader)
      }
    }
  }

  class PlayerRefB {
    class Fragments {
      companion object Mapper {
        /**
         * Each of the seven Fragments.Mapper.PollReader objects from here down returns
         * StatPlayerFragment.unmarshal(reader). Every player variant therefore resolves to the
         * same StatPlayerFragment type, whichever outer class holds the reader.
         */
        object PollReader : Function1<ResponseReader, StatPlayerFragment> {
          override fun invoke(reader: ResponseReader): StatPlayerFragment = StatPlayerFragment.unmarshal(reader)
        }
      }
    }
  }

  class PlayerRefC {
    class Fragments {
      companion object Mapper {
        object PollReader : Function1<ResponseReader, StatPlayerFragment> {
          override fun invoke(reader: ResponseReader): StatPlayerFragment = StatPlayerFragment.unmarshal(reader)
        }
      }
    }
  }

  class PlayerWithFragments {
    class Fragments {
      companion object Mapper {
        object PollReader : Function1<ResponseReader, StatPlayerFragment> {
          override fun invoke(reader: ResponseReader): StatPlayerFragment = StatPlayerFragment.unmarshal(reader)
        }
      }
    }
  }

  class OnTargetPlayer {
    class Fragments {
      companion object Mapper {
        object PollReader : Function1<ResponseReader, StatPlayerFragment> {
          /**
           * Pairs with AsStatShotOnTarget.Mapper.PlayerReader: that reader builds the
           * OnTargetPlayer wrapper, and this one yields its StatPlayerFragment.
           */
          override fun invoke(reader: ResponseReader): StatPlayerFragment = StatPlayerFragment.unmarshal(reader)
        }
      }
    }
  }

  class OffTargetPlayer {
    class Fragments {
      companion object Mapper {
        object PollReader : Function1<ResponseReader, StatPlayerFragment> {
          override fun invoke(reader: ResponseReader): StatPlayerFragment = StatPlayerFragment.unmarshal(reader)
        }
      }
    }
  }

  class PlayerIn {
    class Fragments {
      companion object Mapper {
        object PollReader : Function1<ResponseReader, StatPlayerFragment> {
          /**
           * Pairs with AsStatSubstitution.Mapper.PlayerReader, which builds PlayerIn; this one
           * yields the StatPlayerFragment for that player.
           */
          override fun invoke(reader: ResponseReader): StatPlayerFragment = StatPlayerFragment.unmarshal(reader)
        }
      }
    }
  }

  class PlayerRef {
    class Fragments {
      companion object Mapper {
        object PollReader : Function1<ResponseReader, StatPlayerFragment> {
          /**
           * Like every PollReader here, it takes the reader positioned on the player object and
           * leaves all field reading to StatPlayerFragment.unmarshal.
           */
          override fun invoke(reader: ResponseReader): StatPlayerFragment = StatPlayerFragment.unmarshal(reader)
        }
      }
    }
  }
}

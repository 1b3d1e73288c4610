package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Holds reader singletons that turn a ResponseReader into the matching typed model. Every invoke
 * here only forwards to that type's mapper, so parsing rules live in those mappers and not in this
 * class.
 */
class BettingLayoutIds {
  class AsStatPenaltyShootout {
    companion object Mapper {
      /**
       * Kept as an object implementing Function1, so one stateless instance can be passed wherever
       * a (ResponseReader) -> PlayerRefG function is expected. No new lambda is created per read.
       */
      object PlayerReader : Function1<ResponseReader, BettingLayoutIds.PlayerRefG> {
        override fun invoke(reader: ResponseReader): BettingLayoutIds.PlayerRefG =
            BettingLayoutIds.PlayerRefG.Mapper.map(reader)
      }
    }
  }

  class AsStatRedCard {
    companion object Mapper {
      /**
       * Returns Player22, not a shared player type. Each stat class pairs with its own player
       * type, so one PlayerReader cannot stand in for another.
       */
      object PlayerReader : Function1<ResponseReader, BettingLayoutIds.Player22> {
        override fun invoke(reader: ResponseReader): BettingLayoutIds.Player22 =
            BettingLayoutIds.Player22.Mapper.map(reader)
      }
    }
  }

  /**
   * One reader per concrete event type. invoke does no type check of its own: the reader the
   * caller passes decides which class is built, so the caller must pick the reader that matches
   * the event's actual type.
   */
  class StatEvents {
    companion object {
      /**
       * Holds no state between calls. What gets read depends only on where the passed
       * ResponseReader is positioned.
       */
      object AsStatBreakStartReader : Function1<ResponseReader, BettingLayoutIds.AsStatBreakStart> {
        override fun invoke(reader: ResponseReader): BettingLayoutIds.AsStatBreakStart =
            BettingLayoutIds.AsStatBreakStart.Mapper.map(reader)
      }

      object CornerKickStatReader : Function1<ResponseReader, BettingLayoutIds.CornerKickStat> {
        override fun invoke(reader: ResponseReader): BettingLayoutIds.CornerKickStat =
            BettingLayoutIds.CornerKickStat.Mapper.map(reader)
      }

      object InjuryStatReader : Function1<ResponseReader, BettingLayoutIds.InjuryStat> {
        override fun invoke(reader: ResponseReader): BettingLayoutIds.InjuryStat =
            BettingLayoutIds.InjuryStat.Mapper.map(reader)
      }

      object StatInjuryReturnReader : Function1<ResponseReader, BettingLayoutIds.StatInjuryReturn> {
        override fun invoke(reader: ResponseReader): BettingLayoutIds.StatInjuryReturn =
            BettingLayoutIds.StatInjuryReturn.Mapper.map(reader)
      }

      object StatMatchEndedReader : Function1<ResponseReader, BettingLayoutIds.StatMatchEnded> {
        override fun invoke(reader: ResponseReader): BettingLayoutIds.StatMatchEnded =
            BettingLayoutIds.StatMatchEnded.Mapper.map(reader)
      }

      object StatOffsideReader : Function1<ResponseReader, BettingLayoutIds.StatOffside> {
        override fun invoke(reader: ResponseReader): BettingLayoutIds.StatOffside =
            BettingLayoutIds.StatOffside.Mapper.map(reader)
      }

      object AsStatPenaltyShootoutReader : Function1<ResponseReader, BettingLayoutIds.AsStatPenaltyShootout> {
        override fun invoke(reader: ResponseReader): BettingLayoutIds.AsStatPenaltyShootout =
            BettingLayoutIds.AsStatPenaltyShootout.Mapper.map(reader)
      }

      object StatPeriodStartReader : Function1<ResponseReader, BettingLayoutIds.StatPeriodStart> {
        override fun invoke(reader: ResponseReader): BettingLayoutIds.StatPeriodStart =
            BettingLayoutIds.StatPeriodStart.Mapper.map(reader)
      }

      object AsStatRedCardReader : Function1<ResponseReader, BettingLayoutIds.AsStatRedCard> {
        override fun invoke(reader: ResponseReader): BettingLayoutIds.AsStatRedCard =
            BettingLayoutIds.AsStatRedCard.Mapper.map(reader)
      }

      object AsStatScoreChangeReader : Function1<ResponseReader, BettingLayoutIds.AsStatScoreChange> {
        override fun invoke(reader: ResponseReader): BettingLayoutIds.AsStatScoreChange =
            BettingLayoutIds.AsStatScoreChange.Mapper.map(reader)
      }

      object AsStatShotOffTargetReader : Function1<ResponseReader, BettingLayoutIds.AsStatShotOffTarget> {
        override fun invoke(reader: ResponseReader): BettingLayoutIds.AsStatShotOffTarget =
            BettingLayoutIds.AsStatShotOffTarget.Mapper.map(reader)
      }

      object AsStatShotOnTargetReader : Function1<ResponseReader, BettingLayoutIds.AsStatShotOnTarget> {
        override fun invoke(reader: ResponseReader): BettingLayoutIds.AsStatShotOnTarget =
            BettingLayoutIds.AsStatShotOnTarget.Mapper.map(reader)
      }

      object AsStatSubstitutionReader : Function1<ResponseReader, BettingLayoutIds.AsStatSubstitution> {
        override fun invoke(reader: ResponseReader): BettingLayoutIds.AsStatSubstitution =
            BettingLayoutIds.AsStatSubstitution.Mapper.map(reader)
      }

      object AsStatVideoAssistantRefereeReader : Function1<ResponseReader, BettingLayoutIds.AsStatVideoAssistantReferee> {
        override fun invoke(reader: ResponseReader): BettingLayoutIds.AsStatVideoAssistantReferee =
            BettingLayoutIds.AsStatVideoAssistantReferee.Mapper.map(reader)
      }

      object AsStatYellowCardReader : Function1<ResponseReader, BettingLayoutIds.AsStatYellowCard> {
        override fun invoke(reader: ResponseReader): BettingLayoutIds.AsStatYellowCard =
            BettingLayoutIds.AsStatYellowCard.Mapper.map(reader)
      }

      object AsStatYellowRedCardReader : Function1<ResponseReader, BettingLayoutIds.AsStatYellowRedCard> {
        override fun invoke(reader: ResponseReader): BettingLayoutIds.AsStatYellowRedCard =
            BettingLayoutIds.AsStatYellowRedCard.Mapper.map(reader)
      }
    }
  }

  class AsStatScoreChange {
    companion object Mapper {
      /**
       * Assist and GoalScorer are separate types with separate mappers. Swapping these two readers
       * would build the wrong class for each field.
       */
      object AssistReader : Function1<ResponseReader, BettingLayoutIds.Assist> {
        override fun invoke(reader: ResponseReader): BettingLayoutIds.Assist =
            BettingLayoutIds.Assist.Mapper.map(reader)
      }

      object GoalScorerReader : Function1<ResponseReader, BettingLayoutIds.GoalScorer> {
        override fun invoke(reader: ResponseReader): BettingLayoutIds.GoalScorer =
            BettingLayoutIds.GoalScorer.Mapper.map(reader)
      }
    }
  }

  class AsStatShotOnTarget {
    companion object Mapper {
      object PlayerReader : Function1<ResponseReader, BettingLayoutIds.OnTargetPlayer> {
        override fun invoke(reader: ResponseReader): BettingLayoutIds.OnTargetPlayer =
            BettingLayoutIds.OnTargetPlayer.Mapper.map(reader)
      }
    }
  }

  class StatInjuryReturn {
    companion object Mapper {
      object PlayerReader : Function1<ResponseReader, BettingLayoutIds.PlayerRefC> {
        override fun invoke(reader: ResponseReader): BettingLayoutIds.PlayerRefC =
            BettingLayoutIds.PlayerRefC.Mapper.map(reader)
      }
    }
  }

  class CornerKickStat {
    companion object Mapper {
      object PlayerReader : Function1<ResponseReader, BettingLayoutIds.PlayerRefA> {
        override fun invoke(reader: ResponseReader): BettingLayoutIds.PlayerRefA =
            BettingLayoutIds.PlayerRefA.Mapper.map(reader)
      }
    }
  }

  class InjuryStat {
    companion object Mapper {
      object PlayerReader : Function1<ResponseReader, BettingLayoutIds.PlayerRefB> {
        override fun invoke(reader: ResponseReader): BettingLayoutIds.PlayerRefB =
            BettingLayoutIds.PlayerRefB.Mapper.map(reader)
      }
    }
  }

  class AsStatSubstitution {
    companion object Mapper {
      object PlayerReader : Function1<ResponseReader, BettingLayoutIds.PlayerIn> {
        override fun invoke(reader: ResponseReader): BettingLayoutIds.PlayerIn =
            BettingLayoutIds.PlayerIn.Mapper.map(reader)
      }
    }
  }

  class StatOffside {
    companion object Mapper {
      object PlayerReader : Function1<ResponseReader, BettingLayoutIds.PlayerWithFragments> {
        override fun invoke(reader: ResponseReader): BettingLayoutIds.PlayerWithFragments =
            BettingLayoutIds.PlayerWithFragments.Mapper.map(reader)
      }
    }
  }

  class AsStatShotOffTarget {
    companion object Mapper {
      object PlayerReader : Function1<ResponseReader, BettingLayoutIds.OffTargetPlayer> {
        override fun invoke(reader: ResponseReader): BettingLayoutIds.OffTargetPlayer =
            BettingLayoutIds.OffTargetPlayer.Mapper.map(reader)
      }
    }
  }

  /**
   * The Fragments readers in this class and the following player classes are identical copies,
   * each forwarding to Poll.MAPPER. Editing one leaves the others unchanged, so a change meant for
   * all must be repeated in each.
   */
  class PlayerRefB {
    class Fragments {
      companion object Mapper {
        object PollReader : Function1<ResponseReader, Poll> {
          /**
           * Poll exposes its mapper as MAPPER rather than through a Mapper companion like the
           * types above. A rename on either side must keep these calls in step.
           */
          override fun invoke(reader: ResponseReader): Poll = Poll.MAPPER.map(reader)
        }
      }
    }
  }

  class PlayerRefC {
    class Fragments {
      companion object Mapper {
        object PollReader : Function1<ResponseReader, Poll> {
          override fun invoke(reader: ResponseReader): Poll = Poll.MAPPER.map(reader)
        }
      }
    }
  }

  class PlayerWithFragments {
    class Fragments {
      companion object Mapper {
        object PollReader : Function1<ResponseReader, Poll> {
          override fun invoke(reader: ResponseReader): Poll = Poll.MAPPER.map(reader)
        }
      }
    }
  }

  class OnTargetPlayer {
    class Fragments {
      companion object Mapper {
        object PollReader : Function1<ResponseReader, Poll> {
          override fun invoke(reader: ResponseReader): Poll = Poll.MAPPER.map(reader)
        }
      }
    }
  }

  class OffTargetPlayer {
    class Fragments {
      companion object Mapper {
        object PollReader : Function1<ResponseReader, Poll> {
          override fun invoke(reader: ResponseReader): Poll = Poll.MAPPER.map(reader)
        }
      }
    }
  }

  class PlayerIn {
    class Fragments {
      companion object Mapper {
        object PollReader : Function1<ResponseReader, Poll> {
          override fun invoke(reader: ResponseReader): Poll = Poll.MAPPER.map(reader)
        }
      }
    }
  }

  class PlayerRef {
    class Fragments {
      companion object Mapper {
        object PollReader : Function1<ResponseReader, Poll> {
          override fun invoke(reader: ResponseReader): Poll = Poll.MAPPER.map(reader)
        }
      }
    }
  }
}

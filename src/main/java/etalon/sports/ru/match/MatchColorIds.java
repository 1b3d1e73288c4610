package etalon.sports.ru.match;

// Color resource ids of the match module.
public final class MatchColorIds {

    /**
     * Compile-time constants, so callers embed them and must be recompiled after changes.
     */
    public static final int matchColorA = 2131099732;
    public static final int matchColorB = 2131099733;
    public static final int matchColorC = 2131099783;
    public static final int matchColorD = 2131099803;
}

package etalon.sports.ru.match;

// View ids of the match module.
public final class MatchResIds {

    /**
     * Upper letters each have a plain and a 0 variant, and only A to D also have a 1 variant.
     * These are compile-time constants embedded in callers, so a changed value takes effect only
     * after recompiling them.
     */
    public static final int matchResUpperA = 2131296648;
    public static final int matchResUpperA0 = 2131297220;
    public static final int matchResUpperA1 = 2131297419;
    public static final int matchResUpperB = 2131296661;
    public static final int matchResUpperB0 = 2131297242;
    public static final int matchResUpperB1 = 2131297420;
    public static final int matchResUpperC = 2131296662;
    public static final int matchResUpperC0 = 2131297243;
    public static final int matchResUpperC1 = 2131297435;
    public static final int matchResUpperD = 2131296681;
    public static final int matchResUpperD0 = 2131297244;
    public static final int matchResUpperD1 = 2131297455;
    public static final int matchResUpperE = 2131296682;
    public static final int matchResUpperE0 = 2131297256;
    /**
     * From E on, upper letters have no 1 variant.
     */
    public static final int matchResUpperF = 2131296683;
    public static final int matchResUpperF0 = 2131297261;
    public static final int matchResUpperG = 2131296694;
    public static final int matchResUpperG0 = 2131297262;
    public static final int matchResUpperH = 2131296696;
    public static final int matchResUpperH0 = 2131297264;
    public static final int matchResUpperI = 2131296698;
    public static final int matchResUpperI0 = 2131297266;
    public static final int matchResUpperJ = 2131296699;
    public static final int matchResUpperJ0 = 2131297274;
    public static final int matchResUpperK = 2131296700;
    public static final int matchResUpperK0 = 2131297278;
    public static final int matchResUpperL = 2131296701;
    public static final int matchResUpperL0 = 2131297279;
    public static final int matchResUpperM = 2131296707;
    public static final int matchResUpperM0 = 2131297280;
    public static final int matchResUpperN = 2131296716;
    public static final int matchResUpperN0 = 2131297283;
    public static final int matchResUpperO = 2131296724;
    public static final int matchResUpperO0 = 2131297286;
    public static final int matchResUpperP = 2131296728;
    public static final int matchResUpperP0 = 2131297287;
    public static final int matchResUpperQ = 2131296729;
    public static final int matchResUpperQ0 = 2131297288;
    public static final int matchResUpperR = 2131296730;
    public static final int matchResUpperR0 = 2131297289;
    public static final int matchResUpperS = 2131296735;
    public static final int matchResUpperS0 = 2131297291;
    public static final int matchResUpperT = 2131296760;
    public static final int matchResUpperT0 = 2131297293;
    public static final int matchResUpperU = 2131296765;
    public static final int matchResUpperU0 = 2131297300;
    public static final int matchResUpperV = 2131296771;
    public static final int matchResUpperV0 = 2131297304;
    public static final int matchResUpperW = 2131296778;
    public static final int matchResUpperW0 = 2131297316;
    public static final int matchResUpperX = 2131296780;
    public static final int matchResUpperX0 = 2131297317;
    public static final int matchResUpperY = 2131296796;
    public static final int matchResUpperY0 = 2131297318;
    public static final int matchResUpperZ = 2131296799;
    public static final int matchResUpperZ0 = 2131297319;
    /**
     * Every lower letter from A to Z has plain, 0 and 1 variants. All values in this class are
     * distinct, and Java rejects duplicate case labels if any of them share one switch. Within
     * each group values rise with the letter, and the groups sit in disjoint ranges in the order
     * Lower, Upper, Lower0, Upper0, Lower1, Upper1. For example, matchResUpperZ is 2131296799 and
     * matchResLowerA0 is 2131296800.
     */
    public static final int matchResLowerA = 2131296359;
    public static final int matchResLowerA0 = 2131296800;
    public static final int matchResLowerA1 = 2131297322;
    public static final int matchResLowerB = 2131296368;
    public static final int matchResLowerB0 = 2131296802;
    public static final int matchResLowerB1 = 2131297337;
    public static final int matchResLowerC = 2131296369;
    public static final int matchResLowerC0 = 2131296813;
    public static final int matchResLowerC1 = 2131297339;
    public static final int matchResLowerD = 2131296383;
    public static final int matchResLowerD0 = 2131296814;
    public static final int matchResLowerD1 = 2131297340;
    public static final int matchResLowerE = 2131296385;
    public static final int matchResLowerE0 = 2131296818;
    public static final int matchResLowerE1 = 2131297341;
    public static final int matchResLowerF = 2131296397;
    public static final int matchResLowerF0 = 2131296951;
    public static final int matchResLowerF1 = 2131297343;
    public static final int matchResLowerG = 2131296401;
    public static final int matchResLowerG0 = 2131296967;
    public static final int matchResLowerG1 = 2131297344;
    public static final int matchResLowerH = 2131296404;
    public static final int matchResLowerH0 = 2131296972;
    public static final int matchResLowerH1 = 2131297345;
    public static final int matchResLowerI = 2131296408;
    public static final int matchResLowerI0 = 2131296974;
    public static final int matchResLowerI1 = 2131297348;
    public static final int matchResLowerJ = 2131296465;
    public static final int matchResLowerJ0 = 2131296975;
    public static final int matchResLowerJ1 = 2131297349;
    public static final int matchResLowerK = 2131296492;
    public static final int matchResLowerK0 = 2131296980;
    public static final int matchResLowerK1 = 2131297350;
    public static final int matchResLowerL = 2131296496;
    public static final int matchResLowerL0 = 2131296981;
    public static final int matchResLowerL1 = 2131297367;
    public static final int matchResLowerM = 2131296504;
    public static final int matchResLowerM0 = 2131297001;
    public static final int matchResLowerM1 = 2131297373;
    public static final int matchResLowerN = 2131296505;
    public static final int matchResLowerN0 = 2131297018;
    public static final int matchResLowerN1 = 2131297374;
    public static final int matchResLowerO = 2131296506;
    public static final int matchResLowerO0 = 2131297019;
    public static final int matchResLowerO1 = 2131297375;
    public static final int matchResLowerP = 2131296547;
    public static final int matchResLowerP0 = 2131297021;
    public static final int matchResLowerP1 = 2131297380;
    public static final int matchResLowerQ = 2131296549;
    public static final int matchResLowerQ0 = 2131297027;
    public static final int matchResLowerQ1 = 2131297382;
    public static final int matchResLowerR = 2131296555;
    public static final int matchResLowerR0 = 2131297028;
    public static final int matchResLowerR1 = 2131297383;
    public static final int matchResLowerS = 2131296563;
    public static final int matchResLowerS0 = 2131297052;
    public static final int matchResLowerS1 = 2131297385;
    public static final int matchResLowerT = 2131296564;
    public static final int matchResLowerT0 = 2131297080;
    public static final int matchResLowerT1 = 2131297389;
    public static final int matchResLowerU = 2131296610;
    public static final int matchResLowerU0 = 2131297105;
    public static final int matchResLowerU1 = 2131297392;
    public static final int matchResLowerV = 2131296628;
    public static final int matchResLowerV0 = 2131297109;
    public static final int matchResLowerV1 = 2131297400;
    public static final int matchResLowerW = 2131296629;
    public static final int matchResLowerW0 = 2131297157;
    public static final int matchResLowerW1 = 2131297401;
    public static final int matchResLowerX = 2131296640;
    public static final int matchResLowerX0 = 2131297216;
    public static final int matchResLowerX1 = 2131297402;
    public static final int matchResLowerY = 2131296641;
    public static final int matchResLowerY0 = 2131297217;
    public static final int matchResLowerY1 = 2131297407;
    public static final int matchResLowerZ = 2131296642;
    public static final int matchResLowerZ0 = 2131297218;
    public static final int matchResLowerZ1 = 2131297415;
}

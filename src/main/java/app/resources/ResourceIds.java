/*
 * Holds integer id tables: each styleableNNN field is an int array of ids, and each
 * styleableNNNIndexK field is a fixed position in the array with the same NNN, so a lookup reads
 * styleableNNN[styleableNNNIndexK]. The class has only static final fields and no methods. The
 * index constants come first, mixed across arrays, and the arrays follow in numeric order from 001
 * to 128. The only link between a constant and its array is the shared number in the name. For
 * example, styleable011Index3 is 3 and selects styleable011[3], which is 2130968907.
 */
package app.resources;

/**
 * Attribute id arrays; each {@code styleableNNNIndexK} constant is the position of an
 * attribute within the array {@code styleableNNN}.
 */
@SuppressWarnings("all")
public final class ResourceIds {

    /**
     * The eight styleable011 positions cover every slot of that eight-element array, from 0
     * (16842964) to 7 (2130969433). These are compile-time constants, so javac copies their values
     * into any class that reads them. Changing a value here only affects a caller after that
     * caller is recompiled.
     */
    public static final int styleable011Index0 = 0;
    public static final int styleable011Index1 = 1;
    public static final int styleable011Index2 = 2;
    public static final int styleable011Index3 = 3;
    public static final int styleable011Index4 = 4;
    public static final int styleable011Index5 = 5;
    public static final int styleable011Index6 = 6;
    public static final int styleable011Index7 = 7;
    /**
     * styleable013 has two elements, so 0 and 1 are its only valid positions. Index1 reads
     * 2130969148.
     */
    public static final int styleable013Index0 = 0;
    public static final int styleable013Index1 = 1;
    /**
     * The seven styleable019 positions, 0 through 6, match that array's length of seven. Index6
     * reads 2130969588, the last element.
     */
    public static final int styleable019Index0 = 0;
    public static final int styleable019Index1 = 1;
    public static final int styleable019Index2 = 2;
    public static final int styleable019Index3 = 3;
    public static final int styleable019Index4 = 4;
    public static final int styleable019Index5 = 5;
    public static final int styleable019Index6 = 6;
    /**
     * The twelve styleable022 positions, 0 through 11, name every slot. For example, Index1 reads
     * 2130968907 and Index11 reads the final 2130969230. The value 2130968907 also sits at
     * position 1 of styleable021 and position 3 of styleable011, so a position is meaningful only
     * within its own array.
     */
    public static final int styleable022Index0 = 0;
    public static final int styleable022Index1 = 1;
    public static final int styleable022Index2 = 2;
    public static final int styleable022Index3 = 3;
    public static final int styleable022Index4 = 4;
    public static final int styleable022Index5 = 5;
    public static final int styleable022Index6 = 6;
    public static final int styleable022Index7 = 7;
    public static final int styleable022Index8 = 8;
    public static final int styleable022Index9 = 9;
    public static final int styleable022Index10 = 10;
    public static final int styleable022Index11 = 11;
    /**
     * From here on, declarations for different arrays are interleaved, and the order in which they
     * appear has no effect. Gather a single array's positions by name. styleable023 has thirteen
     * elements, but its constants reach only Index11 (2130969361), so the last slot (2130969364)
     * has no named position.
     */
    public static final int styleable023Index0 = 0;
    /**
     * styleable026 has 42 elements. Its positions 0 through 37 and 39 through 41 are named, and 38
     * is not. Index37 reads 2130969342 and Index39 reads 2130969364. Position 38 holds 2130969361,
     * so reaching it means using the literal 38.
     */
    public static final int styleable026Index37 = 37;
    public static final int styleable068Index3 = 3;
    public static final int styleable076Index1 = 1;
    public static final int styleable106Index4 = 4;
    /**
     * styleable116 has sixteen elements, and its named positions are 0 through 10, 12 and 14.
     * Index12 reads 2130968977 and Index14 reads 2130969483. Positions 11, 13 and 15 have no
     * constant.
     */
    public static final int styleable116Index12 = 12;
    /**
     * styleable118Index47 reads 2130969310. The styleable118 positions declared here continue the
     * run of 0 through 46 that is spread through the lower part of the list.
     */
    public static final int styleable118Index47 = 47;
    public static final int styleable023Index1 = 1;
    public static final int styleable026Index39 = 39;
    public static final int styleable044Index0 = 0;
    public static final int styleable068Index4 = 4;
    public static final int styleable076Index2 = 2;
    public static final int styleable106Index5 = 5;
    public static final int styleable116Index14 = 14;
    public static final int styleable118Index48 = 48;
    public static final int styleable023Index2 = 2;
    public static final int styleable026Index40 = 40;
    public static final int styleable044Index1 = 1;
    public static final int styleable068Index5 = 5;
    public static final int styleable106Index6 = 6;
    public static final int styleable118Index49 = 49;
    public static final int styleable023Index3 = 3;
    public static final int styleable026Index41 = 41;
    public static final int styleable068Index6 = 6;
    /**
     * styleable077 and styleable076 both have three elements and hold the same values at positions
     * 1 (16844159) and 2 (2130969153). They differ only at position 0, where styleable077 has
     * 16842804 and styleable076 has 16843958.
     */
    public static final int styleable077Index0 = 0;
    public static final int styleable106Index7 = 7;
    /**
     * styleable117 has a single element, so 0 is its only valid position, and it reads 2130969510.
     */
    public static final int styleable117Index0 = 0;
    public static final int styleable118Index50 = 50;
    public static final int styleable023Index4 = 4;
    /**
     * styleable045 has seventeen elements, and its named positions are 0 through 12, 15 and 16.
     * Index15 reads 2130969391 and Index16 reads 2130969584. Positions 13 and 14 hold 2130969361
     * and 2130969364 and have no constants.
     */
    public static final int styleable045Index0 = 0;
    public static final int styleable068Index7 = 7;
    public static final int styleable077Index1 = 1;
    public static final int styleable118Index51 = 51;
    public static final int styleable023Index5 = 5;
    /**
     * The seven styleable027 positions, 0 through 6, name every slot. Index4 reads 2130969359 and
     * Index6 reads 2130969402.
     */
    public static final int styleable027Index0 = 0;
    public static final int styleable045Index1 = 1;
    public static final int styleable068Index8 = 8;
    public static final int styleable077Index2 = 2;
    /**
     * styleable118Index0 reads 16842766, the first of 63 elements. The highest named position, 62,
     * reads 2130969445, the last element. Any index of 63 or more throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int styleable118Index0 = 0;
    public static final int styleable118Index52 = 52;
    public static final int styleable023Index6 = 6;
    public static final int styleable027Index1 = 1;
    public static final int styleable045Index2 = 2;
    public static final int styleable068Index9 = 9;
    public static final int styleable118Index1 = 1;
    /**
     * styleable118 has no constants for positions 53 and 54, which hold 2130969361 and 2130969364.
     * Index55 therefore jumps straight to 2130969420.
     */
    public static final int styleable118Index55 = 55;
    public static final int styleable023Index7 = 7;
    public static final int styleable027Index2 = 2;
    public static final int styleable045Index3 = 3;
    public static final int styleable068Index10 = 10;
    public static final int styleable118Index2 = 2;
    public static final int styleable118Index56 = 56;
    public static final int styleable023Index8 = 8;
    public static final int styleable027Index3 = 3;
    public static final int styleable045Index4 = 4;
    public static final int styleable068Index11 = 11;
    /**
     * styleable079 has a single element, and position 0 reads 2130969254.
     */
    public static final int styleable079Index0 = 0;
    public static final int styleable118Index3 = 3;
    public static final int styleable118Index57 = 57;
    public static final int styleable023Index9 = 9;
    public static final int styleable027Index4 = 4;
    public static final int styleable045Index5 = 5;
    public static final int styleable068Index12 = 12;
    public static final int styleable118Index4 = 4;
    public static final int styleable118Index58 = 58;
    public static final int styleable023Index10 = 10;
    public static final int styleable027Index5 = 5;
    public static final int styleable045Index6 = 6;
    public static final int styleable068Index13 = 13;
    public static final int styleable118Index5 = 5;
    public static final int styleable118Index59 = 59;
    public static final int styleable023Index11 = 11;
    public static final int styleable027Index6 = 6;
    public static final int styleable045Index7 = 7;
    public static final int styleable068Index14 = 14;
    /**
     * styleable113 has a single element, 2130969585. The same value is the last element of both
     * styleable073 and styleable074, but there it sits at position 1, not 0.
     */
    public static final int styleable113Index0 = 0;
    public static final int styleable118Index6 = 6;
    public static final int styleable118Index60 = 60;
    public static final int styleable045Index8 = 8;
    public static final int styleable068Index15 = 15;
    public static final int styleable118Index7 = 7;
    public static final int styleable118Index61 = 61;
    public static final int styleable045Index9 = 9;
    public static final int styleable068Index16 = 16;
    public static final int styleable118Index8 = 8;
    public static final int styleable118Index62 = 62;
    /**
     * styleable029 has two elements, 2130968748 and 2130968751, at positions 0 and 1.
     */
    public static final int styleable029Index0 = 0;
    public static final int styleable045Index10 = 10;
    /**
     * styleable068Index19 reads 2130969435. The styleable068 positions 17 and 18, holding
     * 2130969361 and 2130969364, have no constants, so named positions jump from 16 to 19.
     */
    public static final int styleable068Index19 = 19;
    /**
     * The 26 styleable115 positions, 0 through 25, name every slot. The values run from 2130969451
     * to 2130969473 at positions 0 through 22, then skip 2130969474, so Index23 reads 2130969475.
     * Positions stay consecutive even where the stored values do not.
     */
    public static final int styleable115Index0 = 0;
    public static final int styleable118Index9 = 9;
    public static final int styleable026Index0 = 0;
    public static final int styleable029Index1 = 1;
    public static final int styleable045Index11 = 11;
    public static final int styleable068Index20 = 20;
    public static final int styleable115Index1 = 1;
    public static final int styleable118Index10 = 10;
    /**
     * styleable119 has three elements, and positions 0, 1 and 2 cover all of them. Index0 reads
     * 16842804.
     */
    public static final int styleable119Index0 = 0;
    public static final int styleable026Index1 = 1;
    public static final int styleable045Index12 = 12;
    public static final int styleable115Index2 = 2;
    public static final int styleable118Index11 = 11;
    public static final int styleable119Index1 = 1;
    public static final int styleable026Index2 = 2;
    /**
     * styleable030 has three elements, and positions 0 through 2 cover all of them. Index1 reads
     * 2130969197, the same value held by styleable095 at position 0.
     */
    public static final int styleable030Index0 = 0;
    public static final int styleable045Index15 = 15;
    /**
     * styleable069 stores 2130969359 and 2130969402 at positions 1 and 2, while styleable027
     * stores the same two values at positions 4 and 6. Using a styleable027 constant on
     * styleable069 would read the wrong slot or throw.
     */
    public static final int styleable069Index0 = 0;
    public static final int styleable115Index3 = 3;
    public static final int styleable118Index12 = 12;
    public static final int styleable119Index2 = 2;
    public static final int styleable026Index3 = 3;
    public static final int styleable030Index1 = 1;
    public static final int styleable045Index16 = 16;
    public static final int styleable069Index1 = 1;
    public static final int styleable115Index4 = 4;
    public static final int styleable118Index13 = 13;
    public static final int styleable026Index4 = 4;
    public static final int styleable030Index2 = 2;
    public static final int styleable069Index2 = 2;
    public static final int styleable115Index5 = 5;
    public static final int styleable118Index14 = 14;
    public static final int styleable026Index5 = 5;
    /**
     * styleable046 has a single element, 2130968662, which is also the value at styleable044[0].
     */
    public static final int styleable046Index0 = 0;
    public static final int styleable115Index6 = 6;
    public static final int styleable118Index15 = 15;
    public static final int styleable026Index6 = 6;
    /**
     * The seventeen styleable031 positions, 0 through 16, name every slot. Index16 reads
     * 2130969548.
     */
    public static final int styleable031Index0 = 0;
    /**
     * styleable070 has ten elements, and its named positions are 1 through 4 and 6 through 9.
     * Index1 reads 2130968866 and Index6 reads 2130969332. Position 0 (16843277) and position 5
     * (2130969258) have no constants.
     */
    public static final int styleable070Index1 = 1;
    public static final int styleable115Index7 = 7;
    public static final int styleable118Index16 = 16;
    public static final int styleable026Index7 = 7;
    public static final int styleable031Index1 = 1;
    /**
     * styleable047 has two elements, 2130969064 and 2130969154, named by Index0 and Index1.
     */
    public static final int styleable047Index0 = 0;
    public static final int styleable070Index2 = 2;
    public static final int styleable115Index8 = 8;
    public static final int styleable118Index17 = 17;
    public static final int styleable026Index8 = 8;
    public static final int styleable031Index2 = 2;
    public static final int styleable047Index1 = 1;
    public static final int styleable070Index3 = 3;
    public static final int styleable115Index9 = 9;
    public static final int styleable118Index18 = 18;
    public static final int styleable026Index9 = 9;
    public static final int styleable031Index3 = 3;
    public static final int styleable070Index4 = 4;
    public static final int styleable115Index10 = 10;
    public static final int styleable118Index19 = 19;
    public static final int styleable026Index10 = 10;
    public static final int styleable031Index4 = 4;
    public static final int styleable070Index6 = 6;
    /**
     * styleable095 has a single element, and position 0 reads 2130969197.
     */
    public static final int styleable095Index0 = 0;
    public static final int styleable115Index11 = 11;
    public static final int styleable118Index20 = 20;
    public static final int styleable026Index11 = 11;
    public static final int styleable031Index5 = 5;
    public static final int styleable070Index7 = 7;
    public static final int styleable115Index12 = 12;
    public static final int styleable118Index21 = 21;
    public static final int styleable026Index12 = 12;
    public static final int styleable031Index6 = 6;
    /**
     * styleable050 has three elements, and positions 0 through 2 read 16843017, 16843264 and
     * 2130968989.
     */
    public static final int styleable050Index0 = 0;
    public static final int styleable070Index8 = 8;
    public static final int styleable115Index13 = 13;
    public static final int styleable118Index22 = 22;
    public static final int styleable026Index13 = 13;
    public static final int styleable031Index7 = 7;
    public static final int styleable050Index1 = 1;
    public static final int styleable070Index9 = 9;
    public static final int styleable115Index14 = 14;
    public static final int styleable118Index23 = 23;
    public static final int styleable026Index14 = 14;
    public static final int styleable031Index8 = 8;
    public static final int styleable050Index2 = 2;
    public static final int styleable115Index15 = 15;
    public static final int styleable118Index24 = 24;
    public static final int styleable026Index15 = 15;
    public static final int styleable031Index9 = 9;
    /**
     * The ten styleable071 positions, 0 through 9, name every slot. Positions 0 to 3 hold 16843191
     * to 16843194 and Index9 reads 2130969070.
     */
    public static final int styleable071Index0 = 0;
    public static final int styleable115Index16 = 16;
    public static final int styleable118Index25 = 25;
    public static final int styleable026Index16 = 16;
    public static final int styleable031Index10 = 10;
    public static final int styleable071Index1 = 1;
    /**
     * styleable100 has a single element, and position 0 reads 2130968669.
     */
    public static final int styleable100Index0 = 0;
    public static final int styleable115Index17 = 17;
    public static final int styleable118Index26 = 26;
    public static final int styleable026Index17 = 17;
    public static final int styleable031Index11 = 11;
    public static final int styleable071Index2 = 2;
    public static final int styleable115Index18 = 18;
    public static final int styleable118Index27 = 27;
    public static final int styleable026Index18 = 18;
    public static final int styleable031Index12 = 12;
    public static final int styleable071Index3 = 3;
    public static final int styleable115Index19 = 19;
    public static final int styleable118Index28 = 28;
    public static final int styleable026Index19 = 19;
    public static final int styleable031Index13 = 13;
    public static final int styleable071Index4 = 4;
    /**
     * The ten styleable102 positions, 0 through 9, name every slot. The values skip 2130968834, so
     * Index4 reads 2130968833 and Index5 reads 2130968835. That missing value is at
     * styleable068[8] instead.
     */
    public static final int styleable102Index0 = 0;
    public static final int styleable115Index20 = 20;
    public static final int styleable118Index29 = 29;
    public static final int styleable026Index20 = 20;
    public static final int styleable031Index14 = 14;
    public static final int styleable071Index5 = 5;
    public static final int styleable102Index1 = 1;
    public static final int styleable115Index21 = 21;
    public static final int styleable118Index30 = 30;
    public static final int styleable026Index21 = 21;
    public static final int styleable031Index15 = 15;
    public static final int styleable071Index6 = 6;
    public static final int styleable102Index2 = 2;
    public static final int styleable115Index22 = 22;
    public static final int styleable118Index31 = 31;
    public static final int styleable026Index22 = 22;
    public static final int styleable031Index16 = 16;
    public static final int styleable071Index7 = 7;
    public static final int styleable102Index3 = 3;
    public static final int styleable115Index23 = 23;
    public static final int styleable118Index32 = 32;
    public static final int styleable026Index23 = 23;
    public static final int styleable071Index8 = 8;
    public static final int styleable102Index4 = 4;
    public static final int styleable115Index24 = 24;
    public static final int styleable118Index33 = 33;
    public static final int styleable026Index24 = 24;
    /**
     * styleable032 has two elements, 2130969091 and 2130969092, at positions 0 and 1.
     */
    public static final int styleable032Index0 = 0;
    public static final int styleable071Index9 = 9;
    public static final int styleable102Index5 = 5;
    public static final int styleable115Index25 = 25;
    public static final int styleable118Index34 = 34;
    public static final int styleable026Index25 = 25;
    public static final int styleable032Index1 = 1;
    public static final int styleable102Index6 = 6;
    public static final int styleable118Index35 = 35;
    public static final int styleable026Index26 = 26;
    public static final int styleable102Index7 = 7;
    public static final int styleable116Index0 = 0;
    public static final int styleable118Index36 = 36;
    public static final int styleable026Index27 = 27;
    /**
     * styleable073 and styleable074 hold the same two values in the same order, so their Index0
     * and Index1 constants read equal values. They are still separate array objects, so a write to
     * one does not show up in the other.
     */
    public static final int styleable073Index0 = 0;
    public static final int styleable102Index8 = 8;
    public static final int styleable116Index1 = 1;
    public static final int styleable118Index37 = 37;
    public static final int styleable026Index28 = 28;
    public static final int styleable073Index1 = 1;
    public static final int styleable102Index9 = 9;
    public static final int styleable116Index2 = 2;
    public static final int styleable118Index38 = 38;
    public static final int styleable026Index29 = 29;
    public static final int styleable116Index3 = 3;
    public static final int styleable118Index39 = 39;
    public static final int styleable026Index30 = 30;
    public static final int styleable074Index0 = 0;
    public static final int styleable116Index4 = 4;
    public static final int styleable118Index40 = 40;
    public static final int styleable026Index31 = 31;
    public static final int styleable074Index1 = 1;
    public static final int styleable116Index5 = 5;
    public static final int styleable118Index41 = 41;
    public static final int styleable026Index32 = 32;
    /**
     * styleable067 has a single element, and position 0 reads 16843296.
     */
    public static final int styleable067Index0 = 0;
    public static final int styleable116Index6 = 6;
    public static final int styleable118Index42 = 42;
    public static final int styleable026Index33 = 33;
    /**
     * styleable075 holds only 2130969361 and 2130969364. Several larger arrays contain this pair
     * without naming its positions.
     */
    public static final int styleable075Index0 = 0;
    /**
     * The eight styleable106 positions, 0 through 7, name every slot. Index4 reads 2130968652 and
     * Index6 reads 2130968907.
     */
    public static final int styleable106Index0 = 0;
    public static final int styleable116Index7 = 7;
    public static final int styleable118Index43 = 43;
    public static final int styleable026Index34 = 34;
    /**
     * styleable068Index0 reads 16842964. The same value opens styleable011 and styleable089 at
     * position 0.
     */
    public static final int styleable068Index0 = 0;
    public static final int styleable075Index1 = 1;
    public static final int styleable106Index1 = 1;
    public static final int styleable116Index8 = 8;
    public static final int styleable118Index44 = 44;
    public static final int styleable026Index35 = 35;
    public static final int styleable068Index1 = 1;
    public static final int styleable106Index2 = 2;
    public static final int styleable116Index9 = 9;
    public static final int styleable118Index45 = 45;
    public static final int styleable026Index36 = 36;
    public static final int styleable068Index2 = 2;
    /**
     * styleable076 has three elements, and positions 0 through 2 cover all of them.
     */
    public static final int styleable076Index0 = 0;
    public static final int styleable106Index3 = 3;
    public static final int styleable116Index10 = 10;
    public static final int styleable118Index46 = 46;

    /**
     * Each array initializer runs once when the class is initialized. Declaring the field final
     * fixes only the reference: the elements can still be written, and every reader shares the
     * same array. Many arrays, including styleable001, have no index constants at all. Inserting
     * or removing an element shifts every later position, while the index constants are plain
     * literals and do not move with it.
     */
    public static final int[] styleable001 = new int[]{2130968643, 2130968650, 2130968651, 2130968812, 2130968813, 2130968814, 2130968815, 2130968816, 2130968817, 2130968863, 2130968882, 2130968883, 2130968907, 2130968999, 2130969006, 2130969012, 2130969013, 2130969016, 2130969037, 2130969055, 2130969172, 2130969255, 2130969316, 2130969323, 2130969324, 2130969439, 2130969442, 2130969536, 2130969546};
    public static final int[] styleable002 = new int[]{16842931};
    public static final int[] styleable003 = new int[]{16843071};
    /**
     * styleable004 has length zero, so any index into it throws ArrayIndexOutOfBoundsException,
     * and a loop over it runs no times.
     */
    public static final int[] styleable004 = new int[]{};
    public static final int[] styleable005 = new int[]{2130968643, 2130968650, 2130968759, 2130968999, 2130969442, 2130969546};
    public static final int[] styleable006 = new int[]{2130968931, 2130969043};
    public static final int[] styleable007 = new int[]{16842994, 2130968698, 2130968699, 2130969161, 2130969162, 2130969251, 2130969395, 2130969400};
    public static final int[] styleable008 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] styleable009 = new int[]{16842960, 16843161};
    public static final int[] styleable010 = new int[]{16843161, 16843849, 16843850, 16843851};
    /**
     * styleable011 has eight elements, matching styleable011Index0 through Index7.
     */
    public static final int[] styleable011 = new int[]{16842964, 16843919, 16844096, 2130968907, 2130968932, 2130969149, 2130969150, 2130969433};
    public static final int[] styleable012 = new int[]{2130969426, 2130969427, 2130969429, 2130969430};
    public static final int[] styleable013 = new int[]{2130969147, 2130969148};
    public static final int[] styleable014 = new int[]{16843033, 2130969417, 2130969534, 2130969535};
    public static final int[] styleable015 = new int[]{16843074, 2130969530, 2130969531, 2130969532};
    public static final int[] styleable016 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] styleable017 = new int[]{16842804, 2130968637, 2130968638, 2130968639, 2130968640, 2130968641, 2130968891, 2130968892, 2130968893, 2130968894, 2130968896, 2130968897, 2130968898, 2130968899, 2130968955, 2130968977, 2130968987, 2130969083, 2130969153, 2130969483, 2130969512};
    /**
     * styleable018 is far longer than any other array and has no index constants here, so
     * positions in it can only be computed or written as literals.
     */
    public static final int[] styleable018 = new int[]{16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968614, 2130968619, 2130968620, 2130968621, 2130968622, 2130968635, 2130968674, 2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130968701, 2130968702, 2130968714, 2130968723, 2130968767, 2130968768, 2130968769, 2130968770, 2130968771, 2130968772, 2130968773, 2130968780, 2130968781, 2130968788, 2130968827, 2130968879, 2130968880, 2130968881, 2130968884, 2130968886, 2130968901, 2130968902, 2130968904, 2130968905, 2130968906, 2130969012, 2130969035, 2130969157, 2130969158, 2130969159, 2130969160, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969276, 2130969277, 2130969278, 2130969315, 2130969317, 2130969330, 2130969333, 2130969334, 2130969335, 2130969352, 2130969353, 2130969354, 2130969355, 2130969414, 2130969415, 2130969449, 2130969494, 2130969496, 2130969497, 2130969498, 2130969500, 2130969501, 2130969502, 2130969503, 2130969507, 2130969508, 2130969549, 2130969550, 2130969551, 2130969552, 2130969590, 2130969599, 2130969600, 2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606, 2130969607, 2130969608};
    /**
     * styleable019 has seven elements, read by Index0 through Index6.
     */
    public static final int[] styleable019 = new int[]{2130968644, 2130968654, 2130968656, 2130969014, 2130969206, 2130969259, 2130969588};
    public static final int[] styleable020 = new int[]{16843065, 2130969004, 2130969038, 2130969232, 2130969386, 2130969388, 2130969559, 2130969562, 2130969564};
    public static final int[] styleable021 = new int[]{2130968652, 2130968907, 2130968943, 2130968944, 2130968945, 2130968946, 2130968947, 2130969007, 2130969270, 2130969272, 2130969273};
    /**
     * styleable022 has twelve elements, read by Index0 through Index11.
     */
    public static final int[] styleable022 = new int[]{2130968652, 2130968907, 2130969047, 2130969050, 2130969052, 2130969053, 2130969056, 2130969068, 2130969069, 2130969070, 2130969082, 2130969230};
    /**
     * styleable023 has thirteen elements. Index0 reads 16843840 and Index12 is not declared.
     */
    public static final int[] styleable023 = new int[]{16843840, 2130968652, 2130968664, 2130968665, 2130968666, 2130968667, 2130968668, 2130968670, 2130968671, 2130968672, 2130968992, 2130969361, 2130969364};
    public static final int[] styleable024 = new int[]{2130968623};
    public static final int[] styleable025 = new int[]{16843071, 16843072, 2130968705, 2130968706, 2130968707, 2130968709, 2130968710, 2130968711, 2130968818, 2130968819, 2130968821, 2130968822, 2130968824};
    /**
     * styleable026 has 42 elements. The values rise from 16842804 to 2130969515, and 2130969361
     * sits at the unnamed position 38.
     */
    public static final int[] styleable026 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968717, 2130968718, 2130968721, 2130968722, 2130968724, 2130968725, 2130968726, 2130968728, 2130968729, 2130968730, 2130968731, 2130968732, 2130968733, 2130968734, 2130968739, 2130968740, 2130968741, 2130968743, 2130968752, 2130968753, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758, 2130968923, 2130969005, 2130969017, 2130969021, 2130969342, 2130969361, 2130969364, 2130969391, 2130969509, 2130969515};
    public static final int[] styleable027 = new int[]{2130968716, 2130968735, 2130968736, 2130968737, 2130969359, 2130969401, 2130969402};
    public static final int[] styleable028 = new int[]{2130969039, 2130969041, 2130969042};
    public static final int[] styleable029 = new int[]{2130968748, 2130968751};
    public static final int[] styleable030 = new int[]{2130968749, 2130969197, 2130969360};
    public static final int[] styleable031 = new int[]{2130968763, 2130968764, 2130968825, 2130968934, 2130968935, 2130968936, 2130968937, 2130968938, 2130968939, 2130968940, 2130969209, 2130969347, 2130969349, 2130969434, 2130969536, 2130969537, 2130969548};
    public static final int[] styleable032 = new int[]{2130969091, 2130969092};
    public static final int[] styleable033 = new int[]{16843173, 16843551, 2130968624};
    public static final int[] styleable034 = new int[]{16843015, 2130968696, 2130968703, 2130968704};
    /**
     * styleable035, styleable036 and styleable038 share long runs of the same values at different
     * offsets. For example, 2130968659 sits at position 28 in styleable035 but at position 14 in
     * styleable036.
     */
    public static final int[] styleable035 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968627, 2130968659, 2130968660, 2130968661, 2130968713, 2130968805, 2130968806, 2130968890, 2130968957, 2130968958, 2130968959, 2130968960, 2130968961, 2130968962, 2130968963, 2130968964, 2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130968971, 2130968972, 2130968973, 2130968974, 2130968975, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969245, 2130969246, 2130969284, 2130969309, 2130969568, 2130969570, 2130969591};
    public static final int[] styleable036 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130968659, 2130968660, 2130968661, 2130968713, 2130968802, 2130968805, 2130968806, 2130968957, 2130968958, 2130968959, 2130968960, 2130968961, 2130968962, 2130968963, 2130968964, 2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130968971, 2130968972, 2130968973, 2130968974, 2130968975, 2130969085, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969146};
    public static final int[] styleable037 = new int[]{2130968808, 2130969313};
    public static final int[] styleable038 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968627, 2130968659, 2130968660, 2130968661, 2130968713, 2130968805, 2130968806, 2130968878, 2130968890, 2130968957, 2130968958, 2130968959, 2130968960, 2130968961, 2130968962, 2130968963, 2130968964, 2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130968971, 2130968972, 2130968973, 2130968974, 2130968975, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969245, 2130969246, 2130969284, 2130969309, 2130969568, 2130969570};
    public static final int[] styleable039 = new int[]{2130969073, 2130969432};
    public static final int[] styleable040 = new int[]{16842931, 2130969088, 2130969089, 2130969090, 2130969135, 2130969144, 2130969145};
    public static final int[] styleable041 = new int[]{2130968634, 2130968857, 2130968858, 2130968859, 2130968860, 2130968861, 2130968862, 2130968864, 2130968865};
    public static final int[] styleable042 = new int[]{2130968632, 2130968633, 2130968658, 2130968766, 2130968895, 2130968991, 2130969413, 2130969518};
    public static final int[] styleable043 = new int[]{2130968762, 2130968907, 2130968941, 2130969005, 2130969391, 2130969399};
    public static final int[] styleable044 = new int[]{2130968662, 2130968663};
    /**
     * styleable045 has seventeen elements. The value 2130968907 is at position 4 here but at
     * position 1 in styleable022.
     */
    public static final int[] styleable045 = new int[]{16842766, 2130968652, 2130968653, 2130968673, 2130968907, 2130968923, 2130968948, 2130968949, 2130969005, 2130969015, 2130969208, 2130969322, 2130969342, 2130969361, 2130969364, 2130969391, 2130969584};
    public static final int[] styleable046 = new int[]{2130968662};
    public static final int[] styleable047 = new int[]{2130969064, 2130969154};
    public static final int[] styleable048 = new int[]{2130968978, 2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984};
    public static final int[] styleable049 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968976, 2130968986, 2130968987, 2130968988, 2130969575};
    public static final int[] styleable050 = new int[]{16843017, 16843264, 2130968989};
    public static final int[] styleable051 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] styleable052 = new int[]{16843173, 16844052};
    public static final int[] styleable053 = new int[]{2130968626, 2130968690, 2130968826, 2130968854, 2130969268, 2130969343, 2130969344, 2130969345, 2130969593};
    public static final int[] styleable054 = new int[]{2130969270, 2130969272, 2130969273};
    public static final int[] styleable055 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968856, 2130968990, 2130969245, 2130969247, 2130969568, 2130969570};
    public static final int[] styleable056 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968856, 2130968990, 2130969245, 2130969247, 2130969568, 2130969570, 2130969595, 2130969596, 2130969597, 2130969598};
    public static final int[] styleable057 = new int[]{2130968856, 2130968890, 2130968990, 2130969071, 2130969247, 2130969284, 2130969286, 2130969287, 2130969288, 2130969289, 2130969403, 2130969568};
    public static final int[] styleable058 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968856, 2130968990, 2130969245, 2130969247, 2130969568, 2130969570, 2130969594, 2130969595, 2130969596, 2130969597};
    public static final int[] styleable059 = new int[]{2130968990, 2130969247, 2130969248, 2130969249, 2130969261, 2130969263, 2130969264, 2130969572, 2130969573, 2130969574};
    public static final int[] styleable060 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968659, 2130968660, 2130968661, 2130968713, 2130968805, 2130968806, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969207, 2130969211, 2130969231, 2130969235};
    public static final int[] styleable061 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968883, 2130968885, 2130969229, 2130969389};
    public static final int[] styleable062 = new int[]{16842931, 16842996, 16842997, 16843137};
    public static final int[] styleable063 = new int[]{2130969036, 2130969040};
    public static final int[] styleable064 = new int[]{16843436, 16843437};
    public static final int[] styleable065 = new int[]{2130968645, 2130968646, 2130968647, 2130968648};
    public static final int[] styleable066 = new int[]{2130969174, 2130969175, 2130969176, 2130969177, 2130969178};
    public static final int[] styleable067 = new int[]{16843296};
    /**
     * styleable068 has 21 elements. Position 16 holds 2130969342 and position 20 holds 2130969436,
     * the last element.
     */
    public static final int[] styleable068 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968652, 2130968653, 2130968834, 2130968907, 2130969016, 2130969018, 2130969019, 2130969020, 2130969022, 2130969023, 2130969342, 2130969361, 2130969364, 2130969435, 2130969436};
    public static final int[] styleable069 = new int[]{2130968715, 2130969359, 2130969402};
    public static final int[] styleable070 = new int[]{16843277, 2130968866, 2130968867, 2130968868, 2130968869, 2130969258, 2130969332, 2130969609, 2130969610, 2130969611};
    public static final int[] styleable071 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969048, 2130969057, 2130969058, 2130969065, 2130969066, 2130969070};
    public static final int[] styleable072 = new int[]{16843237, 2130968708, 2130968717, 2130968719, 2130968720, 2130968721, 2130969342, 2130969361, 2130969364, 2130969428, 2130969435, 2130969436};
    public static final int[] styleable073 = new int[]{2130968703, 2130969585};
    public static final int[] styleable074 = new int[]{2130968703, 2130969585};
    public static final int[] styleable075 = new int[]{2130969361, 2130969364};
    public static final int[] styleable076 = new int[]{16843958, 16844159, 2130969153};
    public static final int[] styleable077 = new int[]{16842804, 16844159, 2130969153};
    public static final int[] styleable078 = new int[]{2130968750, 2130969072};
    public static final int[] styleable079 = new int[]{2130969254};
    public static final int[] styleable080 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] styleable081 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968625, 2130968809, 2130969022, 2130969023, 2130969260, 2130969387, 2130969554};
    public static final int[] styleable082 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969321, 2130969437};
    public static final int[] styleable083 = new int[]{2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241};
    public static final int[] styleable084 = new int[]{2130968627, 2130968890, 2130969244, 2130969246, 2130969284, 2130969568};
    public static final int[] styleable085 = new int[]{2130969262, 2130969265};
    public static final int[] styleable086 = new int[]{2130968630, 2130968855, 2130969085, 2130969242, 2130969245, 2130969392};
    public static final int[] styleable087 = new int[]{2130968871, 2130969086};
    public static final int[] styleable088 = new int[]{2130969479, 2130969480, 2130969481};
    public static final int[] styleable089 = new int[]{16842964, 16842973, 16843039, 2130968907, 2130968998, 2130969047, 2130969049, 2130969051, 2130969052, 2130969053, 2130969054, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969067, 2130969070, 2130969230, 2130969361, 2130969364};
    public static final int[] styleable090 = new int[]{2130968747, 2130969478};
    public static final int[] styleable091 = new int[]{2130968887, 2130968888, 2130968889, 2130969151, 2130969203, 2130969210, 2130969250, 2130969257, 2130969266, 2130969555, 2130969556, 2130969557};
    public static final int[] styleable092 = new int[]{16843126, 16843465, 2130969267};
    public static final int[] styleable093 = new int[]{2130969425};
    public static final int[] styleable094 = new int[]{16842972, 16843551, 2130969124, 2130969245, 2130969591};
    public static final int[] styleable095 = new int[]{2130969197};
    public static final int[] styleable096 = new int[]{2130969233, 2130969587};
    public static final int[] styleable097 = new int[]{2130969269, 2130969275};
    public static final int[] styleable098 = new int[]{16842948, 16842987, 16842993, 2130968950, 2130968951, 2130968952, 2130968953, 2130968954, 2130969087, 2130969341, 2130969412, 2130969418};
    public static final int[] styleable099 = new int[]{2130969044};
    public static final int[] styleable100 = new int[]{2130968669};
    public static final int[] styleable101 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968752, 2130968801, 2130968872, 2130968993, 2130969024, 2130969084, 2130969328, 2130969329, 2130969350, 2130969351, 2130969438, 2130969446, 2130969592};
    public static final int[] styleable102 = new int[]{2130968829, 2130968830, 2130968831, 2130968832, 2130968833, 2130968835, 2130968836, 2130968837, 2130968838, 2130968839};
    public static final int[] styleable103 = new int[]{2130968818, 2130968819, 2130968820, 2130968821, 2130968822, 2130968823, 2130968824, 2130969361, 2130969364, 2130969435, 2130969436};
    public static final int[] styleable104 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130968995, 2130968996, 2130969080, 2130969081, 2130969519, 2130969520, 2130969521, 2130969522, 2130969523, 2130969527, 2130969528, 2130969529, 2130969533, 2130969559, 2130969560, 2130969561, 2130969563};
    public static final int[] styleable105 = new int[]{2130969405, 2130969406, 2130969407};
    public static final int[] styleable106 = new int[]{16843039, 2130968612, 2130968628, 2130968649, 2130968652, 2130968653, 2130968907, 2130969204};
    public static final int[] styleable107 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969316};
    public static final int[] styleable108 = new int[]{16842960, 2130968807};
    /**
     * styleable109 holds the same six values in the same order as styleable008.
     */
    public static final int[] styleable109 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] styleable110 = new int[]{16843161};
    public static final int[] styleable111 = new int[]{2130968874};
    public static final int[] styleable112 = new int[]{16843044, 16843045, 16843074, 2130969394, 2130969416, 2130969447, 2130969448, 2130969450, 2130969524, 2130969525, 2130969526, 2130969558, 2130969565, 2130969566};
    public static final int[] styleable113 = new int[]{2130969585};
    public static final int[] styleable114 = new int[]{16842754, 16842994, 16843087};
    /**
     * styleable115 has 26 elements, read by Index0 through Index25.
     */
    public static final int[] styleable115 = new int[]{2130969451, 2130969452, 2130969453, 2130969454, 2130969455, 2130969456, 2130969457, 2130969458, 2130969459, 2130969460, 2130969461, 2130969462, 2130969463, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468, 2130969469, 2130969470, 2130969471, 2130969472, 2130969473, 2130969475, 2130969476, 2130969477};
    /**
     * styleable116 has sixteen elements. The first twelve are smaller ids from 16842901 to
     * 16844165, and the last four start at 2130968977.
     */
    public static final int[] styleable116 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130968977, 2130968987, 2130969483, 2130969512};
    public static final int[] styleable117 = new int[]{2130969510};
    /**
     * styleable118 has 63 elements. Its values rise strictly, so a new value inserted in order
     * shifts every later position, and each styleable118 constant above the insertion point would
     * need to be raised by one.
     */
    public static final int[] styleable118 = new int[]{16842766, 16842906, 16843088, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968840, 2130968841, 2130968842, 2130968843, 2130968844, 2130968845, 2130968915, 2130968916, 2130968917, 2130968918, 2130968919, 2130968920, 2130968924, 2130968925, 2130968926, 2130968927, 2130968928, 2130968929, 2130968930, 2130968933, 2130969000, 2130969001, 2130969002, 2130969003, 2130969008, 2130969009, 2130969010, 2130969011, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969310, 2130969311, 2130969312, 2130969318, 2130969319, 2130969320, 2130969361, 2130969364, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969443, 2130969444, 2130969445};
    public static final int[] styleable119 = new int[]{16842804, 2130968921, 2130968922};
    public static final int[] styleable120 = new int[]{16842927, 16843072, 2130968697, 2130968760, 2130968761, 2130968812, 2130968813, 2130968814, 2130968815, 2130968816, 2130968817, 2130969172, 2130969173, 2130969205, 2130969230, 2130969252, 2130969253, 2130969316, 2130969439, 2130969440, 2130969441, 2130969536, 2130969538, 2130969539, 2130969540, 2130969541, 2130969542, 2130969543, 2130969544, 2130969545};
    public static final int[] styleable121 = new int[]{16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968652};
    public static final int[] styleable122 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840};
    public static final int[] styleable123 = new int[]{16842960, 2130968642, 2130968803, 2130968804, 2130968903, 2130969086, 2130969243, 2130969284, 2130969419, 2130969567, 2130969569};
    public static final int[] styleable124 = new int[]{2130968807, 2130969337, 2130969338, 2130969339, 2130969340};
    public static final int[] styleable125 = new int[]{16842752, 16842970, 2130969271, 2130969274, 2130969516};
    public static final int[] styleable126 = new int[]{16842964, 2130968652, 2130968653};
    public static final int[] styleable127 = new int[]{16842948};
    /**
     * styleable128 is the last array and has three elements. Its first value, 16842960, also opens
     * styleable108 and styleable123.
     */
    public static final int[] styleable128 = new int[]{16842960, 16842994, 16842995};
}

/*
 * Holds fixed integer tables and no behavior: 298 int constants that are zero-based positions, and
 * 128 int arrays of attribute ids. A caller picks an array and then reads one entry from it with a
 * position constant. The class itself ties no constant to any array, so a constant's value only
 * means something beside the array it is read with. The same id often sits at different positions
 * in different arrays, and many constants share a value. Every value is a literal, and nothing is
 * computed beyond building the arrays when the class initializes.
 */
package app.res;

/**
 * Styleable attribute id arrays and the attribute indices used with them.
 */
public final class ResourceIds {
    /**
     * Each resIndex field is a static final int set from a literal, which makes it a compile-time
     * constant. Java copies such a value into every class that reads it, so a changed value here
     * does not reach those callers until they are recompiled as well.
     */
    public static final int resIndex1 = 5;
    /**
     * Positions count from zero, so 11 is the twelfth entry. Read against attrIds1, which has 29
     * entries, 11 selects 2130903355. Read against an array of 11 or fewer entries, it throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int resIndex2 = 11;
    /**
     * Zero selects the first entry. It is the only valid position in a one-entry array such as
     * attrIds2, attrIds3 or attrIds24, and no position is valid in the empty attrIds4.
     */
    public static final int resIndex3 = 0;
    public static final int resIndex4 = 8;
    public static final int resIndex5 = 2;
    /**
     * A position of 38 needs an array of at least 39 entries. attrIds26, with 42 entries, can take
     * it. attrIds1, with 29 entries, cannot, because its last valid position is 28.
     */
    public static final int resIndex6 = 38;
    public static final int resIndex7 = 6;
    public static final int resIndex8 = 12;
    /**
     * Values repeat across constants: resIndex9, resIndex16 and resIndex23 all hold 1. Two
     * constants that compare equal can therefore still stand for different attributes in different
     * arrays.
     */
    public static final int resIndex9 = 1;
    public static final int resIndex10 = 9;
    public static final int resIndex11 = 3;
    public static final int resIndex12 = 39;
    public static final int resIndex13 = 13;
    public static final int resIndex14 = 4;
    public static final int resIndex15 = 40;
    public static final int resIndex16 = 1;
    public static final int resIndex17 = 14;
    public static final int resIndex18 = 0;
    public static final int resIndex19 = 5;
    public static final int resIndex20 = 41;
    public static final int resIndex21 = 2;
    public static final int resIndex22 = 15;
    public static final int resIndex23 = 1;
    public static final int resIndex24 = 6;
    public static final int resIndex25 = 42;
    public static final int resIndex26 = 3;
    public static final int resIndex27 = 16;
    public static final int resIndex28 = 0;
    public static final int resIndex29 = 7;
    public static final int resIndex30 = 43;
    public static final int resIndex31 = 4;
    public static final int resIndex32 = 17;
    /**
     * resIndex33 and resIndex34 both hold 0, one after the other. Each selects the first entry of
     * whichever array it is used with.
     */
    public static final int resIndex33 = 0;
    public static final int resIndex34 = 0;
    public static final int resIndex35 = 8;
    public static final int resIndex36 = 44;
    public static final int resIndex37 = 5;
    public static final int resIndex38 = 18;
    public static final int resIndex39 = 0;
    public static final int resIndex40 = 1;
    public static final int resIndex41 = 1;
    public static final int resIndex42 = 9;
    /**
     * From here on the constants that hold larger values keep rising (45, 46, 47 and so on),
     * interleaved with constants that hold small values. Declaration order is no guide to which
     * array a constant belongs with.
     */
    public static final int resIndex43 = 45;
    public static final int resIndex44 = 6;
    public static final int resIndex45 = 19;
    public static final int resIndex46 = 1;
    public static final int resIndex47 = 2;
    public static final int resIndex48 = 10;
    public static final int resIndex49 = 46;
    public static final int resIndex50 = 7;
    public static final int resIndex51 = 20;
    public static final int resIndex52 = 2;
    public static final int resIndex53 = 0;
    public static final int resIndex54 = 3;
    public static final int resIndex55 = 12;
    public static final int resIndex56 = 47;
    public static final int resIndex57 = 8;
    public static final int resIndex58 = 21;
    public static final int resIndex59 = 3;
    public static final int resIndex60 = 1;
    public static final int resIndex61 = 4;
    public static final int resIndex62 = 14;
    public static final int resIndex63 = 48;
    public static final int resIndex64 = 22;
    public static final int resIndex65 = 0;
    public static final int resIndex66 = 4;
    public static final int resIndex67 = 2;
    public static final int resIndex68 = 5;
    public static final int resIndex69 = 49;
    public static final int resIndex70 = 23;
    public static final int resIndex71 = 1;
    public static final int resIndex72 = 5;
    public static final int resIndex73 = 6;
    public static final int resIndex74 = 0;
    public static final int resIndex75 = 50;
    public static final int resIndex76 = 0;
    public static final int resIndex77 = 24;
    public static final int resIndex78 = 6;
    public static final int resIndex79 = 0;
    public static final int resIndex80 = 7;
    public static final int resIndex81 = 51;
    public static final int resIndex82 = 1;
    public static final int resIndex83 = 25;
    public static final int resIndex84 = 0;
    public static final int resIndex85 = 7;
    public static final int resIndex86 = 1;
    public static final int resIndex87 = 0;
    public static final int resIndex88 = 52;
    public static final int resIndex89 = 2;
    public static final int resIndex90 = 26;
    public static final int resIndex91 = 1;
    public static final int resIndex92 = 8;
    public static final int resIndex93 = 2;
    public static final int resIndex94 = 1;
    /**
     * Values here jump from 52 to 55, and no constant in this class holds 53 or 54.
     */
    public static final int resIndex95 = 55;
    public static final int resIndex96 = 3;
    public static final int resIndex97 = 27;
    public static final int resIndex98 = 2;
    public static final int resIndex99 = 9;
    public static final int resIndex100 = 2;
    public static final int resIndex101 = 56;
    public static final int resIndex102 = 4;
    public static final int resIndex103 = 28;
    public static final int resIndex104 = 3;
    public static final int resIndex105 = 10;
    public static final int resIndex106 = 3;
    public static final int resIndex107 = 57;
    public static final int resIndex108 = 5;
    public static final int resIndex109 = 29;
    public static final int resIndex110 = 4;
    public static final int resIndex111 = 11;
    public static final int resIndex112 = 0;
    public static final int resIndex113 = 4;
    public static final int resIndex114 = 58;
    public static final int resIndex115 = 6;
    public static final int resIndex116 = 30;
    public static final int resIndex117 = 5;
    public static final int resIndex118 = 12;
    public static final int resIndex119 = 5;
    public static final int resIndex120 = 59;
    public static final int resIndex121 = 7;
    public static final int resIndex122 = 31;
    public static final int resIndex123 = 6;
    public static final int resIndex124 = 13;
    public static final int resIndex125 = 6;
    public static final int resIndex126 = 60;
    public static final int resIndex127 = 8;
    public static final int resIndex128 = 32;
    public static final int resIndex129 = 7;
    public static final int resIndex130 = 14;
    public static final int resIndex131 = 7;
    public static final int resIndex132 = 61;
    public static final int resIndex133 = 9;
    public static final int resIndex134 = 33;
    public static final int resIndex135 = 8;
    public static final int resIndex136 = 15;
    public static final int resIndex137 = 8;
    /**
     * 62 is the largest position any constant here holds, so it needs an array of at least 63
     * entries. attrIds118 has exactly 63, which makes 62 its last entry, 2130903874; a value of 63
     * would overrun it.
     */
    public static final int resIndex138 = 62;
    public static final int resIndex139 = 10;
    public static final int resIndex140 = 34;
    public static final int resIndex141 = 9;
    public static final int resIndex142 = 16;
    /**
     * Another zero, selecting the first entry of its array.
     */
    public static final int resIndex143 = 0;
    public static final int resIndex144 = 9;
    public static final int resIndex145 = 11;
    public static final int resIndex146 = 35;
    public static final int resIndex147 = 10;
    public static final int resIndex148 = 19;
    public static final int resIndex149 = 1;
    public static final int resIndex150 = 10;
    public static final int resIndex151 = 0;
    public static final int resIndex152 = 36;
    public static final int resIndex153 = 11;
    public static final int resIndex154 = 20;
    public static final int resIndex155 = 2;
    public static final int resIndex156 = 11;
    public static final int resIndex157 = 1;
    public static final int resIndex158 = 0;
    public static final int resIndex159 = 37;
    public static final int resIndex160 = 12;
    public static final int resIndex161 = 3;
    public static final int resIndex162 = 12;
    public static final int resIndex163 = 2;
    public static final int resIndex164 = 1;
    /**
     * 39 is valid only in arrays of 40 or more entries. attrIds26, with 42 entries, qualifies;
     * attrIds17, with 22 entries, does not.
     */
    public static final int resIndex165 = 39;
    public static final int resIndex166 = 15;
    public static final int resIndex167 = 0;
    public static final int resIndex168 = 4;
    public static final int resIndex169 = 13;
    public static final int resIndex170 = 2;
    public static final int resIndex171 = 40;
    public static final int resIndex172 = 16;
    public static final int resIndex173 = 1;
    public static final int resIndex174 = 5;
    public static final int resIndex175 = 14;
    public static final int resIndex176 = 3;
    public static final int resIndex177 = 41;
    public static final int resIndex178 = 2;
    public static final int resIndex179 = 6;
    public static final int resIndex180 = 15;
    public static final int resIndex181 = 4;
    public static final int resIndex182 = 0;
    public static final int resIndex183 = 7;
    public static final int resIndex184 = 16;
    public static final int resIndex185 = 5;
    public static final int resIndex186 = 0;
    public static final int resIndex187 = 1;
    public static final int resIndex188 = 8;
    public static final int resIndex189 = 17;
    public static final int resIndex190 = 6;
    public static final int resIndex191 = 1;
    /**
     * Zero again. With so many constants holding 0, a search for a constant by its value alone
     * cannot tell which attribute it refers to.
     */
    public static final int resIndex192 = 0;
    public static final int resIndex193 = 2;
    public static final int resIndex194 = 9;
    public static final int resIndex195 = 18;
    public static final int resIndex196 = 7;
    public static final int resIndex197 = 2;
    public static final int resIndex198 = 1;
    public static final int resIndex199 = 3;
    public static final int resIndex200 = 10;
    public static final int resIndex201 = 19;
    public static final int resIndex202 = 8;
    public static final int resIndex203 = 3;
    public static final int resIndex204 = 4;
    public static final int resIndex205 = 11;
    public static final int resIndex206 = 20;
    public static final int resIndex207 = 9;
    public static final int resIndex208 = 4;
    public static final int resIndex209 = 6;
    public static final int resIndex210 = 0;
    public static final int resIndex211 = 12;
    public static final int resIndex212 = 21;
    public static final int resIndex213 = 10;
    public static final int resIndex214 = 5;
    public static final int resIndex215 = 7;
    public static final int resIndex216 = 13;
    public static final int resIndex217 = 22;
    public static final int resIndex218 = 11;
    public static final int resIndex219 = 6;
    public static final int resIndex220 = 0;
    public static final int resIndex221 = 8;
    public static final int resIndex222 = 14;
    public static final int resIndex223 = 23;
    public static final int resIndex224 = 1;
    public static final int resIndex225 = 9;
    public static final int resIndex226 = 15;
    public static final int resIndex227 = 24;
    /**
     * resIndex228 and resIndex229 both hold 0, and the next several constants hold only 0, 1 or 2.
     */
    public static final int resIndex228 = 0;
    public static final int resIndex229 = 0;
    public static final int resIndex230 = 2;
    public static final int resIndex231 = 16;
    public static final int resIndex232 = 25;
    public static final int resIndex233 = 1;
    public static final int resIndex234 = 1;
    public static final int resIndex235 = 0;
    public static final int resIndex236 = 17;
    public static final int resIndex237 = 26;
    public static final int resIndex238 = 0;
    public static final int resIndex239 = 2;
    public static final int resIndex240 = 1;
    public static final int resIndex241 = 0;
    public static final int resIndex242 = 18;
    public static final int resIndex243 = 27;
    public static final int resIndex244 = 1;
    public static final int resIndex245 = 2;
    public static final int resIndex246 = 19;
    public static final int resIndex247 = 28;
    public static final int resIndex248 = 2;
    public static final int resIndex249 = 0;
    public static final int resIndex250 = 3;
    public static final int resIndex251 = 20;
    public static final int resIndex252 = 29;
    public static final int resIndex253 = 3;
    public static final int resIndex254 = 1;
    /**
     * 4 is past the end of any array with four or fewer entries, such as attrIds12, attrIds14 or
     * attrIds15, but is valid in attrIds5.
     */
    public static final int resIndex255 = 4;
    public static final int resIndex256 = 0;
    public static final int resIndex257 = 21;
    public static final int resIndex258 = 30;
    public static final int resIndex259 = 4;
    public static final int resIndex260 = 5;
    public static final int resIndex261 = 1;
    public static final int resIndex262 = 22;
    public static final int resIndex263 = 31;
    public static final int resIndex264 = 5;
    public static final int resIndex265 = 0;
    public static final int resIndex266 = 6;
    public static final int resIndex267 = 2;
    public static final int resIndex268 = 23;
    public static final int resIndex269 = 32;
    public static final int resIndex270 = 0;
    public static final int resIndex271 = 6;
    public static final int resIndex272 = 1;
    public static final int resIndex273 = 7;
    public static final int resIndex274 = 3;
    public static final int resIndex275 = 24;
    public static final int resIndex276 = 33;
    public static final int resIndex277 = 1;
    public static final int resIndex278 = 7;
    public static final int resIndex279 = 2;
    public static final int resIndex280 = 8;
    public static final int resIndex281 = 4;
    public static final int resIndex282 = 25;
    public static final int resIndex283 = 34;
    public static final int resIndex284 = 2;
    public static final int resIndex285 = 8;
    public static final int resIndex286 = 9;
    public static final int resIndex287 = 5;
    public static final int resIndex288 = 35;
    public static final int resIndex289 = 3;
    public static final int resIndex290 = 9;
    public static final int resIndex291 = 6;
    public static final int resIndex292 = 0;
    public static final int resIndex293 = 36;
    public static final int resIndex294 = 4;
    public static final int resIndex295 = 10;
    public static final int resIndex296 = 7;
    public static final int resIndex297 = 1;
    /**
     * The last position constant. 37 needs at least 38 entries, which rules out attrIds1 (29
     * entries) but fits attrIds26 (42 entries).
     */
    public static final int resIndex298 = 37;
    /**
     * Each array is static final, which fixes only which array the field refers to, not what it
     * holds. A write such as attrIds1[0] = x changes the value for every reader in the process.
     * Entries rise in value from left to right here and in every array below. This array has 29
     * entries, positions 0 to 28. The id 2130903380 sits at position 12 here, at 3 in attrIds11
     * and at 1 in attrIds21.
     */
    public static final int[] attrIds1 = {
        2130903105, 2130903112, 2130903113, 2130903293, 2130903294, 2130903295, 2130903296, 2130903297,
        2130903298, 2130903337, 2130903354, 2130903355, 2130903380, 2130903466, 2130903473, 2130903479,
        2130903480, 2130903483, 2130903503, 2130903521, 2130903643, 2130903719, 2130903765, 2130903772,
        2130903773, 2130903868, 2130903871, 2130903976, 2130903986
    };
    /**
     * One entry, so only position 0 is valid. The same id is the first entry of attrIds40 and of
     * attrIds62.
     */
    public static final int[] attrIds2 = {
        16842931
    };
    /**
     * One entry. The same id is at position 0 of attrIds25 and at position 3 of attrIds121, so its
     * position depends on which array holds it.
     */
    public static final int[] attrIds3 = {
        16843071
    };
    /**
     * An empty array: its length is 0, any index including 0 throws
     * ArrayIndexOutOfBoundsException, and a loop over it runs zero times.
     */
    public static final int[] attrIds4 = {
        
    };
    /**
     * Six entries, positions 0 to 5. The first two ids match attrIds1, but at position 2 this
     * array holds 2130903253 while attrIds1 holds 2130903113. Positions above 1 therefore do not
     * carry over between the two arrays.
     */
    public static final int[] attrIds5 = {
        2130903105, 2130903112, 2130903253, 2130903466, 2130903871, 2130903986
    };
    /**
     * Two entries, so only positions 0 and 1 are valid.
     */
    public static final int[] attrIds6 = {
        2130903400, 2130903509
    };
    /**
     * Eight entries, positions 0 to 7. The single lower id comes first because entries ascend.
     */
    public static final int[] attrIds7 = {
        16842994, 2130903162, 2130903163, 2130903631, 2130903632, 2130903715, 2130903827, 2130903829
    };
    /**
     * Same six values, in the same order, as attrIds109, yet the two are separate array objects.
     * The == operator between them is false, and a write to one leaves the other unchanged.
     */
    public static final int[] attrIds8 = {
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };
    /**
     * Two entries. 16843161 is at position 1 here, at 0 in attrIds10, and the only entry of
     * attrIds110.
     */
    public static final int[] attrIds9 = {
        16842960, 16843161
    };
    /**
     * Four entries; its first id is the last one in attrIds9.
     */
    public static final int[] attrIds10 = {
        16843161, 16843849, 16843850, 16843851
    };
    /**
     * Eight entries. 2130903380 sits at position 3 here, against 12 in attrIds1.
     */
    public static final int[] attrIds11 = {
        16842964, 16843919, 16844096, 2130903380, 2130903401, 2130903621, 2130903622, 2130903862
    };
    /**
     * Four entries, positions 0 to 3. The ids are not consecutive, because 2130903858 falls
     * between the second and third.
     */
    public static final int[] attrIds12 = {
        2130903856, 2130903857, 2130903859, 2130903860
    };
    public static final int[] attrIds13 = {
        2130903618, 2130903619
    };
    /**
     * Four entries, so positions 0 to 3 are valid.
     */
    public static final int[] attrIds14 = {
        16843033, 2130903847, 2130903974, 2130903975
    };
    /**
     * Four entries, so positions 0 to 3 are valid.
     */
    public static final int[] attrIds15 = {
        16843074, 2130903970, 2130903971, 2130903972
    };
    /**
     * Seven entries, positions 0 to 6. Its first id, 16842804, also begins attrIds17, attrIds26,
     * attrIds77, attrIds119 and attrIds121.
     */
    public static final int[] attrIds16 = {
        16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };
    /**
     * 22 entries, positions 0 to 21. Its first id matches attrIds16, but the two arrays part from
     * position 1 onward.
     */
    public static final int[] attrIds17 = {
        16842804, 2130903099, 2130903100, 2130903101, 2130903102, 2130903103, 2130903363, 2130903364,
        2130903365, 2130903366, 2130903368, 2130903369, 2130903370, 2130903371, 2130903383, 2130903424,
        2130903446, 2130903455, 2130903544, 2130903624, 2130903912, 2130903946
    };
    /**
     * One of the longest arrays here: two lower ids followed by a long ascending run. It has
     * positions beyond 62, but no constant in this class holds any such value.
     */
    public static final int[] attrIds18 = {
        16842839, 16842926, 2130903042, 2130903043, 2130903044, 2130903045, 2130903046, 2130903047,
        2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903053, 2130903054, 2130903056,
        2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064,
        2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071, 2130903072,
        2130903073, 2130903074, 2130903078, 2130903079, 2130903080, 2130903081, 2130903082, 2130903098,
        2130903138, 2130903155, 2130903156, 2130903157, 2130903158, 2130903159, 2130903165, 2130903166,
        2130903198, 2130903207, 2130903261, 2130903262, 2130903263, 2130903264, 2130903265, 2130903266,
        2130903267, 2130903274, 2130903275, 2130903282, 2130903308, 2130903351, 2130903352, 2130903353,
        2130903356, 2130903358, 2130903374, 2130903375, 2130903377, 2130903378, 2130903379, 2130903479,
        2130903496, 2130903627, 2130903628, 2130903629, 2130903630, 2130903633, 2130903634, 2130903635,
        2130903636, 2130903637, 2130903638, 2130903639, 2130903640, 2130903641, 2130903742, 2130903743,
        2130903744, 2130903764, 2130903766, 2130903780, 2130903782, 2130903783, 2130903784, 2130903807,
        2130903808, 2130903809, 2130903810, 2130903839, 2130903840, 2130903879, 2130903923, 2130903925,
        2130903926, 2130903927, 2130903929, 2130903930, 2130903931, 2130903932, 2130903940, 2130903941,
        2130903988, 2130903989, 2130903990, 2130903991, 2130904032, 2130904046, 2130904047, 2130904048,
        2130904049, 2130904050, 2130904051, 2130904052, 2130904053, 2130904054, 2130904055
    };
    /**
     * Seven entries, positions 0 to 6.
     */
    public static final int[] attrIds19 = {
        2130903106, 2130903116, 2130903118, 2130903481, 2130903678, 2130903724, 2130904031
    };
    /**
     * Nine entries, positions 0 to 8.
     */
    public static final int[] attrIds20 = {
        16843065, 2130903471, 2130903504, 2130903688, 2130903820, 2130903822, 2130903998, 2130904001,
        2130904003
    };
    /**
     * 11 entries. Its last three ids, at positions 8 to 10, make up the whole of attrIds54, where
     * they sit at 0 to 2. A position used with one array must be shifted by 8 to use it with the
     * other.
     */
    public static final int[] attrIds21 = {
        2130903114, 2130903380, 2130903412, 2130903413, 2130903414, 2130903415, 2130903416, 2130903474,
        2130903736, 2130903738, 2130903739
    };
    /**
     * 12 entries. Positions 0 and 1 hold the same ids as attrIds21, and the two arrays part from
     * position 2.
     */
    public static final int[] attrIds22 = {
        2130903114, 2130903380, 2130903513, 2130903516, 2130903518, 2130903519, 2130903522, 2130903534,
        2130903535, 2130903536, 2130903543, 2130903685
    };
    /**
     * 13 entries. Positions 11 and 12 hold 2130903814 and 2130903817, the pair that forms
     * attrIds75.
     */
    public static final int[] attrIds23 = {
        16843840, 2130903114, 2130903125, 2130903126, 2130903127, 2130903128, 2130903129, 2130903131,
        2130903132, 2130903133, 2130903460, 2130903814, 2130903817
    };
    /**
     * One entry, so only position 0 is valid.
     */
    public static final int[] attrIds24 = {
        2130903083
    };
    /**
     * 13 entries. Its first id is the only entry of attrIds3.
     */
    public static final int[] attrIds25 = {
        16843071, 16843072, 2130903176, 2130903177, 2130903178, 2130903180, 2130903181, 2130903182,
        2130903299, 2130903300, 2130903302, 2130903303, 2130903305
    };
    /**
     * 42 entries, positions 0 to 41. It is one of the arrays that positions as high as 38 or 41
     * fit.
     */
    public static final int[] attrIds26 = {
        16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903201, 2130903202,
        2130903205, 2130903206, 2130903208, 2130903209, 2130903210, 2130903212, 2130903213, 2130903214,
        2130903215, 2130903216, 2130903217, 2130903218, 2130903223, 2130903224, 2130903225, 2130903227,
        2130903246, 2130903247, 2130903248, 2130903249, 2130903250, 2130903251, 2130903252, 2130903392,
        2130903472, 2130903484, 2130903488, 2130903795, 2130903814, 2130903817, 2130903824, 2130903942,
        2130903951
    };
    /**
     * Seven entries, positions 0 to 6.
     */
    public static final int[] attrIds27 = {
        2130903200, 2130903219, 2130903220, 2130903221, 2130903811, 2130903830, 2130903831
    };
    /**
     * Three entries, positions 0 to 2.
     */
    public static final int[] attrIds28 = {
        2130903505, 2130903507, 2130903508
    };
    public static final int[] attrIds29 = {
        2130903242, 2130903245
    };
    /**
     * Three entries. 2130903670 sits at position 1 here and is the only entry of attrIds95.
     */
    public static final int[] attrIds30 = {
        2130903243, 2130903670, 2130903812
    };
    /**
     * 17 entries, positions 0 to 16.
     */
    public static final int[] attrIds31 = {
        2130903257, 2130903258, 2130903306, 2130903403, 2130903404, 2130903405, 2130903406, 2130903407,
        2130903408, 2130903409, 2130903681, 2130903802, 2130903804, 2130903863, 2130903976, 2130903977,
        2130903987
    };
    public static final int[] attrIds32 = {
        2130903556, 2130903557
    };
    /**
     * Five entries. Its first id is also the first of attrIds52.
     */
    public static final int[] attrIds33 = {
        16843173, 16843551, 16844359, 2130903084, 2130903540
    };
    /**
     * Four entries, positions 0 to 3.
     */
    public static final int[] attrIds34 = {
        16843015, 2130903160, 2130903167, 2130903168
    };
    /**
     * A long array that shares most of its ids with attrIds36, attrIds38 and attrIds60, though not
     * the same set. Each array must be indexed with positions meant for it.
     */
    public static final int[] attrIds35 = {
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
        16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
        16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903088, 2130903089,
        2130903120, 2130903121, 2130903122, 2130903194, 2130903288, 2130903289, 2130903362, 2130903426,
        2130903427, 2130903428, 2130903429, 2130903430, 2130903431, 2130903432, 2130903433, 2130903434,
        2130903435, 2130903436, 2130903437, 2130903438, 2130903440, 2130903441, 2130903442, 2130903443,
        2130903444, 2130903462, 2130903558, 2130903559, 2130903560, 2130903561, 2130903562, 2130903563,
        2130903564, 2130903565, 2130903566, 2130903567, 2130903568, 2130903569, 2130903570, 2130903571,
        2130903572, 2130903573, 2130903574, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579,
        2130903580, 2130903581, 2130903582, 2130903583, 2130903584, 2130903585, 2130903586, 2130903587,
        2130903588, 2130903589, 2130903590, 2130903591, 2130903592, 2130903593, 2130903594, 2130903595,
        2130903596, 2130903597, 2130903598, 2130903599, 2130903600, 2130903601, 2130903602, 2130903603,
        2130903605, 2130903606, 2130903607, 2130903608, 2130903609, 2130903610, 2130903611, 2130903612,
        2130903613, 2130903616, 2130903620, 2130903709, 2130903710, 2130903750, 2130903757, 2130903762,
        2130903774, 2130903775, 2130903776, 2130904006, 2130904008, 2130904010, 2130904037
    };
    /**
     * A long array that overlaps attrIds35 but starts differently: 16842965 follows 16842948 here.
     * Positions past 0 do not line up with attrIds35.
     */
    public static final int[] attrIds36 = {
        16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
        16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
        16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130903120, 2130903121, 2130903122,
        2130903194, 2130903231, 2130903232, 2130903233, 2130903234, 2130903235, 2130903285, 2130903288,
        2130903289, 2130903426, 2130903427, 2130903428, 2130903429, 2130903430, 2130903431, 2130903432,
        2130903433, 2130903434, 2130903435, 2130903436, 2130903437, 2130903438, 2130903440, 2130903441,
        2130903442, 2130903443, 2130903444, 2130903462, 2130903550, 2130903558, 2130903559, 2130903560,
        2130903561, 2130903562, 2130903563, 2130903564, 2130903565, 2130903566, 2130903567, 2130903568,
        2130903569, 2130903570, 2130903571, 2130903572, 2130903573, 2130903574, 2130903575, 2130903576,
        2130903577, 2130903578, 2130903579, 2130903580, 2130903581, 2130903582, 2130903583, 2130903584,
        2130903585, 2130903586, 2130903587, 2130903588, 2130903589, 2130903590, 2130903591, 2130903592,
        2130903593, 2130903594, 2130903595, 2130903596, 2130903597, 2130903598, 2130903599, 2130903600,
        2130903601, 2130903602, 2130903603, 2130903605, 2130903606, 2130903607, 2130903608, 2130903609,
        2130903610, 2130903611, 2130903612, 2130903613, 2130903616, 2130903617, 2130903620
    };
    public static final int[] attrIds37 = {
        2130903291, 2130903761
    };
    /**
     * Close to attrIds35, but it holds 16843189 and 16843190 and leaves out 2130903576 and
     * 2130903599. Any position past those points refers to a different id in each array, and the
     * gap widens with each id that is missing.
     */
    public static final int[] attrIds38 = {
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
        16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
        16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
        2130903088, 2130903089, 2130903120, 2130903121, 2130903122, 2130903194, 2130903284, 2130903288,
        2130903289, 2130903350, 2130903362, 2130903426, 2130903427, 2130903428, 2130903429, 2130903430,
        2130903431, 2130903432, 2130903433, 2130903434, 2130903435, 2130903436, 2130903437, 2130903438,
        2130903440, 2130903441, 2130903442, 2130903443, 2130903444, 2130903462, 2130903558, 2130903559,
        2130903560, 2130903561, 2130903562, 2130903563, 2130903564, 2130903565, 2130903566, 2130903567,
        2130903568, 2130903569, 2130903570, 2130903571, 2130903572, 2130903573, 2130903574, 2130903575,
        2130903577, 2130903578, 2130903579, 2130903580, 2130903581, 2130903582, 2130903583, 2130903584,
        2130903585, 2130903586, 2130903587, 2130903588, 2130903589, 2130903590, 2130903591, 2130903592,
        2130903593, 2130903594, 2130903595, 2130903596, 2130903597, 2130903598, 2130903600, 2130903601,
        2130903602, 2130903603, 2130903605, 2130903606, 2130903607, 2130903608, 2130903609, 2130903610,
        2130903611, 2130903612, 2130903613, 2130903616, 2130903620, 2130903709, 2130903710, 2130903750,
        2130903757, 2130903762, 2130903776, 2130904008, 2130904010
    };
    /**
     * Two entries, positions 0 and 1.
     */
    public static final int[] attrIds39 = {
        2130903539, 2130903861
    };
    /**
     * Seven entries. Position 0 holds the only id of attrIds2.
     */
    public static final int[] attrIds40 = {
        16842931, 2130903553, 2130903554, 2130903555, 2130903604, 2130903614, 2130903615
    };
    /**
     * 11 entries, positions 0 to 10.
     */
    public static final int[] attrIds41 = {
        2130903096, 2130903331, 2130903332, 2130903333, 2130903334, 2130903335, 2130903336, 2130903338,
        2130903339, 2130903340, 2130903686
    };
    /**
     * Eight entries, positions 0 to 7.
     */
    public static final int[] attrIds42 = {
        2130903094, 2130903095, 2130903119, 2130903260, 2130903367, 2130903459, 2130903838, 2130903958
    };
    /**
     * Six entries. 2130903380 sits at position 1.
     */
    public static final int[] attrIds43 = {
        2130903256, 2130903380, 2130903410, 2130903472, 2130903824, 2130903828
    };
    /**
     * Two entries. Its first id is the only entry of attrIds46.
     */
    public static final int[] attrIds44 = {
        2130903123, 2130903124
    };
    /**
     * 17 entries. 2130903380 sits at position 4 here, at 1 in attrIds43 and at 12 in attrIds1.
     */
    public static final int[] attrIds45 = {
        16842766, 2130903114, 2130903115, 2130903137, 2130903380, 2130903392, 2130903417, 2130903418,
        2130903472, 2130903482, 2130903680, 2130903771, 2130903795, 2130903814, 2130903817, 2130903824,
        2130904025
    };
    /**
     * One entry, the same id as position 0 of attrIds44.
     */
    public static final int[] attrIds46 = {
        2130903123
    };
    public static final int[] attrIds47 = {
        2130903530, 2130903625
    };
    /**
     * Seven consecutive ids, so position k holds 2130903447 plus k. Position 6, for example, holds
     * 2130903453.
     */
    public static final int[] attrIds48 = {
        2130903447, 2130903448, 2130903449, 2130903450, 2130903451, 2130903452, 2130903453
    };
    /**
     * Ten entries, positions 0 to 9.
     */
    public static final int[] attrIds49 = {
        16844082, 16844083, 16844095, 16844143, 16844144, 2130903445, 2130903454, 2130903455, 2130903456,
        2130904015
    };
    /**
     * Three entries, positions 0 to 2.
     */
    public static final int[] attrIds50 = {
        16843017, 16843264, 2130903457
    };
    /**
     * 12 entries, positions 0 to 11.
     */
    public static final int[] attrIds51 = {
        16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
        16844049, 16844050, 16844051
    };
    /**
     * Two entries. Its first id is also the first of attrIds33.
     */
    public static final int[] attrIds52 = {
        16843173, 16844052
    };
    /**
     * 14 entries, positions 0 to 13.
     */
    public static final int[] attrIds53 = {
        2130903086, 2130903134, 2130903154, 2130903307, 2130903327, 2130903497, 2130903498, 2130903500,
        2130903501, 2130903734, 2130903797, 2130903798, 2130903799, 2130904039
    };
    /**
     * Three entries, equal to the last three of attrIds21.
     */
    public static final int[] attrIds54 = {
        2130903736, 2130903738, 2130903739
    };
    /**
     * 19 entries, positions 0 to 18.
     */
    public static final int[] attrIds55 = {
        16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
        16843560, 16843770, 16843840, 2130903330, 2130903458, 2130903709, 2130903711, 2130904006, 2130904008,
        2130904010
    };
    /**
     * 21 entries. The first 16 match attrIds58 entry for entry. From position 16 this array holds
     * 2130904041 to 2130904045, while attrIds58 holds 2130904040 to 2130904044. At position 16
     * this array gives 2130904041 and attrIds58 gives 2130904040.
     */
    public static final int[] attrIds56 = {
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
        16843840, 2130903330, 2130903458, 2130903709, 2130903711, 2130904008, 2130904010, 2130904041,
        2130904042, 2130904043, 2130904044, 2130904045
    };
    /**
     * 12 entries, positions 0 to 11.
     */
    public static final int[] attrIds57 = {
        2130903330, 2130903362, 2130903458, 2130903537, 2130903711, 2130903750, 2130903752, 2130903753,
        2130903754, 2130903755, 2130903832, 2130904008
    };
    /**
     * 21 entries, the same length as attrIds56. The id 2130904041 sits at position 17 here but at
     * 16 in attrIds56.
     */
    public static final int[] attrIds58 = {
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
        16843840, 2130903330, 2130903458, 2130903709, 2130903711, 2130904008, 2130904010, 2130904040,
        2130904041, 2130904042, 2130904043, 2130904044
    };
    /**
     * 13 entries, positions 0 to 12.
     */
    public static final int[] attrIds59 = {
        2130903458, 2130903711, 2130903712, 2130903713, 2130903726, 2130903728, 2130903729, 2130904012,
        2130904013, 2130904014, 2130904034, 2130904035, 2130904036
    };
    /**
     * A long array that shares its core run with attrIds35 and attrIds36. It ends in four ids,
     * 2130903679 to 2130903691, that none of those arrays holds.
     */
    public static final int[] attrIds60 = {
        16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
        2130903120, 2130903121, 2130903122, 2130903194, 2130903288, 2130903289, 2130903462, 2130903558,
        2130903559, 2130903560, 2130903561, 2130903562, 2130903563, 2130903564, 2130903565, 2130903566,
        2130903567, 2130903568, 2130903569, 2130903570, 2130903571, 2130903572, 2130903573, 2130903574,
        2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903580, 2130903581, 2130903582,
        2130903583, 2130903584, 2130903585, 2130903586, 2130903587, 2130903588, 2130903589, 2130903590,
        2130903591, 2130903593, 2130903594, 2130903595, 2130903596, 2130903597, 2130903598, 2130903599,
        2130903600, 2130903601, 2130903602, 2130903603, 2130903605, 2130903606, 2130903607, 2130903608,
        2130903609, 2130903610, 2130903611, 2130903612, 2130903613, 2130903616, 2130903620, 2130903679,
        2130903683, 2130903687, 2130903691
    };
    /**
     * Nine entries, positions 0 to 8.
     */
    public static final int[] attrIds61 = {
        16842927, 16842948, 16843046, 16843047, 16843048, 2130903355, 2130903357, 2130903684, 2130903823
    };
    /**
     * Four entries. Its first id is the only entry of attrIds2.
     */
    public static final int[] attrIds62 = {
        16842931, 16842996, 16842997, 16843137
    };
    public static final int[] attrIds63 = {
        2130903502, 2130903506
    };
    public static final int[] attrIds64 = {
        16843436, 16843437
    };
    public static final int[] attrIds65 = {
        2130903107, 2130903108, 2130903109, 2130903110
    };
    public static final int[] attrIds66 = {
        2130903647, 2130903648, 2130903649, 2130903650, 2130903651
    };
    /**
     * One entry. The same id sits at position 2 of attrIds101.
     */
    public static final int[] attrIds67 = {
        16843296
    };
    /**
     * 21 entries, positions 0 to 20.
     */
    public static final int[] attrIds68 = {
        16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903114, 2130903115, 2130903315,
        2130903380, 2130903483, 2130903485, 2130903486, 2130903487, 2130903489, 2130903490, 2130903795,
        2130903814, 2130903817, 2130903864, 2130903865
    };
    /**
     * Three entries, positions 0 to 2.
     */
    public static final int[] attrIds69 = {
        2130903199, 2130903811, 2130903831
    };
    /**
     * Ten entries, positions 0 to 9.
     */
    public static final int[] attrIds70 = {
        16843277, 2130903341, 2130903342, 2130903343, 2130903344, 2130903723, 2130903781, 2130904056,
        2130904057, 2130904058
    };
    /**
     * Ten entries. Its first four ids also sit at positions 1 to 4 of attrIds68.
     */
    public static final int[] attrIds71 = {
        16843191, 16843192, 16843193, 16843194, 2130903514, 2130903523, 2130903524, 2130903531,
        2130903532, 2130903536
    };
    /**
     * 12 entries, positions 0 to 11.
     */
    public static final int[] attrIds72 = {
        16843237, 2130903179, 2130903201, 2130903203, 2130903204, 2130903205, 2130903795, 2130903814,
        2130903817, 2130903858, 2130903864, 2130903865
    };
    /**
     * Two entries, the same values as attrIds74 but a separate object. Its last id is the only
     * entry of attrIds113.
     */
    public static final int[] attrIds73 = {
        2130903167, 2130904026
    };
    /**
     * Same contents as attrIds73. A write to one array is not seen through the other.
     */
    public static final int[] attrIds74 = {
        2130903167, 2130904026
    };
    /**
     * Two entries. The same pair sits side by side in attrIds23, attrIds26, attrIds45, attrIds68,
     * attrIds72, attrIds89, attrIds103 and attrIds118, at a different position in each.
     */
    public static final int[] attrIds75 = {
        2130903814, 2130903817
    };
    /**
     * Three entries. It differs from attrIds77 only at position 0, so positions 1 and 2 give the
     * same ids in both arrays.
     */
    public static final int[] attrIds76 = {
        16843958, 16844159, 2130903624
    };
    public static final int[] attrIds77 = {
        16842804, 16844159, 2130903624
    };
    public static final int[] attrIds78 = {
        2130903244, 2130903538
    };
    /**
     * One entry, so only position 0 is valid.
     */
    public static final int[] attrIds79 = {
        2130903718
    };
    /**
     * Six entries, positions 0 to 5.
     */
    public static final int[] attrIds80 = {
        16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };
    /**
     * 23 entries, positions 0 to 22.
     */
    public static final int[] attrIds81 = {
        16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
        16843235, 16843236, 16843237, 16843375, 2130903055, 2130903075, 2130903077, 2130903085, 2130903292,
        2130903489, 2130903490, 2130903725, 2130903821, 2130903993
    };
    /**
     * Nine entries, positions 0 to 8.
     */
    public static final int[] attrIds82 = {
        16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903770, 2130903866
    };
    /**
     * Six consecutive ids, so position k holds 2130903692 plus k. Position 5 holds 2130903697.
     */
    public static final int[] attrIds83 = {
        2130903692, 2130903693, 2130903694, 2130903695, 2130903696, 2130903697
    };
    /**
     * Ten entries, positions 0 to 9.
     */
    public static final int[] attrIds84 = {
        2130903088, 2130903089, 2130903362, 2130903708, 2130903710, 2130903750, 2130903774, 2130903775,
        2130903776, 2130904008
    };
    public static final int[] attrIds85 = {
        2130903727, 2130903730
    };
    /**
     * Six entries, positions 0 to 5.
     */
    public static final int[] attrIds86 = {
        2130903092, 2130903329, 2130903550, 2130903698, 2130903709, 2130903825
    };
    public static final int[] attrIds87 = {
        2130903345, 2130903551
    };
    /**
     * Three consecutive ids, so position k holds 2130903909 plus k.
     */
    public static final int[] attrIds88 = {
        2130903909, 2130903910, 2130903911
    };
    /**
     * 23 entries, positions 0 to 22.
     */
    public static final int[] attrIds89 = {
        16842964, 16842973, 16843039, 2130903380, 2130903465, 2130903513, 2130903515, 2130903517,
        2130903518, 2130903519, 2130903520, 2130903523, 2130903524, 2130903525, 2130903526, 2130903527,
        2130903528, 2130903529, 2130903533, 2130903536, 2130903685, 2130903814, 2130903817
    };
    public static final int[] attrIds90 = {
        2130903241, 2130903908
    };
    /**
     * 19 entries, positions 0 to 18.
     */
    public static final int[] attrIds91 = {
        2130903097, 2130903359, 2130903360, 2130903361, 2130903623, 2130903675, 2130903682, 2130903714,
        2130903721, 2130903732, 2130903796, 2130903842, 2130903843, 2130903844, 2130903845, 2130903846,
        2130903994, 2130903995, 2130903996
    };
    public static final int[] attrIds92 = {
        16843126, 16843465, 2130903733
    };
    public static final int[] attrIds93 = {
        2130903855
    };
    public static final int[] attrIds94 = {
        16842972, 16843551, 2130903592, 2130903709, 2130904037
    };
    /**
     * One entry, the same id as position 1 of attrIds30.
     */
    public static final int[] attrIds95 = {
        2130903670
    };
    public static final int[] attrIds96 = {
        2130903689, 2130904029
    };
    public static final int[] attrIds97 = {
        2130903735, 2130903741
    };
    /**
     * 12 entries. Its first id is the only entry of attrIds127.
     */
    public static final int[] attrIds98 = {
        16842948, 16842987, 16842993, 2130903419, 2130903420, 2130903421, 2130903422, 2130903423,
        2130903552, 2130903794, 2130903837, 2130903848
    };
    public static final int[] attrIds99 = {
        2130903510
    };
    public static final int[] attrIds100 = {
        2130903130
    };
    /**
     * 17 entries. Position 2 holds the only id of attrIds67.
     */
    public static final int[] attrIds101 = {
        16842970, 16843039, 16843296, 16843364, 2130903246, 2130903283, 2130903346, 2130903461,
        2130903491, 2130903549, 2130903777, 2130903778, 2130903805, 2130903806, 2130903867, 2130903875,
        2130904038
    };
    /**
     * Ten entries. The ids run from 2130903310 to 2130903320 with 2130903315 left out. Position k
     * holds 2130903310 plus k for k up to 4, and 2130903311 plus k from position 5 onward.
     */
    public static final int[] attrIds102 = {
        2130903310, 2130903311, 2130903312, 2130903313, 2130903314, 2130903316, 2130903317, 2130903318,
        2130903319, 2130903320
    };
    /**
     * 11 entries, positions 0 to 10.
     */
    public static final int[] attrIds103 = {
        2130903299, 2130903300, 2130903301, 2130903302, 2130903303, 2130903304, 2130903305, 2130903814,
        2130903817, 2130903864, 2130903865
    };
    /**
     * 22 entries, positions 0 to 21.
     */
    public static final int[] attrIds104 = {
        16842766, 16842788, 16843078, 16843486, 16843487, 2130903463, 2130903464, 2130903541, 2130903542,
        2130903959, 2130903960, 2130903961, 2130903962, 2130903963, 2130903967, 2130903968, 2130903969,
        2130903973, 2130903998, 2130903999, 2130904000, 2130904002
    };
    public static final int[] attrIds105 = {
        2130903834, 2130903835, 2130903836
    };
    /**
     * Eight entries, positions 0 to 7.
     */
    public static final int[] attrIds106 = {
        16843039, 2130903076, 2130903090, 2130903111, 2130903114, 2130903115, 2130903380, 2130903676
    };
    public static final int[] attrIds107 = {
        16842930, 16843126, 16843131, 16843362, 2130903765
    };
    /**
     * Two entries. Its second id is also the first of attrIds124.
     */
    public static final int[] attrIds108 = {
        16842960, 2130903290
    };
    /**
     * Same values as attrIds8, held in a separate array object.
     */
    public static final int[] attrIds109 = {
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };
    /**
     * One entry, also found in attrIds9 and attrIds10.
     */
    public static final int[] attrIds110 = {
        16843161
    };
    public static final int[] attrIds111 = {
        2130903347
    };
    /**
     * 14 entries, positions 0 to 13.
     */
    public static final int[] attrIds112 = {
        16843044, 16843045, 16843074, 2130903826, 2130903841, 2130903877, 2130903878, 2130903880,
        2130903964, 2130903965, 2130903966, 2130903997, 2130904004, 2130904005
    };
    /**
     * One entry, equal to the last id of attrIds73 and attrIds74.
     */
    public static final int[] attrIds113 = {
        2130904026
    };
    public static final int[] attrIds114 = {
        16842754, 16842994, 16843087
    };
    /**
     * 26 entries covering 2130903881 to 2130903907 with 2130903904 left out. Position k holds
     * 2130903881 plus k up to position 22, which holds 2130903903. From position 23 on it holds
     * 2130903882 plus k, so position 23 holds 2130903905.
     */
    public static final int[] attrIds115 = {
        2130903881, 2130903882, 2130903883, 2130903884, 2130903885, 2130903886, 2130903887, 2130903888,
        2130903889, 2130903890, 2130903891, 2130903892, 2130903893, 2130903894, 2130903895, 2130903896,
        2130903897, 2130903898, 2130903899, 2130903900, 2130903901, 2130903902, 2130903903, 2130903905,
        2130903906, 2130903907
    };
    /**
     * 16 entries, positions 0 to 15.
     */
    public static final int[] attrIds116 = {
        16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
        16843108, 16843692, 16844165, 2130903446, 2130903455, 2130903912, 2130903946
    };
    public static final int[] attrIds117 = {
        2130903944
    };
    /**
     * Exactly 63 entries, positions 0 to 62. This fits resIndex138, the largest position here,
     * whose value of 62 selects its last id.
     */
    public static final int[] attrIds118 = {
        16842766, 16842906, 16843088, 2130903143, 2130903144, 2130903145, 2130903146, 2130903147,
        2130903148, 2130903149, 2130903150, 2130903151, 2130903152, 2130903153, 2130903321, 2130903322,
        2130903323, 2130903324, 2130903325, 2130903326, 2130903384, 2130903385, 2130903386, 2130903387,
        2130903388, 2130903389, 2130903393, 2130903394, 2130903395, 2130903396, 2130903397, 2130903398,
        2130903399, 2130903402, 2130903467, 2130903468, 2130903469, 2130903470, 2130903475, 2130903476,
        2130903477, 2130903478, 2130903745, 2130903746, 2130903747, 2130903748, 2130903749, 2130903758,
        2130903759, 2130903760, 2130903767, 2130903768, 2130903769, 2130903814, 2130903817, 2130903850,
        2130903851, 2130903852, 2130903853, 2130903854, 2130903872, 2130903873, 2130903874
    };
    /**
     * Three entries. Its first id is shared with attrIds16 and attrIds17.
     */
    public static final int[] attrIds119 = {
        16842804, 2130903390, 2130903391
    };
    /**
     * 30 entries, positions 0 to 29.
     */
    public static final int[] attrIds120 = {
        16842927, 16843072, 2130903161, 2130903254, 2130903255, 2130903293, 2130903294, 2130903295,
        2130903296, 2130903297, 2130903298, 2130903643, 2130903644, 2130903677, 2130903685, 2130903716,
        2130903717, 2130903765, 2130903868, 2130903869, 2130903870, 2130903976, 2130903978, 2130903979,
        2130903980, 2130903981, 2130903982, 2130903983, 2130903984, 2130903985
    };
    /**
     * Seven entries. Its fourth id, at position 3, is the only entry of attrIds3.
     */
    public static final int[] attrIds121 = {
        16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903114
    };
    /**
     * 12 entries, positions 0 to 11.
     */
    public static final int[] attrIds122 = {
        16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
        16843770, 16843840, 2130904006
    };
    /**
     * 11 entries, positions 0 to 10.
     */
    public static final int[] attrIds123 = {
        16842960, 2130903104, 2130903286, 2130903287, 2130903376, 2130903551, 2130903707, 2130903750,
        2130903849, 2130904007, 2130904009
    };
    /**
     * Five entries, positions 0 to 4.
     */
    public static final int[] attrIds124 = {
        2130903290, 2130903790, 2130903791, 2130903792, 2130903793
    };
    /**
     * Five entries, positions 0 to 4.
     */
    public static final int[] attrIds125 = {
        16842752, 16842970, 2130903737, 2130903740, 2130903956
    };
    /**
     * Three entries, positions 0 to 2.
     */
    public static final int[] attrIds126 = {
        16842964, 2130903114, 2130903115
    };
    /**
     * One entry, the same id that begins attrIds35, attrIds36, attrIds38 and attrIds60.
     */
    public static final int[] attrIds127 = {
        16842948
    };
    /**
     * Three entries, positions 0 to 2. Its first id, 16842960, also begins attrIds9 and
     * attrIds108.
     */
    public static final int[] attrIds128 = {
        16842960, 16842994, 16842995
    };
}

/*
 * Names the numeric result codes as static ints. Each CODE_ field holds the number in its own
 * name, and two more names share a value with an existing entry. Other code compares results
 * against these fields.
 */
package app.net;

/**
 * Every field is static but not final, so none is a compile-time constant. Any code can reassign
 * one, and none can be used as a case label in a switch, so results must be compared with ==
 * instead.
 */
public class ResultCodes {

    /**
     * Entries are in no numeric order. To find whether a value already has a name, search the
     * whole list.
     */
    public static int CODE_215 = 215;
    public static int CODE_220 = 220;
    public static int CODE_221 = 221;
    public static int CODE_222 = 222;
    public static int CODE_224 = 224;
    public static int CODE_226 = 226;
    public static int CODE_301 = 301;
    public static int CODE_302 = 302;
    public static int CODE_450 = 450;
    public static int CODE_303 = 303;
    public static int CODE_304 = 304;
    public static int CODE_305 = 305;
    public static int CODE_306 = 306;
    public static int CODE_307 = 307;
    public static int CODE_308 = 308;
    public static int CODE_309 = 309;
    public static int CODE_313 = 313;
    public static int CODE_315 = 315;
    public static int CODE_316 = 316;
    public static int CODE_360 = 360;
    public static int CODE_322 = 322;
    public static int CODE_319 = 319;
    public static int CODE_349 = 349;
    public static int CODE_350 = 350;
    public static int CODE_320 = 320;
    public static int CODE_321 = 321;
    public static int CODE_104 = 104;
    public static int CODE_327 = 327;
    public static int CODE_105 = 105;
    public static int CODE_328 = 328;
    public static int CODE_106 = 106;
    public static int CODE_330 = 330;
    public static int CODE_107 = 107;
    public static int CODE_331 = 331;
    public static int CODE_405 = 405;
    public static int CODE_801 = 801;
    public static int CODE_122 = 122;
    public static int CODE_211 = 211;
    public static int CODE_110 = 110;
    public static int CODE_901 = 901;
    public static int CODE_111 = 111;
    public static int CODE_414 = 414;
    public static int CODE_114 = 114;
    public static int CODE_430 = 430;
    public static int CODE_116 = 116;
    public static int CODE_403 = 403;
    public static int CODE_422 = 422;
    public static int CODE_404 = 404;
    public static int CODE_120 = 120;
    public static int CODE_407 = 407;
    public static int CODE_128 = 128;
    public static int CODE_432 = 432;
    public static int CODE_127 = 127;
    public static int CODE_433 = 433;
    public static int CODE_201 = 201;
    public static int CODE_436 = 436;
    public static int CODE_202 = 202;
    public static int CODE_437 = 437;
    public static int CODE_401 = 401;
    public static int CODE_431 = 431;
    public static int CODE_412 = 412;
    public static int CODE_434 = 434;
    public static int CODE_203 = 203;
    public static int CODE_435 = 435;
    public static int CODE_205 = 205;
    public static int CODE_438 = 438;
    public static int CODE_206 = 206;
    public static int CODE_427 = 427;
    public static int CODE_207 = 207;
    public static int CODE_911 = 911;
    public static int CODE_209 = 209;
    public static int CODE_129 = 129;
    public static int CODE_210 = 210;
    public static int CODE_130 = 130;
    public static int CODE_119 = 119;
    public static int CODE_131 = 131;
    public static int CODE_214 = 214;
    /**
     * Holds the same value as CODE_315, so a result of 315 matches both names. These are separate
     * fields, so reassigning one leaves the other at 315.
     */
    public static int CODE_ROOM_USERS = 315;
    /**
     * Holds the same value as CODE_331. As with CODE_ROOM_USERS, a change to either field does not
     * carry over to the other.
     */
    public static int CODE_ROOM_PARAMS = 331;
}

/*
 * Holds fixed lookup data of two kinds: 370 int constants, each a zero-based slot number from 0x00
 * to 0x40, and 130 int arrays of attribute ids that are filled once by the class's static
 * initializer. A caller picks an array and reads one slot, using a constant as the subscript.
 * Nothing in the class ties a given constant to a given array, so whoever uses them must keep that
 * pairing. The constants are compile-time constants and need no class setup. The first read of any
 * array runs the static block, which builds all 130 arrays in declaration order.
 */
package app.resources.ids2;

/** Styleable attribute tables: index constants and the attribute id arrays they point into. */
public abstract class StyleableIds{
    /** Positions of single attributes inside the styleable arrays below. */
    public static final int ATTR_1 = 0x00;
    /**
     * Like every ATTR constant, this is a compile-time constant: code elsewhere that names it has
     * the number itself compiled in. A changed value here therefore reaches that code only when
     * that code is recompiled too, and reading it never starts initialisation of this class.
     */
    public static final int ATTR_2 = 0x02;
    /**
     * Same value, 0x02, as the constant above, and the same as several later ones. Values are not
     * unique, so a switch statement cannot list two of these constants as separate case labels
     * (Java rejects duplicate case constants), and a value alone cannot be mapped back to one
     * constant name.
     */
    public static final int ATTR_3 = 0x02;
    /**
     * Hex 0x09 is slot 9, the tenth element. Reading it from an array with fewer than ten entries,
     * such as the one-entry STYLEABLE_2, throws ArrayIndexOutOfBoundsException, because no code
     * here checks a subscript against the array it is used with.
     */
    public static final int ATTR_4 = 0x09;
    /**
     * 0x12 is 18. Read from STYLEABLE_1, whose 29 entries run from slot 0 to slot 0x1c, slot 18
     * holds 2130969189. The same subscript on any array of 18 or fewer entries throws.
     */
    public static final int ATTR_5 = 0x12;
    /**
     * Declaration order does not follow slot order: this value drops back to 0x03 right after
     * 0x12. Several runs climb in step with one another, for example 0x09 at ATTR_4, 0x0a at
     * ATTR_8, 0x0b at ATTR_12 and 0x0c at ATTR_18, so a constant's slot cannot be inferred from
     * its neighbours.
     */
    public static final int ATTR_6 = 0x03;
    public static final int ATTR_7 = 0x01;
    public static final int ATTR_8 = 0x0a;
    public static final int ATTR_9 = 0x13;
    public static final int ATTR_10 = 0x02;
    public static final int ATTR_11 = 0x01;
    public static final int ATTR_12 = 0x0b;
    public static final int ATTR_13 = 0x14;
    /**
     * Slot 0 is the first element. It is the only subscript that a one-entry array such as
     * STYLEABLE_2, STYLEABLE_22 or STYLEABLE_129 accepts, and even slot 0 throws on the empty
     * STYLEABLE_4.
     */
    public static final int ATTR_14 = 0x00;
    public static final int ATTR_15 = 0x00;
    public static final int ATTR_16 = 0x00;
    public static final int ATTR_17 = 0x02;
    public static final int ATTR_18 = 0x0c;
    /**
     * 0x15 is 21, so any array read with it needs at least 22 entries. Of the 130 arrays, only 14
     * are that long: STYLEABLE_1, _17, _18, _26, _35, _36, _38, _60, _81, _91, _106, _117, _120
     * and _122.
     */
    public static final int ATTR_19 = 0x15;
    public static final int ATTR_20 = 0x01;
    public static final int ATTR_21 = 0x01;
    public static final int ATTR_22 = 0x00;
    public static final int ATTR_23 = 0x01;
    public static final int ATTR_24 = 0x03;
    public static final int ATTR_25 = 0x00;
    public static final int ATTR_26 = 0x0d;
    public static final int ATTR_27 = 0x16;
    public static final int ATTR_28 = 0x02;
    public static final int ATTR_29 = 0x03;
    public static final int ATTR_30 = 0x01;
    public static final int ATTR_31 = 0x02;
    public static final int ATTR_32 = 0x04;
    public static final int ATTR_33 = 0x0e;
    /**
     * 0x17 is 23, which needs 24 entries. That cuts the 14 arrays that reach slot 21 down to 10,
     * because STYLEABLE_17 and _106 (22 entries) and STYLEABLE_81 and _91 (23 entries) end before
     * slot 23.
     */
    public static final int ATTR_34 = 0x17;
    public static final int ATTR_35 = 0x03;
    public static final int ATTR_36 = 0x04;
    public static final int ATTR_37 = 0x06;
    public static final int ATTR_38 = 0x00;
    public static final int ATTR_39 = 0x0f;
    public static final int ATTR_40 = 0x18;
    public static final int ATTR_41 = 0x04;
    public static final int ATTR_42 = 0x05;
    public static final int ATTR_43 = 0x00;
    public static final int ATTR_44 = 0x07;
    public static final int ATTR_45 = 0x10;
    public static final int ATTR_46 = 0x19;
    public static final int ATTR_47 = 0x05;
    public static final int ATTR_48 = 0x06;
    public static final int ATTR_49 = 0x01;
    public static final int ATTR_50 = 0x08;
    public static final int ATTR_51 = 0x11;
    public static final int ATTR_52 = 0x1a;
    public static final int ATTR_53 = 0x06;
    public static final int ATTR_54 = 0x07;
    public static final int ATTR_55 = 0x02;
    public static final int ATTR_56 = 0x09;
    public static final int ATTR_57 = 0x00;
    public static final int ATTR_58 = 0x12;
    public static final int ATTR_59 = 0x1b;
    public static final int ATTR_60 = 0x08;
    public static final int ATTR_61 = 0x00;
    public static final int ATTR_62 = 0x01;
    public static final int ATTR_63 = 0x13;
    public static final int ATTR_64 = 0x1c;
    public static final int ATTR_65 = 0x01;
    public static final int ATTR_66 = 0x09;
    public static final int ATTR_67 = 0x01;
    public static final int ATTR_68 = 0x00;
    public static final int ATTR_69 = 0x00;
    public static final int ATTR_70 = 0x02;
    public static final int ATTR_71 = 0x14;
    /**
     * 0x1d is 29, which needs at least 30 entries. That holds only for STYLEABLE_18, _26, _35,
     * _36, _38, _60, _120 and _122. STYLEABLE_1 ends exactly one slot short, at 0x1c.
     */
    public static final int ATTR_72 = 0x1d;
    public static final int ATTR_73 = 0x02;
    public static final int ATTR_74 = 0x0a;
    public static final int ATTR_75 = 0x02;
    public static final int ATTR_76 = 0x01;
    public static final int ATTR_77 = 0x01;
    public static final int ATTR_78 = 0x03;
    public static final int ATTR_79 = 0x15;
    public static final int ATTR_80 = 0x1e;
    public static final int ATTR_81 = 0x03;
    public static final int ATTR_82 = 0x0b;
    public static final int ATTR_83 = 0x02;
    public static final int ATTR_84 = 0x02;
    public static final int ATTR_85 = 0x04;
    public static final int ATTR_86 = 0x16;
    public static final int ATTR_87 = 0x1f;
    public static final int ATTR_88 = 0x04;
    public static final int ATTR_89 = 0x0c;
    public static final int ATTR_90 = 0x03;
    public static final int ATTR_91 = 0x03;
    public static final int ATTR_92 = 0x05;
    public static final int ATTR_93 = 0x17;
    public static final int ATTR_94 = 0x20;
    public static final int ATTR_95 = 0x05;
    public static final int ATTR_96 = 0x0d;
    public static final int ATTR_97 = 0x04;
    public static final int ATTR_98 = 0x04;
    public static final int ATTR_99 = 0x06;
    public static final int ATTR_100 = 0x18;
    /**
     * 0x21 is 33. Only seven arrays have 34 or more entries: STYLEABLE_18, _26, _35, _36, _38, _60
     * and _120.
     */
    public static final int ATTR_101 = 0x21;
    public static final int ATTR_102 = 0x06;
    public static final int ATTR_103 = 0x0e;
    public static final int ATTR_104 = 0x05;
    public static final int ATTR_105 = 0x05;
    public static final int ATTR_106 = 0x07;
    public static final int ATTR_107 = 0x19;
    public static final int ATTR_108 = 0x22;
    public static final int ATTR_109 = 0x07;
    public static final int ATTR_110 = 0x0f;
    public static final int ATTR_111 = 0x06;
    public static final int ATTR_112 = 0x06;
    public static final int ATTR_113 = 0x08;
    public static final int ATTR_114 = 0x23;
    public static final int ATTR_115 = 0x08;
    public static final int ATTR_116 = 0x10;
    public static final int ATTR_117 = 0x07;
    public static final int ATTR_118 = 0x07;
    public static final int ATTR_119 = 0x09;
    public static final int ATTR_120 = 0x00;
    public static final int ATTR_121 = 0x24;
    public static final int ATTR_122 = 0x11;
    public static final int ATTR_123 = 0x08;
    public static final int ATTR_124 = 0x08;
    public static final int ATTR_125 = 0x01;
    public static final int ATTR_126 = 0x25;
    public static final int ATTR_127 = 0x00;
    public static final int ATTR_128 = 0x12;
    public static final int ATTR_129 = 0x09;
    public static final int ATTR_130 = 0x09;
    public static final int ATTR_131 = 0x02;
    public static final int ATTR_132 = 0x26;
    public static final int ATTR_133 = 0x01;
    public static final int ATTR_134 = 0x13;
    public static final int ATTR_135 = 0x0a;
    public static final int ATTR_136 = 0x03;
    public static final int ATTR_137 = 0x27;
    public static final int ATTR_138 = 0x02;
    public static final int ATTR_139 = 0x14;
    public static final int ATTR_140 = 0x00;
    public static final int ATTR_141 = 0x00;
    public static final int ATTR_142 = 0x04;
    public static final int ATTR_143 = 0x28;
    public static final int ATTR_144 = 0x03;
    public static final int ATTR_145 = 0x15;
    public static final int ATTR_146 = 0x00;
    public static final int ATTR_147 = 0x01;
    public static final int ATTR_148 = 0x01;
    public static final int ATTR_149 = 0x00;
    public static final int ATTR_150 = 0x05;
    /**
     * 0x29 is 41, the last slot of the 42-entry STYLEABLE_26, where it holds 2130969895. Any
     * larger constant is out of range for STYLEABLE_26.
     */
    public static final int ATTR_151 = 0x29;
    public static final int ATTR_152 = 0x04;
    public static final int ATTR_153 = 0x16;
    public static final int ATTR_154 = 0x02;
    public static final int ATTR_155 = 0x02;
    public static final int ATTR_156 = 0x00;
    public static final int ATTR_157 = 0x01;
    public static final int ATTR_158 = 0x06;
    /**
     * From 0x2a (42) upward, a slot is in range only for arrays of 43 or more entries. In this
     * class those are STYLEABLE_18, _35, _36, _38, _60 and _120, so every constant at or above
     * 0x2a is meant for one of these six arrays or else throws.
     */
    public static final int ATTR_159 = 0x2a;
    public static final int ATTR_160 = 0x05;
    public static final int ATTR_161 = 0x17;
    public static final int ATTR_162 = 0x03;
    public static final int ATTR_163 = 0x03;
    public static final int ATTR_164 = 0x01;
    public static final int ATTR_165 = 0x02;
    public static final int ATTR_166 = 0x07;
    public static final int ATTR_167 = 0x2b;
    public static final int ATTR_168 = 0x06;
    public static final int ATTR_169 = 0x18;
    public static final int ATTR_170 = 0x04;
    public static final int ATTR_171 = 0x04;
    public static final int ATTR_172 = 0x02;
    public static final int ATTR_173 = 0x03;
    public static final int ATTR_174 = 0x08;
    public static final int ATTR_175 = 0x2c;
    public static final int ATTR_176 = 0x07;
    public static final int ATTR_177 = 0x19;
    public static final int ATTR_178 = 0x05;
    public static final int ATTR_179 = 0x05;
    public static final int ATTR_180 = 0x03;
    public static final int ATTR_181 = 0x04;
    public static final int ATTR_182 = 0x09;
    public static final int ATTR_183 = 0x2d;
    public static final int ATTR_184 = 0x08;
    public static final int ATTR_185 = 0x1a;
    public static final int ATTR_186 = 0x00;
    public static final int ATTR_187 = 0x06;
    public static final int ATTR_188 = 0x04;
    public static final int ATTR_189 = 0x05;
    public static final int ATTR_190 = 0x0a;
    public static final int ATTR_191 = 0x2e;
    public static final int ATTR_192 = 0x09;
    public static final int ATTR_193 = 0x1b;
    public static final int ATTR_194 = 0x00;
    public static final int ATTR_195 = 0x0a;
    public static final int ATTR_196 = 0x05;
    public static final int ATTR_197 = 0x06;
    public static final int ATTR_198 = 0x0c;
    public static final int ATTR_199 = 0x2f;
    public static final int ATTR_200 = 0x0a;
    public static final int ATTR_201 = 0x1c;
    public static final int ATTR_202 = 0x01;
    public static final int ATTR_203 = 0x00;
    public static final int ATTR_204 = 0x0b;
    public static final int ATTR_205 = 0x06;
    public static final int ATTR_206 = 0x07;
    public static final int ATTR_207 = 0x0e;
    public static final int ATTR_208 = 0x30;
    public static final int ATTR_209 = 0x1d;
    public static final int ATTR_210 = 0x01;
    public static final int ATTR_211 = 0x07;
    public static final int ATTR_212 = 0x31;
    public static final int ATTR_213 = 0x00;
    public static final int ATTR_214 = 0x1e;
    public static final int ATTR_215 = 0x00;
    public static final int ATTR_216 = 0x02;
    public static final int ATTR_217 = 0x00;
    public static final int ATTR_218 = 0x08;
    public static final int ATTR_219 = 0x00;
    public static final int ATTR_220 = 0x32;
    public static final int ATTR_221 = 0x1f;
    public static final int ATTR_222 = 0x01;
    public static final int ATTR_223 = 0x03;
    public static final int ATTR_224 = 0x01;
    public static final int ATTR_225 = 0x09;
    public static final int ATTR_226 = 0x33;
    public static final int ATTR_227 = 0x00;
    public static final int ATTR_228 = 0x20;
    public static final int ATTR_229 = 0x02;
    public static final int ATTR_230 = 0x04;
    public static final int ATTR_231 = 0x0a;
    public static final int ATTR_232 = 0x00;
    public static final int ATTR_233 = 0x34;
    public static final int ATTR_234 = 0x01;
    public static final int ATTR_235 = 0x21;
    public static final int ATTR_236 = 0x03;
    public static final int ATTR_237 = 0x05;
    public static final int ATTR_238 = 0x00;
    public static final int ATTR_239 = 0x0b;
    public static final int ATTR_240 = 0x01;
    public static final int ATTR_241 = 0x35;
    public static final int ATTR_242 = 0x02;
    public static final int ATTR_243 = 0x22;
    public static final int ATTR_244 = 0x04;
    public static final int ATTR_245 = 0x06;
    public static final int ATTR_246 = 0x01;
    public static final int ATTR_247 = 0x0c;
    public static final int ATTR_248 = 0x02;
    public static final int ATTR_249 = 0x36;
    public static final int ATTR_250 = 0x00;
    public static final int ATTR_251 = 0x03;
    public static final int ATTR_252 = 0x23;
    public static final int ATTR_253 = 0x05;
    public static final int ATTR_254 = 0x07;
    public static final int ATTR_255 = 0x0d;
    public static final int ATTR_256 = 0x03;
    /**
     * 0x39 is 57. The run of values steps from 0x36 at ATTR_249 straight to 0x39 here. No constant
     * in the class holds 0x37 or 0x38, so those two slots have no name.
     */
    public static final int ATTR_257 = 0x39;
    public static final int ATTR_258 = 0x01;
    public static final int ATTR_259 = 0x04;
    public static final int ATTR_260 = 0x24;
    public static final int ATTR_261 = 0x06;
    public static final int ATTR_262 = 0x08;
    public static final int ATTR_263 = 0x00;
    public static final int ATTR_264 = 0x0e;
    public static final int ATTR_265 = 0x04;
    public static final int ATTR_266 = 0x3a;
    public static final int ATTR_267 = 0x02;
    public static final int ATTR_268 = 0x05;
    public static final int ATTR_269 = 0x25;
    public static final int ATTR_270 = 0x07;
    public static final int ATTR_271 = 0x09;
    public static final int ATTR_272 = 0x01;
    public static final int ATTR_273 = 0x0f;
    public static final int ATTR_274 = 0x00;
    public static final int ATTR_275 = 0x05;
    public static final int ATTR_276 = 0x3b;
    public static final int ATTR_277 = 0x03;
    public static final int ATTR_278 = 0x06;
    public static final int ATTR_279 = 0x27;
    public static final int ATTR_280 = 0x08;
    public static final int ATTR_281 = 0x0a;
    public static final int ATTR_282 = 0x10;
    public static final int ATTR_283 = 0x01;
    public static final int ATTR_284 = 0x06;
    public static final int ATTR_285 = 0x3c;
    public static final int ATTR_286 = 0x04;
    public static final int ATTR_287 = 0x07;
    public static final int ATTR_288 = 0x28;
    public static final int ATTR_289 = 0x09;
    public static final int ATTR_290 = 0x0b;
    public static final int ATTR_291 = 0x00;
    public static final int ATTR_292 = 0x11;
    public static final int ATTR_293 = 0x02;
    public static final int ATTR_294 = 0x07;
    public static final int ATTR_295 = 0x3d;
    public static final int ATTR_296 = 0x05;
    public static final int ATTR_297 = 0x08;
    public static final int ATTR_298 = 0x29;
    public static final int ATTR_299 = 0x0a;
    public static final int ATTR_300 = 0x0c;
    public static final int ATTR_301 = 0x01;
    public static final int ATTR_302 = 0x12;
    public static final int ATTR_303 = 0x08;
    public static final int ATTR_304 = 0x3e;
    public static final int ATTR_305 = 0x06;
    public static final int ATTR_306 = 0x09;
    public static final int ATTR_307 = 0x0b;
    public static final int ATTR_308 = 0x0d;
    public static final int ATTR_309 = 0x02;
    public static final int ATTR_310 = 0x13;
    public static final int ATTR_311 = 0x00;
    public static final int ATTR_312 = 0x09;
    public static final int ATTR_313 = 0x3f;
    public static final int ATTR_314 = 0x07;
    public static final int ATTR_315 = 0x0a;
    public static final int ATTR_316 = 0x00;
    public static final int ATTR_317 = 0x0c;
    public static final int ATTR_318 = 0x0e;
    public static final int ATTR_319 = 0x14;
    public static final int ATTR_320 = 0x01;
    public static final int ATTR_321 = 0x0a;
    /**
     * 0x40, which is 64, is the largest value among all 370 constants, and none is negative. Only
     * STYLEABLE_18 (127 entries), _35 (123), _36 (114), _38 (121), _60 (75) and _120 (65) reach
     * slot 64. In STYLEABLE_120 it is the final element, 2130969814.
     */
    public static final int ATTR_322 = 0x40;
    public static final int ATTR_323 = 0x0b;
    public static final int ATTR_324 = 0x01;
    public static final int ATTR_325 = 0x0f;
    public static final int ATTR_326 = 0x0f;
    public static final int ATTR_327 = 0x00;
    public static final int ATTR_328 = 0x02;
    public static final int ATTR_329 = 0x0b;
    public static final int ATTR_330 = 0x0c;
    public static final int ATTR_331 = 0x02;
    public static final int ATTR_332 = 0x10;
    public static final int ATTR_333 = 0x10;
    public static final int ATTR_334 = 0x01;
    public static final int ATTR_335 = 0x03;
    public static final int ATTR_336 = 0x0c;
    public static final int ATTR_337 = 0x00;
    public static final int ATTR_338 = 0x00;
    public static final int ATTR_339 = 0x0d;
    public static final int ATTR_340 = 0x03;
    public static final int ATTR_341 = 0x13;
    public static final int ATTR_342 = 0x02;
    public static final int ATTR_343 = 0x04;
    public static final int ATTR_344 = 0x0d;
    public static final int ATTR_345 = 0x01;
    public static final int ATTR_346 = 0x01;
    public static final int ATTR_347 = 0x0e;
    public static final int ATTR_348 = 0x04;
    public static final int ATTR_349 = 0x00;
    public static final int ATTR_350 = 0x14;
    public static final int ATTR_351 = 0x05;
    public static final int ATTR_352 = 0x0e;
    public static final int ATTR_353 = 0x02;
    public static final int ATTR_354 = 0x0f;
    public static final int ATTR_355 = 0x05;
    public static final int ATTR_356 = 0x06;
    public static final int ATTR_357 = 0x0f;
    public static final int ATTR_358 = 0x10;
    public static final int ATTR_359 = 0x06;
    public static final int ATTR_360 = 0x00;
    /**
     * Three constants in a row hold 0x00. Any of them read from any non-empty array returns that
     * array's first id, for example 2130968673 from STYLEABLE_1.
     */
    public static final int ATTR_361 = 0x00;
    public static final int ATTR_362 = 0x00;
    public static final int ATTR_363 = 0x07;
    public static final int ATTR_364 = 0x10;
    public static final int ATTR_365 = 0x01;
    public static final int ATTR_366 = 0x01;
    public static final int ATTR_367 = 0x01;
    public static final int ATTR_368 = 0x00;
    public static final int ATTR_369 = 0x08;
    /**
     * The last constant; 0x11 is 17. An array must have at least 18 entries for this read to stay
     * in bounds, so the short arrays near the end of the static block, for example the three-entry
     * STYLEABLE_130, do not qualify.
     */
    public static final int ATTR_370 = 0x11;

    /**
     * The array fields are blank finals: each reference is assigned exactly once, in the static
     * block below. Java rejects the class if any of the 130 is left unassigned or assigned twice.
     * Reading any of them, unlike reading an ATTR constant, makes the JVM initialise the class,
     * and that builds every array at once.
     */
    public static final int[] STYLEABLE_1;
    public static final int[] STYLEABLE_2;
    public static final int[] STYLEABLE_3;
    /**
     * Assigned an empty array rather than null, so its length reads as 0 instead of throwing
     * NullPointerException.
     */
    public static final int[] STYLEABLE_4;
    public static final int[] STYLEABLE_5;
    public static final int[] STYLEABLE_6;
    public static final int[] STYLEABLE_7;
    public static final int[] STYLEABLE_8;
    public static final int[] STYLEABLE_9;
    public static final int[] STYLEABLE_10;
    public static final int[] STYLEABLE_11;
    public static final int[] STYLEABLE_12;
    public static final int[] STYLEABLE_13;
    public static final int[] STYLEABLE_14;
    public static final int[] STYLEABLE_15;
    public static final int[] STYLEABLE_16;
    public static final int[] STYLEABLE_17;
    public static final int[] STYLEABLE_18;
    public static final int[] STYLEABLE_19;
    public static final int[] STYLEABLE_20;
    public static final int[] STYLEABLE_21;
    public static final int[] STYLEABLE_22;
    public static final int[] STYLEABLE_23;
    /**
     * STYLEABLE_24 and several of its neighbours hold one id each. Only slot 0 is valid for them.
     */
    public static final int[] STYLEABLE_24;
    public static final int[] STYLEABLE_25;
    public static final int[] STYLEABLE_26;
    public static final int[] STYLEABLE_27;
    public static final int[] STYLEABLE_28;
    public static final int[] STYLEABLE_29;
    public static final int[] STYLEABLE_30;
    public static final int[] STYLEABLE_31;
    public static final int[] STYLEABLE_32;
    public static final int[] STYLEABLE_33;
    public static final int[] STYLEABLE_34;
    public static final int[] STYLEABLE_35;
    public static final int[] STYLEABLE_36;
    public static final int[] STYLEABLE_37;
    public static final int[] STYLEABLE_38;
    public static final int[] STYLEABLE_39;
    public static final int[] STYLEABLE_40;
    public static final int[] STYLEABLE_41;
    public static final int[] STYLEABLE_42;
    public static final int[] STYLEABLE_43;
    public static final int[] STYLEABLE_44;
    public static final int[] STYLEABLE_45;
    public static final int[] STYLEABLE_46;
    public static final int[] STYLEABLE_47;
    public static final int[] STYLEABLE_48;
    public static final int[] STYLEABLE_49;
    public static final int[] STYLEABLE_50;
    public static final int[] STYLEABLE_51;
    public static final int[] STYLEABLE_52;
    public static final int[] STYLEABLE_53;
    public static final int[] STYLEABLE_54;
    public static final int[] STYLEABLE_55;
    public static final int[] STYLEABLE_56;
    public static final int[] STYLEABLE_57;
    public static final int[] STYLEABLE_58;
    public static final int[] STYLEABLE_59;
    public static final int[] STYLEABLE_60;
    public static final int[] STYLEABLE_61;
    public static final int[] STYLEABLE_62;
    public static final int[] STYLEABLE_63;
    public static final int[] STYLEABLE_64;
    /**
     * Reading this field, or any other array field, makes the static initializer run once per
     * class loader before the value is returned. Later reads simply return the stored reference.
     */
    public static final int[] STYLEABLE_65;
    public static final int[] STYLEABLE_66;
    public static final int[] STYLEABLE_67;
    public static final int[] STYLEABLE_68;
    public static final int[] STYLEABLE_69;
    public static final int[] STYLEABLE_70;
    public static final int[] STYLEABLE_71;
    public static final int[] STYLEABLE_72;
    public static final int[] STYLEABLE_73;
    public static final int[] STYLEABLE_74;
    public static final int[] STYLEABLE_75;
    public static final int[] STYLEABLE_76;
    public static final int[] STYLEABLE_77;
    public static final int[] STYLEABLE_78;
    public static final int[] STYLEABLE_79;
    public static final int[] STYLEABLE_80;
    public static final int[] STYLEABLE_81;
    public static final int[] STYLEABLE_82;
    public static final int[] STYLEABLE_83;
    public static final int[] STYLEABLE_84;
    public static final int[] STYLEABLE_85;
    public static final int[] STYLEABLE_86;
    public static final int[] STYLEABLE_87;
    public static final int[] STYLEABLE_88;
    public static final int[] STYLEABLE_89;
    public static final int[] STYLEABLE_90;
    public static final int[] STYLEABLE_91;
    public static final int[] STYLEABLE_92;
    public static final int[] STYLEABLE_93;
    public static final int[] STYLEABLE_94;
    public static final int[] STYLEABLE_95;
    public static final int[] STYLEABLE_96;
    public static final int[] STYLEABLE_97;
    public static final int[] STYLEABLE_98;
    public static final int[] STYLEABLE_99;
    public static final int[] STYLEABLE_100;
    public static final int[] STYLEABLE_101;
    public static final int[] STYLEABLE_102;
    public static final int[] STYLEABLE_103;
    public static final int[] STYLEABLE_104;
    public static final int[] STYLEABLE_105;
    public static final int[] STYLEABLE_106;
    public static final int[] STYLEABLE_107;
    public static final int[] STYLEABLE_108;
    public static final int[] STYLEABLE_109;
    public static final int[] STYLEABLE_110;
    public static final int[] STYLEABLE_111;
    public static final int[] STYLEABLE_112;
    public static final int[] STYLEABLE_113;
    public static final int[] STYLEABLE_114;
    public static final int[] STYLEABLE_115;
    public static final int[] STYLEABLE_116;
    public static final int[] STYLEABLE_117;
    public static final int[] STYLEABLE_118;
    public static final int[] STYLEABLE_119;
    public static final int[] STYLEABLE_120;
    public static final int[] STYLEABLE_121;
    public static final int[] STYLEABLE_122;
    public static final int[] STYLEABLE_123;
    public static final int[] STYLEABLE_124;
    public static final int[] STYLEABLE_125;
    public static final int[] STYLEABLE_126;
    public static final int[] STYLEABLE_127;
    public static final int[] STYLEABLE_128;
    public static final int[] STYLEABLE_129;
    /**
     * The last array field. The static block assigns the arrays in the same 1 to 130 order as
     * these declarations.
     */
    public static final int[] STYLEABLE_130;

    static {
        // 29 ids, slots 0 to 0x1c. Like every array here with more than one entry, its ids are in
        // strictly ascending order. No id repeats within the array, and a sorted search such as
        // Arrays.binarySearch can map an id back to its slot; for example, 2130969189 is found at
        // slot 18.
        STYLEABLE_1 = new int[] {
                2130968673,
                2130968680,
                2130968681,
                2130968923,
                2130968924,
                2130968925,
                2130968926,
                2130968927,
                2130968928,
                2130968969,
                2130968992,
                2130968993,
                2130969042,
                2130969150,
                2130969158,
                2130969166,
                2130969167,
                2130969170,
                2130969189,
                2130969210,
                2130969349,
                2130969470,
                2130969597,
                2130969605,
                2130969606,
                2130969807,
                2130969811,
                2130969922,
                2130969934
        };
        // One entry, so slot 0 is its only valid subscript. The same id, 16842931, also opens
        // STYLEABLE_40 and STYLEABLE_62, but each array literal creates its own object, so ==
        // between two arrays is false even when their contents match.
        STYLEABLE_2 = new int[] {
                16842931
        };
        // Written on one line but built the same way as the others, as a fresh one-element array.
        // Its id, 16843071, is also slot 0 of STYLEABLE_25.
        STYLEABLE_3 = new int[] { 16843071 };
        // An array of length 0. A loop over it runs zero times, but any subscript, 0 included,
        // throws ArrayIndexOutOfBoundsException, so every ATTR constant is out of range here.
        STYLEABLE_4 = new int[] {

        };
        // Six ids. Five of them (2130968673, 2130968680, 2130969150, 2130969811 and 2130969934)
        // also appear in STYLEABLE_1, but at other slots: 2130969150 is slot 3 here and slot 13
        // there. A slot number valid for one array therefore does not carry over to another.
        STYLEABLE_5 = new int[] {
                2130968673,
                2130968680,
                2130968872,
                2130969150,
                2130969811,
                2130969934
        };
        // Two ids, so only the constants equal to 0x00 or 0x01 read within bounds here.
        STYLEABLE_6 = new int[] {
                2130969067,
                2130969195
        };
        // In every array that mixes ids near 1.68e7 with ids near 2.13e9, ascending order puts all
        // the smaller ones first. Here slot 0 is 16842994, and slots 1 to 7 hold the seven larger
        // ids.
        STYLEABLE_7 = new int[] {
                16842994,
                2130968753,
                2130968754,
                2130969337,
                2130969338,
                2130969465,
                2130969742,
                2130969762
        };
        // Six ids, identical in content and order to STYLEABLE_111. The two are separate objects,
        // so Arrays.equals reports them equal while == does not.
        STYLEABLE_8 = new int[] {
                16843036,
                16843156,
                16843157,
                16843158,
                16843532,
                16843533
        };
        // Two ids. Its second id, 16843161, is the only entry of STYLEABLE_112 and slot 0 of
        // STYLEABLE_10, so the same id sits at slot 1 here but at slot 0 in those arrays.
        STYLEABLE_9 = new int[] {
                16842960,
                16843161
        };
        STYLEABLE_10 = new int[] {
                16843161,
                16843849,
                16843850,
                16843851
        };
        // Eight ids: three of the smaller kind at slots 0 to 2, followed by five larger ones at
        // slots 3 to 7.
        STYLEABLE_11 = new int[] {
                16842964,
                16843919,
                16844096,
                2130969042,
                2130969068,
                2130969325,
                2130969326,
                2130969801
        };
        // Four ids with gaps between them (…9794, …9795, …9798, …9799). Slots are dense positions
        // 0 to 3, not offsets from the first id, so slot 2 holds 2130969798, not 2130969796.
        STYLEABLE_12 = new int[] {
                2130969794,
                2130969795,
                2130969798,
                2130969799
        };
        STYLEABLE_13 = new int[] {
                2130969321,
                2130969322
        };
        STYLEABLE_14 = new int[] {
                16843033,
                2130969784,
                2130969920,
                2130969921
        };
        // Four ids; slot 0 holds 16843074, which also appears in STYLEABLE_114, but there it is at
        // slot 2.
        STYLEABLE_15 = new int[] {
                16843074,
                2130969915,
                2130969916,
                2130969917
        };
        // Seven ids, all of the smaller kind, in ascending order from 16842804 at slot 0 to
        // 16843667 at slot 6.
        STYLEABLE_16 = new int[] {
                16842804,
                16843117,
                16843118,
                16843119,
                16843120,
                16843666,
                16843667
        };
        // 22 ids, slots 0 to 0x15. 16842804 is at slot 0, followed by the unbroken run 2130968666
        // to 2130968670 in slots 1 to 5, so within that run slot n holds 2130968665 + n.
        STYLEABLE_17 = new int[] {
                16842804,
                2130968666,
                2130968667,
                2130968668,
                2130968669,
                2130968670,
                2130969023,
                2130969024,
                2130969025,
                2130969026,
                2130969028,
                2130969029,
                2130969030,
                2130969031,
                2130969045,
                2130969100,
                2130969125,
                2130969134,
                2130969237,
                2130969329,
                2130969854,
                2130969888
        };
        // The longest array, with 127 ids at slots 0 to 0x7e, so every ATTR constant is in range
        // here. Two smaller ids fill slots 0 and 1, and the rest rise from 2130968580. Slot 0x40
        // holds 2130968997, and the last slot holds 2130970044.
        STYLEABLE_18 = new int[] {
                16842839,
                16842926,
                2130968580,
                2130968581,
                2130968582,
                2130968583,
                2130968584,
                2130968585,
                2130968586,
                2130968587,
                2130968588,
                2130968589,
                2130968590,
                2130968591,
                2130968592,
                2130968594,
                2130968595,
                2130968596,
                2130968597,
                2130968598,
                2130968599,
                2130968600,
                2130968601,
                2130968602,
                2130968603,
                2130968604,
                2130968605,
                2130968606,
                2130968607,
                2130968608,
                2130968609,
                2130968610,
                2130968611,
                2130968612,
                2130968617,
                2130968621,
                2130968622,
                2130968623,
                2130968624,
                2130968665,
                2130968710,
                2130968746,
                2130968747,
                2130968748,
                2130968749,
                2130968750,
                2130968756,
                2130968757,
                2130968794,
                2130968803,
                2130968880,
                2130968881,
                2130968882,
                2130968883,
                2130968884,
                2130968885,
                2130968886,
                2130968893,
                2130968894,
                2130968901,
                2130968938,
                2130968989,
                2130968990,
                2130968991,
                2130968997,
                2130968999,
                2130969035,
                2130969036,
                2130969039,
                2130969040,
                2130969041,
                2130969166,
                2130969183,
                2130969333,
                2130969334,
                2130969335,
                2130969336,
                2130969339,
                2130969340,
                2130969341,
                2130969342,
                2130969343,
                2130969344,
                2130969345,
                2130969346,
                2130969347,
                2130969520,
                2130969521,
                2130969522,
                2130969596,
                2130969598,
                2130969613,
                2130969615,
                2130969616,
                2130969617,
                2130969687,
                2130969690,
                2130969691,
                2130969692,
                2130969772,
                2130969773,
                2130969819,
                2130969865,
                2130969867,
                2130969868,
                2130969869,
                2130969871,
                2130969872,
                2130969873,
                2130969874,
                2130969882,
                2130969883,
                2130969936,
                2130969937,
                2130969939,
                2130969940,
                2130970020,
                2130970035,
                2130970036,
                2130970037,
                2130970038,
                2130970039,
                2130970040,
                2130970041,
                2130970042,
                2130970043,
                2130970044
        };
        // Seven ids, all in the larger range; slot 6 holds 2130970019.
        STYLEABLE_19 = new int[] {
                2130968674,
                2130968686,
                2130968688,
                2130969168,
                2130969413,
                2130969498,
                2130970019
        };
        // Nine ids: 16843065 at slot 0, then eight larger ones ending with 2130969953 at slot 8.
        STYLEABLE_20 = new int[] {
                16843065,
                2130969155,
                2130969190,
                2130969426,
                2130969731,
                2130969733,
                2130969948,
                2130969951,
                2130969953
        };
        // Eleven ids. The trio 2130969513, 2130969515 and 2130969516 fills slots 8 to 10 here, and
        // the same trio also appears inside STYLEABLE_23 and STYLEABLE_54 at other slots.
        STYLEABLE_21 = new int[] {
                2130968682,
                2130969042,
                2130969079,
                2130969080,
                2130969082,
                2130969083,
                2130969084,
                2130969159,
                2130969513,
                2130969515,
                2130969516
        };
        // One id, reachable only at slot 0.
        STYLEABLE_22 = new int[] {
                2130969205
        };
        // 18 ids. Slots 12 to 15 hold 2130969513, 2130969515, 2130969516 and 2130969519, which
        // make up all of STYLEABLE_54, where they sit at slots 0 to 3 instead. Slots 16 and 17
        // hold the pair that forms STYLEABLE_75.
        STYLEABLE_23 = new int[] {
                16843039,
                16843840,
                2130968682,
                2130968696,
                2130968697,
                2130968698,
                2130968699,
                2130968700,
                2130968702,
                2130968703,
                2130968704,
                2130969143,
                2130969513,
                2130969515,
                2130969516,
                2130969519,
                2130969703,
                2130969706
        };
        // One id, 2130968627, at slot 0.
        STYLEABLE_24 = new int[] {
                2130968627
        };
        // 13 ids. Slot 0 holds 16843071, the sole entry of STYLEABLE_3, and slot 1 holds 16843072;
        // eleven larger ids follow at slots 2 to 12.
        STYLEABLE_25 = new int[] {
                16843071,
                16843072,
                2130968772,
                2130968773,
                2130968774,
                2130968776,
                2130968777,
                2130968778,
                2130968929,
                2130968930,
                2130968932,
                2130968933,
                2130968935
        };
        // 42 ids, slots 0 to 0x29. The first seven, at slots 0 to 6, are of the smaller kind, and
        // the last slot holds 2130969895.
        STYLEABLE_26 = new int[] {
                16842804,
                16842901,
                16842904,
                16842923,
                16843039,
                16843087,
                16843237,
                2130968797,
                2130968798,
                2130968801,
                2130968802,
                2130968804,
                2130968805,
                2130968806,
                2130968808,
                2130968809,
                2130968810,
                2130968811,
                2130968812,
                2130968813,
                2130968814,
                2130968819,
                2130968820,
                2130968821,
                2130968823,
                2130968865,
                2130968866,
                2130968867,
                2130968868,
                2130968869,
                2130968870,
                2130968871,
                2130969056,
                2130969157,
                2130969171,
                2130969175,
                2130969655,
                2130969703,
                2130969706,
                2130969739,
                2130969884,
                2130969895
        };
        // Seven ids: four close together at slots 0 to 3, then 2130969693, 2130969763 and
        // 2130969764.
        STYLEABLE_27 = new int[] {
                2130968796,
                2130968815,
                2130968816,
                2130968817,
                2130969693,
                2130969763,
                2130969764
        };
        STYLEABLE_28 = new int[] {
                2130969191,
                2130969193,
                2130969194
        };
        // Two ids, 2130968861 and 2130968864, at slots 0 and 1.
        STYLEABLE_29 = new int[] {
                2130968861,
                2130968864
        };
        // Three ids. Its middle id, 2130969405 at slot 1, is the sole entry of STYLEABLE_97.
        STYLEABLE_30 = new int[] {
                2130968862,
                2130969405,
                2130969694
        };
        // 18 ids, all in the larger range. Slots 3 to 9 hold the unbroken run 2130969070 to
        // 2130969076.
        STYLEABLE_31 = new int[] {
                2130968876,
                2130968877,
                2130968936,
                2130969070,
                2130969071,
                2130969072,
                2130969073,
                2130969074,
                2130969075,
                2130969076,
                2130969417,
                2130969667,
                2130969669,
                2130969802,
                2130969922,
                2130969924,
                2130969925,
                2130969935
        };
        STYLEABLE_32 = new int[] {
                2130969251,
                2130969252
        };
        // Five ids: three of the smaller kind at slots 0 to 2, then 2130968628 and 2130969233 at
        // slots 3 and 4.
        STYLEABLE_33 = new int[] {
                16843173,
                16843551,
                16844359,
                2130968628,
                2130969233
        };
        // Four ids: 16843015 at slot 0, then 2130968751, 2130968758 and 2130968759.
        STYLEABLE_34 = new int[] {
                16843015,
                2130968751,
                2130968758,
                2130968759
        };
        // 123 ids, slots 0 to 0x7a. The 27 smaller ids take slots 0 to 26, and the larger ones
        // start at slot 27 with 2130968634. Slot 0x40 holds 2130969263.
        STYLEABLE_35 = new int[] {
                16842948,
                16842960,
                16842972,
                16842996,
                16842997,
                16842999,
                16843000,
                16843001,
                16843002,
                16843039,
                16843040,
                16843071,
                16843072,
                16843551,
                16843552,
                16843553,
                16843554,
                16843555,
                16843556,
                16843557,
                16843558,
                16843559,
                16843560,
                16843701,
                16843702,
                16843770,
                16843840,
                2130968634,
                2130968635,
                2130968691,
                2130968692,
                2130968693,
                2130968790,
                2130968918,
                2130968919,
                2130969022,
                2130969105,
                2130969106,
                2130969107,
                2130969108,
                2130969109,
                2130969110,
                2130969111,
                2130969112,
                2130969113,
                2130969114,
                2130969115,
                2130969116,
                2130969117,
                2130969119,
                2130969120,
                2130969121,
                2130969122,
                2130969123,
                2130969253,
                2130969254,
                2130969255,
                2130969256,
                2130969257,
                2130969258,
                2130969259,
                2130969260,
                2130969261,
                2130969262,
                2130969263,
                2130969264,
                2130969265,
                2130969266,
                2130969267,
                2130969268,
                2130969269,
                2130969270,
                2130969271,
                2130969272,
                2130969273,
                2130969274,
                2130969275,
                2130969276,
                2130969277,
                2130969278,
                2130969279,
                2130969280,
                2130969281,
                2130969282,
                2130969283,
                2130969284,
                2130969285,
                2130969286,
                2130969287,
                2130969288,
                2130969289,
                2130969290,
                2130969291,
                2130969292,
                2130969293,
                2130969294,
                2130969295,
                2130969296,
                2130969297,
                2130969298,
                2130969300,
                2130969301,
                2130969305,
                2130969306,
                2130969307,
                2130969308,
                2130969309,
                2130969310,
                2130969311,
                2130969314,
                2130969324,
                2130969459,
                2130969460,
                2130969528,
                2130969578,
                2130969589,
                2130969607,
                2130969608,
                2130969609,
                2130969956,
                2130969958,
                2130969960,
                2130970026
        };
        // 114 ids with 25 smaller ids first, and much overlap with STYLEABLE_35. Overlap does not
        // mean matching slots: slot 0x40 here holds 2130969261, while STYLEABLE_35 has 2130969263
        // and STYLEABLE_38 has 2130969259 at that slot.
        STYLEABLE_36 = new int[] {
                16842948,
                16842965,
                16842966,
                16842967,
                16842968,
                16842969,
                16842972,
                16842996,
                16842997,
                16842998,
                16842999,
                16843000,
                16843001,
                16843002,
                16843039,
                16843040,
                16843071,
                16843072,
                16843699,
                16843700,
                16843701,
                16843702,
                16843840,
                16844091,
                16844092,
                2130968691,
                2130968692,
                2130968693,
                2130968790,
                2130968836,
                2130968837,
                2130968838,
                2130968839,
                2130968840,
                2130968915,
                2130968918,
                2130968919,
                2130969105,
                2130969106,
                2130969107,
                2130969108,
                2130969109,
                2130969110,
                2130969111,
                2130969112,
                2130969113,
                2130969114,
                2130969115,
                2130969116,
                2130969117,
                2130969119,
                2130969120,
                2130969121,
                2130969122,
                2130969123,
                2130969244,
                2130969253,
                2130969254,
                2130969255,
                2130969256,
                2130969257,
                2130969258,
                2130969259,
                2130969260,
                2130969261,
                2130969262,
                2130969263,
                2130969264,
                2130969265,
                2130969266,
                2130969267,
                2130969268,
                2130969269,
                2130969270,
                2130969271,
                2130969272,
                2130969273,
                2130969274,
                2130969275,
                2130969276,
                2130969277,
                2130969278,
                2130969279,
                2130969280,
                2130969281,
                2130969282,
                2130969283,
                2130969284,
                2130969285,
                2130969286,
                2130969287,
                2130969288,
                2130969289,
                2130969290,
                2130969291,
                2130969292,
                2130969293,
                2130969294,
                2130969295,
                2130969296,
                2130969297,
                2130969298,
                2130969300,
                2130969301,
                2130969305,
                2130969306,
                2130969307,
                2130969308,
                2130969309,
                2130969310,
                2130969311,
                2130969314,
                2130969319,
                2130969324
        };
        // Two ids, 2130968921 and 2130969585.
        STYLEABLE_37 = new int[] {
                2130968921,
                2130969585
        };
        // 121 ids. Its first 29 slots hold smaller ids: the 27 of STYLEABLE_35 plus 16843189 and
        // 16843190. That pushes later ids two slots further along, so slot 0x40 holds 2130969259.
        STYLEABLE_38 = new int[] {
                16842948,
                16842960,
                16842972,
                16842996,
                16842997,
                16842999,
                16843000,
                16843001,
                16843002,
                16843039,
                16843040,
                16843071,
                16843072,
                16843189,
                16843190,
                16843551,
                16843552,
                16843553,
                16843554,
                16843555,
                16843556,
                16843557,
                16843558,
                16843559,
                16843560,
                16843701,
                16843702,
                16843770,
                16843840,
                2130968576,
                2130968634,
                2130968635,
                2130968691,
                2130968692,
                2130968693,
                2130968790,
                2130968918,
                2130968919,
                2130968987,
                2130969022,
                2130969105,
                2130969106,
                2130969107,
                2130969108,
                2130969109,
                2130969110,
                2130969111,
                2130969112,
                2130969113,
                2130969114,
                2130969115,
                2130969116,
                2130969117,
                2130969119,
                2130969120,
                2130969121,
                2130969122,
                2130969123,
                2130969253,
                2130969254,
                2130969255,
                2130969256,
                2130969257,
                2130969258,
                2130969259,
                2130969260,
                2130969261,
                2130969262,
                2130969263,
                2130969264,
                2130969265,
                2130969266,
                2130969267,
                2130969268,
                2130969269,
                2130969270,
                2130969272,
                2130969273,
                2130969274,
                2130969275,
                2130969276,
                2130969277,
                2130969278,
                2130969279,
                2130969280,
                2130969281,
                2130969282,
                2130969283,
                2130969284,
                2130969285,
                2130969286,
                2130969287,
                2130969288,
                2130969289,
                2130969290,
                2130969291,
                2130969292,
                2130969293,
                2130969295,
                2130969296,
                2130969297,
                2130969298,
                2130969300,
                2130969301,
                2130969305,
                2130969306,
                2130969307,
                2130969308,
                2130969309,
                2130969310,
                2130969311,
                2130969314,
                2130969324,
                2130969459,
                2130969460,
                2130969528,
                2130969578,
                2130969589,
                2130969609,
                2130969958,
                2130969960
        };
        STYLEABLE_39 = new int[] {
                2130969232,
                2130969800
        };
        // Seven ids. Slot 0 is 16842931, the same id as the only entry of STYLEABLE_2, and the
        // larger ids follow at slots 1 to 6.
        STYLEABLE_40 = new int[] {
                16842931,
                2130969248,
                2130969249,
                2130969250,
                2130969299,
                2130969312,
                2130969313
        };
        // Eleven ids. Slots 1 to 6 hold the run 2130968963 to 2130968968, and 2130968969 does not
        // appear, so slot 7 holds 2130968970.
        STYLEABLE_41 = new int[] {
                2130968663,
                2130968963,
                2130968964,
                2130968965,
                2130968966,
                2130968967,
                2130968968,
                2130968970,
                2130968971,
                2130968972,
                2130969423
        };
        // Eight ids, all in the larger range, ending with 2130969902 at slot 7.
        STYLEABLE_42 = new int[] {
                2130968661,
                2130968662,
                2130968689,
                2130968879,
                2130969027,
                2130969142,
                2130969771,
                2130969902
        };
        // Six ids: 2130968875 at slot 0 and 2130969747 at slot 5.
        STYLEABLE_43 = new int[] {
                2130968875,
                2130969042,
                2130969077,
                2130969157,
                2130969739,
                2130969747
        };
        // Two ids. Its first, 2130968694, is the only entry of STYLEABLE_46.
        STYLEABLE_44 = new int[] {
                2130968694,
                2130968695
        };
        // 17 ids. 16842766 is at slot 0, and 2130969991 is at slot 16.
        STYLEABLE_45 = new int[] {
                16842766,
                2130968682,
                2130968683,
                2130968709,
                2130969042,
                2130969056,
                2130969085,
                2130969090,
                2130969157,
                2130969169,
                2130969415,
                2130969603,
                2130969655,
                2130969703,
                2130969706,
                2130969739,
                2130969991
        };
        // One id, equal to slot 0 of STYLEABLE_44.
        STYLEABLE_46 = new int[] {
                2130968694
        };
        STYLEABLE_47 = new int[] {
                2130969220,
                2130969330
        };
        // Seven consecutive ids, 2130969126 to 2130969132, so slot n holds 2130969126 + n; for
        // example, slot 4 is 2130969130.
        STYLEABLE_48 = new int[] {
                2130969126,
                2130969127,
                2130969128,
                2130969129,
                2130969130,
                2130969131,
                2130969132
        };
        // Ten ids: five of the smaller kind at slots 0 to 4, then five larger ones ending with
        // 2130969965.
        STYLEABLE_49 = new int[] {
                16844082,
                16844083,
                16844095,
                16844143,
                16844144,
                2130969124,
                2130969133,
                2130969134,
                2130969135,
                2130969965
        };
        // Three ids: 16843017 and 16843264, then 2130969136 at slot 2.
        STYLEABLE_50 = new int[] {
                16843017,
                16843264,
                2130969136
        };
        // Twelve ids, all of the smaller kind. Slots 8 to 11 hold the run 16844048 to 16844051.
        STYLEABLE_51 = new int[] {
                16843165,
                16843166,
                16843169,
                16843170,
                16843171,
                16843172,
                16843265,
                16843275,
                16844048,
                16844049,
                16844050,
                16844051
        };
        // Two ids; slot 0 holds 16843173, which is also slot 0 of STYLEABLE_33.
        STYLEABLE_52 = new int[] {
                16843173,
                16844052
        };
        // 14 ids, all in the larger range. Slots 5 to 8 hold the run 2130969184 to 2130969187.
        STYLEABLE_53 = new int[] {
                2130968630,
                2130968705,
                2130968726,
                2130968937,
                2130968958,
                2130969184,
                2130969185,
                2130969186,
                2130969187,
                2130969511,
                2130969657,
                2130969658,
                2130969661,
                2130970028
        };
        // Four ids that also form slots 12 to 15 of STYLEABLE_23. A subscript meant for this array
        // reads a different id there, and the reverse also holds.
        STYLEABLE_54 = new int[] {
                2130969513,
                2130969515,
                2130969516,
                2130969519
        };
        // 19 ids. The run 16843551 to 16843560 fills slots 0 to 9, and seven larger ids finish it
        // at slots 12 to 18.
        STYLEABLE_55 = new int[] {
                16843551,
                16843552,
                16843553,
                16843554,
                16843555,
                16843556,
                16843557,
                16843558,
                16843559,
                16843560,
                16843770,
                16843840,
                2130968962,
                2130969140,
                2130969459,
                2130969461,
                2130969956,
                2130969958,
                2130969960
        };
        // 21 ids. Its first 16 match STYLEABLE_58 slot for slot, but the tails are offset: here
        // slots 16 to 20 hold 2130970030 to 2130970034, and there they hold 2130970029 to
        // 2130970033. The same slot 16 therefore yields different ids in the two arrays.
        STYLEABLE_56 = new int[] {
                16843551,
                16843554,
                16843555,
                16843556,
                16843557,
                16843558,
                16843559,
                16843560,
                16843770,
                16843840,
                2130968962,
                2130969140,
                2130969459,
                2130969461,
                2130969958,
                2130969960,
                2130970030,
                2130970031,
                2130970032,
                2130970033,
                2130970034
        };
        // Twelve ids, all in the larger range. Slots 6 to 9 hold the run 2130969530 to 2130969533.
        STYLEABLE_57 = new int[] {
                2130968962,
                2130969022,
                2130969140,
                2130969230,
                2130969461,
                2130969528,
                2130969530,
                2130969531,
                2130969532,
                2130969533,
                2130969765,
                2130969958
        };
        // 21 ids. Slots 0 to 15 equal those of STYLEABLE_56, and slot 16 starts the run 2130970029
        // to 2130970033.
        STYLEABLE_58 = new int[] {
                16843551,
                16843554,
                16843555,
                16843556,
                16843557,
                16843558,
                16843559,
                16843560,
                16843770,
                16843840,
                2130968962,
                2130969140,
                2130969459,
                2130969461,
                2130969958,
                2130969960,
                2130970029,
                2130970030,
                2130970031,
                2130970032,
                2130970033
        };
        // 13 ids. Each group of three, 2130969462 to 2130969464 excepted, is not contiguous, so no
        // slot here can be computed from the first id.
        STYLEABLE_59 = new int[] {
                2130969140,
                2130969461,
                2130969462,
                2130969463,
                2130969501,
                2130969503,
                2130969504,
                2130969962,
                2130969963,
                2130969964,
                2130970022,
                2130970023,
                2130970024
        };
        // 75 ids. Nine smaller ids fill slots 0 to 8. The run from 2130969253 to 2130969286 fills
        // slots 15 to 48, and 2130969287 does not appear, so slot 49 holds 2130969288 and slot
        // 0x40 holds 2130969307.
        STYLEABLE_60 = new int[] {
                16842948,
                16842996,
                16842997,
                16842999,
                16843000,
                16843001,
                16843002,
                16843701,
                16843702,
                2130968691,
                2130968692,
                2130968693,
                2130968790,
                2130968918,
                2130968919,
                2130969253,
                2130969254,
                2130969255,
                2130969256,
                2130969257,
                2130969258,
                2130969259,
                2130969260,
                2130969261,
                2130969262,
                2130969263,
                2130969264,
                2130969265,
                2130969266,
                2130969267,
                2130969268,
                2130969269,
                2130969270,
                2130969271,
                2130969272,
                2130969273,
                2130969274,
                2130969275,
                2130969276,
                2130969277,
                2130969278,
                2130969279,
                2130969280,
                2130969281,
                2130969282,
                2130969283,
                2130969284,
                2130969285,
                2130969286,
                2130969288,
                2130969289,
                2130969290,
                2130969291,
                2130969292,
                2130969293,
                2130969294,
                2130969295,
                2130969296,
                2130969297,
                2130969298,
                2130969300,
                2130969301,
                2130969305,
                2130969306,
                2130969307,
                2130969308,
                2130969309,
                2130969310,
                2130969311,
                2130969314,
                2130969324,
                2130969414,
                2130969419,
                2130969425,
                2130969429
        };
        // Nine ids: five of the smaller kind, then 2130968993, 2130968998, 2130969420 and
        // 2130969737.
        STYLEABLE_61 = new int[] {
                16842927,
                16842948,
                16843046,
                16843047,
                16843048,
                2130968993,
                2130968998,
                2130969420,
                2130969737
        };
        // Four ids, all of the smaller kind. Slot 0 holds 16842931, as in STYLEABLE_2 and
        // STYLEABLE_40.
        STYLEABLE_62 = new int[] {
                16842931,
                16842996,
                16842997,
                16843137
        };
        STYLEABLE_63 = new int[] {
                2130969188,
                2130969192
        };
        STYLEABLE_64 = new int[] {
                16843436,
                16843437
        };
        // Four consecutive ids, 2130968675 to 2130968678, so slot n holds 2130968675 + n.
        STYLEABLE_65 = new int[] {
                2130968675,
                2130968676,
                2130968677,
                2130968678
        };
        // Five consecutive ids, 2130969382 to 2130969386; slot 3, for example, holds 2130969385.
        STYLEABLE_66 = new int[] {
                2130969382,
                2130969383,
                2130969384,
                2130969385,
                2130969386
        };
        // One id, 16843296, which also sits at slot 2 of STYLEABLE_103.
        STYLEABLE_67 = new int[] {
                16843296
        };
        // 21 ids. Six smaller ids take slots 0 to 5, with 16843191 to 16843194 at slots 1 to 4,
        // and 15 larger ids follow.
        STYLEABLE_68 = new int[] {
                16842964,
                16843191,
                16843192,
                16843193,
                16843194,
                16843237,
                2130968682,
                2130968683,
                2130968946,
                2130969042,
                2130969170,
                2130969172,
                2130969173,
                2130969174,
                2130969176,
                2130969177,
                2130969655,
                2130969703,
                2130969706,
                2130969803,
                2130969804
        };
        STYLEABLE_69 = new int[] {
                2130968795,
                2130969693,
                2130969764
        };
        // Ten ids. Slots 1 to 4 hold the run 2130968976 to 2130968979, and slots 7 to 9 hold the
        // run 2130970046 to 2130970048.
        STYLEABLE_70 = new int[] {
                16843277,
                2130968976,
                2130968977,
                2130968978,
                2130968979,
                2130969475,
                2130969614,
                2130970046,
                2130970047,
                2130970048
        };
        // Ten ids. The ids 16843191 to 16843194 sit at slots 0 to 3 here but at slots 1 to 4 of
        // STYLEABLE_68.
        STYLEABLE_71 = new int[] {
                16843191,
                16843192,
                16843193,
                16843194,
                2130969202,
                2130969213,
                2130969214,
                2130969221,
                2130969222,
                2130969226
        };
        // Twelve ids. Slot 0 is 16843237, and slots 7 and 8 hold 2130969703 and 2130969706.
        STYLEABLE_72 = new int[] {
                16843237,
                2130968775,
                2130968797,
                2130968799,
                2130968800,
                2130968801,
                2130969655,
                2130969703,
                2130969706,
                2130969796,
                2130969803,
                2130969804
        };
        // Two ids, equal in content and order to STYLEABLE_74 but a separate object. Slot 1,
        // 2130969992, is also the sole entry of STYLEABLE_115.
        STYLEABLE_73 = new int[] {
                2130968758,
                2130969992
        };
        // Same two ids as STYLEABLE_73, at the same slots.
        STYLEABLE_74 = new int[] {
                2130968758,
                2130969992
        };
        // The pair 2130969703 and 2130969706. Both ids also appear together in several longer
        // arrays, such as STYLEABLE_23, STYLEABLE_26 and STYLEABLE_120, at higher slots.
        STYLEABLE_75 = new int[] {
                2130969703,
                2130969706
        };
        // Three ids. Slots 1 and 2 equal those of STYLEABLE_77, and only slot 0 differs: 16843958
        // here, 16842804 there.
        STYLEABLE_76 = new int[] {
                16843958,
                16844159,
                2130969329
        };
        // Three ids, matching STYLEABLE_76 except at slot 0.
        STYLEABLE_77 = new int[] {
                16842804,
                16844159,
                2130969329
        };
        STYLEABLE_78 = new int[] {
                2130968863,
                2130969231
        };
        STYLEABLE_79 = new int[] {
                2130969469,
                2130969808,
                2130969923
        };
        // Six ids, all of the smaller kind. Slots 3 to 5 hold 16843230 to 16843232.
        STYLEABLE_80 = new int[] {
                16842766,
                16842960,
                16843156,
                16843230,
                16843231,
                16843232
        };
        // 23 ids. Thirteen smaller ids take slots 0 to 12, and ten larger ones take slots 13 to
        // 22, beginning with 2130968593.
        STYLEABLE_81 = new int[] {
                16842754,
                16842766,
                16842960,
                16843014,
                16843156,
                16843230,
                16843231,
                16843233,
                16843234,
                16843235,
                16843236,
                16843237,
                16843375,
                2130968593,
                2130968613,
                2130968615,
                2130968629,
                2130968922,
                2130969176,
                2130969177,
                2130969500,
                2130969732,
                2130969942
        };
        // Nine ids. Slots 1 to 6 hold the run 16843052 to 16843057.
        STYLEABLE_82 = new int[] {
                16842926,
                16843052,
                16843053,
                16843054,
                16843055,
                16843056,
                16843057,
                2130969602,
                2130969805
        };
        // Six consecutive ids, 2130969430 to 2130969435; slot 5 holds 2130969435.
        STYLEABLE_83 = new int[] {
                2130969430,
                2130969431,
                2130969432,
                2130969433,
                2130969434,
                2130969435
        };
        // Ten ids, all in the larger range. Slots 6 to 8 hold the run 2130969607 to 2130969609.
        STYLEABLE_84 = new int[] {
                2130968634,
                2130968635,
                2130969022,
                2130969458,
                2130969460,
                2130969528,
                2130969607,
                2130969608,
                2130969609,
                2130969958
        };
        STYLEABLE_85 = new int[] {
                2130969502,
                2130969505
        };
        // Six ids, from 2130968641 at slot 0 to 2130969740 at slot 5.
        STYLEABLE_86 = new int[] {
                2130968641,
                2130968959,
                2130969244,
                2130969436,
                2130969459,
                2130969740
        };
        STYLEABLE_87 = new int[] {
                2130968980,
                2130969245
        };
        // Three consecutive ids, 2130969850 to 2130969852.
        STYLEABLE_88 = new int[] {
                2130969850,
                2130969851,
                2130969852
        };
        // Eleven ids. 2130969224, 2130969225 and 2130969226 sit at slots 6 to 8.
        STYLEABLE_89 = new int[] {
                2130968682,
                2130969042,
                2130969200,
                2130969207,
                2130969208,
                2130969212,
                2130969224,
                2130969225,
                2130969226,
                2130969236,
                2130969421
        };
        // Two ids; slot 0, 2130969149, also sits at slot 4 of STYLEABLE_91.
        STYLEABLE_90 = new int[] {
                2130969149,
                2130969422
        };
        // 23 ids. Three smaller ids take slots 0 to 2. The runs 2130969206 to 2130969209 and
        // 2130969213 to 2130969219 fill slots 7 to 10 and 12 to 18.
        STYLEABLE_91 = new int[] {
                16842964,
                16842973,
                16843039,
                2130969042,
                2130969149,
                2130969200,
                2130969204,
                2130969206,
                2130969207,
                2130969208,
                2130969209,
                2130969213,
                2130969214,
                2130969215,
                2130969216,
                2130969217,
                2130969218,
                2130969219,
                2130969223,
                2130969226,
                2130969421,
                2130969703,
                2130969706
        };
        STYLEABLE_92 = new int[] {
                2130968859,
                2130969848
        };
        // 19 ids. The run 2130969779 to 2130969783 fills slots 11 to 15, and 2130969943 to
        // 2130969945 fills slots 16 to 18.
        STYLEABLE_93 = new int[] {
                2130968664,
                2130969019,
                2130969020,
                2130969021,
                2130969327,
                2130969410,
                2130969418,
                2130969464,
                2130969473,
                2130969507,
                2130969656,
                2130969779,
                2130969780,
                2130969781,
                2130969782,
                2130969783,
                2130969943,
                2130969944,
                2130969945
        };
        // Three ids: 16843126, 16843465 and 2130969510.
        STYLEABLE_94 = new int[] {
                16843126,
                16843465,
                2130969510
        };
        STYLEABLE_95 = new int[] {
                2130969793
        };
        // Five ids: two smaller ones, then 2130969287, 2130969459 and 2130970026.
        STYLEABLE_96 = new int[] {
                16842972,
                16843551,
                2130969287,
                2130969459,
                2130970026
        };
        // One id, equal to slot 1 of STYLEABLE_30.
        STYLEABLE_97 = new int[] {
                2130969405
        };
        STYLEABLE_98 = new int[] {
                2130969427,
                2130969996
        };
        STYLEABLE_99 = new int[] {
                2130969512,
                2130969518
        };
        // Twelve ids. Three smaller ids take slots 0 to 2, and slots 3 to 7 hold the run
        // 2130969092 to 2130969096.
        STYLEABLE_100 = new int[] {
                16842948,
                16842987,
                16842993,
                2130969092,
                2130969093,
                2130969094,
                2130969095,
                2130969096,
                2130969246,
                2130969653,
                2130969770,
                2130969785
        };
        STYLEABLE_101 = new int[] {
                2130969196
        };
        // One id, 2130968701.
        STYLEABLE_102 = new int[] {
                2130968701
        };
        // 17 ids. Four smaller ids take slots 0 to 3, with 16843296 at slot 2, and 13 larger ones
        // end with 2130970027 at slot 16.
        STYLEABLE_103 = new int[] {
                16842970,
                16843039,
                16843296,
                16843364,
                2130968865,
                2130968914,
                2130968982,
                2130969144,
                2130969178,
                2130969243,
                2130969610,
                2130969611,
                2130969685,
                2130969686,
                2130969806,
                2130969815,
                2130970027
        };
        // Ten ids. 2130968941 to 2130968945 fill slots 0 to 4, and 2130968946 does not appear.
        // Slot n equals 2130968941 + n only for slots 0 to 4; slot 5 holds 2130968947.
        STYLEABLE_104 = new int[] {
                2130968941,
                2130968942,
                2130968943,
                2130968944,
                2130968945,
                2130968947,
                2130968948,
                2130968949,
                2130968950,
                2130968951
        };
        // Eleven ids. The run 2130968929 to 2130968935 fills slots 0 to 6, then 2130969703,
        // 2130969706, 2130969803 and 2130969804 follow.
        STYLEABLE_105 = new int[] {
                2130968929,
                2130968930,
                2130968931,
                2130968932,
                2130968933,
                2130968934,
                2130968935,
                2130969703,
                2130969706,
                2130969803,
                2130969804
        };
        // 22 ids. Five smaller ids take slots 0 to 4. Slots 9 to 13 hold the run 2130969904 to
        // 2130969908.
        STYLEABLE_106 = new int[] {
                16842766,
                16842788,
                16843078,
                16843486,
                16843487,
                2130969147,
                2130969148,
                2130969234,
                2130969235,
                2130969904,
                2130969905,
                2130969906,
                2130969907,
                2130969908,
                2130969912,
                2130969913,
                2130969914,
                2130969918,
                2130969948,
                2130969949,
                2130969950,
                2130969952
        };
        // Three consecutive ids, 2130969767 to 2130969769.
        STYLEABLE_107 = new int[] {
                2130969767,
                2130969768,
                2130969769
        };
        // Eight ids. Slot 0 is 16843039, and the larger ids run from 2130968614 to 2130969411.
        STYLEABLE_108 = new int[] {
                16843039,
                2130968614,
                2130968638,
                2130968679,
                2130968682,
                2130968683,
                2130969042,
                2130969411
        };
        // Five ids: four of the smaller kind, then 2130969597 at slot 4.
        STYLEABLE_109 = new int[] {
                16842930,
                16843126,
                16843131,
                16843362,
                2130969597
        };
        // Two ids. Slot 1, 2130968920, is also slot 0 of STYLEABLE_126.
        STYLEABLE_110 = new int[] {
                16842960,
                2130968920
        };
        // Same six ids, in the same order, as STYLEABLE_8, held in a separate array object.
        STYLEABLE_111 = new int[] {
                16843036,
                16843156,
                16843157,
                16843158,
                16843532,
                16843533
        };
        // One id, 16843161, which is slot 1 of STYLEABLE_9 and slot 0 of STYLEABLE_10.
        STYLEABLE_112 = new int[] {
                16843161
        };
        STYLEABLE_113 = new int[] {
                2130968983
        };
        // 14 ids. Three smaller ids take slots 0 to 2. Slots 8 to 10 hold 2130969909 to
        // 2130969911.
        STYLEABLE_114 = new int[] {
                16843044,
                16843045,
                16843074,
                2130969741,
                2130969778,
                2130969817,
                2130969818,
                2130969820,
                2130969909,
                2130969910,
                2130969911,
                2130969947,
                2130969954,
                2130969955
        };
        // One id, 2130969992, which is also slot 1 of both STYLEABLE_73 and STYLEABLE_74.
        STYLEABLE_115 = new int[] {
                2130969992
        };
        // Three ids, all of the smaller kind: 16842754, 16842994 and 16843087.
        STYLEABLE_116 = new int[] {
                16842754,
                16842994,
                16843087
        };
        // 26 ids. For slots 0 to 22, slot n holds 2130969821 + n. 2130969844 does not appear, so
        // slot 23 holds 2130969845 and slot 25 holds 2130969847.
        STYLEABLE_117 = new int[] {
                2130969821,
                2130969822,
                2130969823,
                2130969824,
                2130969825,
                2130969826,
                2130969827,
                2130969828,
                2130969829,
                2130969830,
                2130969831,
                2130969832,
                2130969833,
                2130969834,
                2130969835,
                2130969836,
                2130969837,
                2130969838,
                2130969839,
                2130969840,
                2130969841,
                2130969842,
                2130969843,
                2130969845,
                2130969846,
                2130969847
        };
        // 16 ids. Twelve smaller ids take slots 0 to 11, and four larger ones end with 2130969888
        // at slot 15.
        STYLEABLE_118 = new int[] {
                16842901,
                16842902,
                16842903,
                16842904,
                16842906,
                16842907,
                16843105,
                16843106,
                16843107,
                16843108,
                16843692,
                16844165,
                2130969125,
                2130969134,
                2130969854,
                2130969888
        };
        // One id, 2130969886.
        STYLEABLE_119 = new int[] {
                2130969886
        };
        // 65 ids, slots 0 to 0x40, so the largest ATTR value lands on its final element,
        // 2130969814. Five smaller ids take slots 0 to 4, and 2130968715 to 2130968725 fill slots
        // 5 to 15.
        STYLEABLE_120 = new int[] {
                16842766,
                16842906,
                16843039,
                16843071,
                16843088,
                2130968715,
                2130968716,
                2130968717,
                2130968718,
                2130968719,
                2130968720,
                2130968721,
                2130968722,
                2130968723,
                2130968724,
                2130968725,
                2130968952,
                2130968953,
                2130968954,
                2130968955,
                2130968956,
                2130968957,
                2130969047,
                2130969048,
                2130969049,
                2130969050,
                2130969051,
                2130969052,
                2130969059,
                2130969060,
                2130969061,
                2130969062,
                2130969063,
                2130969064,
                2130969065,
                2130969069,
                2130969151,
                2130969152,
                2130969153,
                2130969154,
                2130969162,
                2130969163,
                2130969164,
                2130969165,
                2130969523,
                2130969524,
                2130969525,
                2130969526,
                2130969527,
                2130969582,
                2130969583,
                2130969584,
                2130969599,
                2130969600,
                2130969601,
                2130969703,
                2130969706,
                2130969788,
                2130969789,
                2130969790,
                2130969791,
                2130969792,
                2130969812,
                2130969813,
                2130969814
        };
        // Three ids: 16842804, then 2130969053 and 2130969054.
        STYLEABLE_121 = new int[] {
                16842804,
                2130969053,
                2130969054
        };
        // 30 ids, slots 0 to 0x1d. The run 2130968923 to 2130968928 fills slots 5 to 10, and
        // 2130969926 to 2130969933 fills slots 22 to 29.
        STYLEABLE_122 = new int[] {
                16842927,
                16843072,
                2130968752,
                2130968873,
                2130968874,
                2130968923,
                2130968924,
                2130968925,
                2130968926,
                2130968927,
                2130968928,
                2130969349,
                2130969350,
                2130969412,
                2130969421,
                2130969467,
                2130969468,
                2130969597,
                2130969807,
                2130969809,
                2130969810,
                2130969922,
                2130969926,
                2130969927,
                2130969928,
                2130969929,
                2130969930,
                2130969931,
                2130969932,
                2130969933
        };
        // Seven ids: six of the smaller kind, then 2130968682 at slot 6.
        STYLEABLE_123 = new int[] {
                16842804,
                16842965,
                16842998,
                16843071,
                16843072,
                16843087,
                2130968682
        };
        // Twelve ids. The run 16843552 to 16843560 fills slots 0 to 8, and 2130969956 sits at slot
        // 11.
        STYLEABLE_124 = new int[] {
                16843552,
                16843553,
                16843554,
                16843555,
                16843556,
                16843557,
                16843558,
                16843559,
                16843560,
                16843770,
                16843840,
                2130969956
        };
        // Eleven ids: 16842960 at slot 0, then ten larger ones ending with 2130969959.
        STYLEABLE_125 = new int[] {
                16842960,
                2130968671,
                2130968916,
                2130968917,
                2130969038,
                2130969245,
                2130969456,
                2130969528,
                2130969786,
                2130969957,
                2130969959
        };
        // Five ids. 2130968920 is at slot 0, and the run 2130969646 to 2130969649 fills slots 1 to
        // 4.
        STYLEABLE_126 = new int[] {
                2130968920,
                2130969646,
                2130969647,
                2130969648,
                2130969649
        };
        // Five ids: 16842752 and 16842970, then 2130969514, 2130969517 and 2130969900.
        STYLEABLE_127 = new int[] {
                16842752,
                16842970,
                2130969514,
                2130969517,
                2130969900
        };
        // Three ids: 16842964, 2130968682 and 2130968683, all three also present in STYLEABLE_68.
        STYLEABLE_128 = new int[] {
                16842964,
                2130968682,
                2130968683
        };
        // One id, 16842948, which is also slot 0 of STYLEABLE_35, _36, _38, _60 and _100.
        STYLEABLE_129 = new int[] {
                16842948
        };
        // The final assignment of the static block. The JVM's class-initialisation lock makes any
        // other thread that touches these fields wait until the whole block has finished, so no
        // thread sees one of the 130 array fields still null.
        STYLEABLE_130 = new int[] {
                16842960,
                16842994,
                16842995
        };
    }
}

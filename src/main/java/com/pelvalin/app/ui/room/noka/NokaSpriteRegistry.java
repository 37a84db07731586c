/*
 * Static tables that map short sprite ids to Android drawable resource ids for the Noka character,
 * grouped by pose or animation. Still poses are stored as two-image pairs, and the walking, back,
 * front and dance animations as ordered frame lists. Every table is built once, when the class
 * initializes, through Kotlin's mapOf and listOf helpers. After that, the INSTANCE singleton's
 * getters only hand back those same objects, and nothing here reassigns them, so lookups do not
 * depend on call order. pickKey works separately from the tables: it reduces a long seed to one of
 * the three ids in spriteKeys.
 */
package com.pelvalin.app.ui.room.noka;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import com.pelvalin.app.R;


import java.util.List;
import java.util.Map;

/**
 * Registry of the Noka sprite drawables, keyed by sprite id.
 * <ul>
 *   <li>k01–k11, m01–m04, y01–y19: sitting and standing sprites</li>
 *   <li>y01–y19: walk frames; y02–y19 also have front, back and dance frames</li>
 *   <li>p01–p04: standing sprites, p04 also a sitting one</li>
 * </ul>
 */
public final class NokaSpriteRegistry {

    /**
     * Singleton handle for the getters. Static fields initialize in textual order, so this
     * instance is created before any sprite map below is assigned. That is harmless only because
     * the constructor reads no fields. If the constructor ever touched a map, it would see null
     * during class initialization.
     */
    public static final NokaSpriteRegistry INSTANCE = new NokaSpriteRegistry();
    /**
     * The initializer is a long literal, so this is a compile-time constant. The Java compiler
     * inlines such constants into the classes that read them. Changing the value therefore needs
     * those callers rebuilt as well, or they keep the old number. Nothing in this class reads the
     * constant. pickKey accepts any long seed and does its own reduction.
     */
    public static final long defaultSeed = 0x53L;

    /**
     * The constructor is private and empty, so INSTANCE is the only object of this class. It holds
     * no per-instance state, because every table is a static field shared through the getters.
     */
    private NokaSpriteRegistry() {
    }

    /**
     * Each entry pairs a sprite id with its oturan and ayakta drawables, in that order. Every id here also needs both drawables in R.drawable, or the build fails on the
     * missing field.
     */
    private static final Map<String, Pair> sittingStandingSprites = MapsKt.mapOf(
            TuplesKt.to("k01", TuplesKt.to(R.drawable.noka_k01_oturan, R.drawable.noka_k01_ayakta)),
            TuplesKt.to("k02", TuplesKt.to(R.drawable.noka_k02_oturan, R.drawable.noka_k02_ayakta)),
            TuplesKt.to("k03", TuplesKt.to(R.drawable.noka_k03_oturan, R.drawable.noka_k03_ayakta)),
            TuplesKt.to("k04", TuplesKt.to(R.drawable.noka_k04_oturan, R.drawable.noka_k04_ayakta)),
            TuplesKt.to("k05", TuplesKt.to(R.drawable.noka_k05_oturan, R.drawable.noka_k05_ayakta)),
            TuplesKt.to("k06", TuplesKt.to(R.drawable.noka_k06_oturan, R.drawable.noka_k06_ayakta)),
            TuplesKt.to("k07", TuplesKt.to(R.drawable.noka_k07_oturan, R.drawable.noka_k07_ayakta)),
            TuplesKt.to("m01", TuplesKt.to(R.drawable.noka_m01_oturan, R.drawable.noka_m01_ayakta)),
            TuplesKt.to("m02", TuplesKt.to(R.drawable.noka_m02_oturan, R.drawable.noka_m02_ayakta)),
            TuplesKt.to("m03", TuplesKt.to(R.drawable.noka_m03_oturan, R.drawable.noka_m03_ayakta)),
            TuplesKt.to("k08", TuplesKt.to(R.drawable.noka_k08_oturan, R.drawable.noka_k08_ayakta)),
            TuplesKt.to("k09", TuplesKt.to(R.drawable.noka_k09_oturan, R.drawable.noka_k09_ayakta)),
            TuplesKt.to("k10", TuplesKt.to(R.drawable.noka_k10_oturan, R.drawable.noka_k10_ayakta)),
            TuplesKt.to("k11", TuplesKt.to(R.drawable.noka_k11_oturan, R.drawable.noka_k11_ayakta)),
            TuplesKt.to("m04", TuplesKt.to(R.drawable.noka_m04_oturan, R.drawable.noka_m04_ayakta)),
            TuplesKt.to("y01", TuplesKt.to(R.drawable.noka_y01_oturan, R.drawable.noka_y01_ayakta)),
            TuplesKt.to("y02", TuplesKt.to(R.drawable.noka_y02_oturan, R.drawable.noka_y02_ayakta)),
            TuplesKt.to("y03", TuplesKt.to(R.drawable.noka_y03_oturan, R.drawable.noka_y03_ayakta)),
            TuplesKt.to("y04", TuplesKt.to(R.drawable.noka_y04_oturan, R.drawable.noka_y04_ayakta)),
            TuplesKt.to("y05", TuplesKt.to(R.drawable.noka_y05_oturan, R.drawable.noka_y05_ayakta)),
            TuplesKt.to("y06", TuplesKt.to(R.drawable.noka_y06_oturan, R.drawable.noka_y06_ayakta)),
            TuplesKt.to("y07", TuplesKt.to(R.drawable.noka_y07_oturan, R.drawable.noka_y07_ayakta)),
            TuplesKt.to("y08", TuplesKt.to(R.drawable.noka_y08_oturan, R.drawable.noka_y08_ayakta)),
            TuplesKt.to("y09", TuplesKt.to(R.drawable.noka_y09_oturan, R.drawable.noka_y09_ayakta)),
            TuplesKt.to("y10", TuplesKt.to(R.drawable.noka_y10_oturan, R.drawable.noka_y10_ayakta)),
            TuplesKt.to("y11", TuplesKt.to(R.drawable.noka_y11_oturan, R.drawable.noka_y11_ayakta)),
            TuplesKt.to("y12", TuplesKt.to(R.drawable.noka_y12_oturan, R.drawable.noka_y12_ayakta)),
            TuplesKt.to("y13", TuplesKt.to(R.drawable.noka_y13_oturan, R.drawable.noka_y13_ayakta)),
            TuplesKt.to("y14", TuplesKt.to(R.drawable.noka_y14_oturan, R.drawable.noka_y14_ayakta)),
            TuplesKt.to("y15", TuplesKt.to(R.drawable.noka_y15_oturan, R.drawable.noka_y15_ayakta)),
            TuplesKt.to("y16", TuplesKt.to(R.drawable.noka_y16_oturan, R.drawable.noka_y16_ayakta)),
            TuplesKt.to("y17", TuplesKt.to(R.drawable.noka_y17_oturan, R.drawable.noka_y17_ayakta)),
            TuplesKt.to("y18", TuplesKt.to(R.drawable.noka_y18_oturan, R.drawable.noka_y18_ayakta)),
            TuplesKt.to("y19", TuplesKt.to(R.drawable.noka_y19_oturan, R.drawable.noka_y19_ayakta))
    );

    /**
     * Returns the stored static map itself, not a copy, so every caller shares one object. The
     * Pair is raw. Its first element is the oturan id and its second the ayakta id, both boxed
     * Integers, so callers must cast them. An id missing from the map gives null from get, for
     * example "p01", which lives only in the portrait table. Kotlin's mapOf keeps insertion order
     * when iterating. Iteration therefore yields k01–k07, then m01–m03, k08–k11, m04 and y01–y19,
     * which is not sorted by id.
     */
    public Map<String, Pair> getSittingStandingSprites() {
        return sittingStandingSprites;
    }

    /**
     * Walk frames per id, in playback order: index 0 holds yuru1, index 1 holds yuru2, and so on.
     * The lengths are not uniform. y01 has 6 frames and y02–y19 have 12 each. Code that advances a
     * frame counter has to wrap with the list's own size; a fixed 12 would run past the end of
     * y01's list. The k, m and p ids have no walk entry. If a key were ever listed twice in mapOf,
     * the later pair would replace the earlier one.
     */
    private static final Map<String, List<Integer>> walkSprites = MapsKt.mapOf(
            TuplesKt.to("y01", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y01_yuru1, R.drawable.noka_y01_yuru2, R.drawable.noka_y01_yuru3, R.drawable.noka_y01_yuru4, R.drawable.noka_y01_yuru5, R.drawable.noka_y01_yuru6})),
            TuplesKt.to("y02", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y02_yuru1, R.drawable.noka_y02_yuru2, R.drawable.noka_y02_yuru3, R.drawable.noka_y02_yuru4, R.drawable.noka_y02_yuru5, R.drawable.noka_y02_yuru6, R.drawable.noka_y02_yuru7, R.drawable.noka_y02_yuru8, R.drawable.noka_y02_yuru9, R.drawable.noka_y02_yuru10, R.drawable.noka_y02_yuru11, R.drawable.noka_y02_yuru12})),
            TuplesKt.to("y03", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y03_yuru1, R.drawable.noka_y03_yuru2, R.drawable.noka_y03_yuru3, R.drawable.noka_y03_yuru4, R.drawable.noka_y03_yuru5, R.drawable.noka_y03_yuru6, R.drawable.noka_y03_yuru7, R.drawable.noka_y03_yuru8, R.drawable.noka_y03_yuru9, R.drawable.noka_y03_yuru10, R.drawable.noka_y03_yuru11, R.drawable.noka_y03_yuru12})),
            TuplesKt.to("y04", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y04_yuru1, R.drawable.noka_y04_yuru2, R.drawable.noka_y04_yuru3, R.drawable.noka_y04_yuru4, R.drawable.noka_y04_yuru5, R.drawable.noka_y04_yuru6, R.drawable.noka_y04_yuru7, R.drawable.noka_y04_yuru8, R.drawable.noka_y04_yuru9, R.drawable.noka_y04_yuru10, R.drawable.noka_y04_yuru11, R.drawable.noka_y04_yuru12})),
            TuplesKt.to("y05", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y05_yuru1, R.drawable.noka_y05_yuru2, R.drawable.noka_y05_yuru3, R.drawable.noka_y05_yuru4, R.drawable.noka_y05_yuru5, R.drawable.noka_y05_yuru6, R.drawable.noka_y05_yuru7, R.drawable.noka_y05_yuru8, R.drawable.noka_y05_yuru9, R.drawable.noka_y05_yuru10, R.drawable.noka_y05_yuru11, R.drawable.noka_y05_yuru12})),
            TuplesKt.to("y06", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y06_yuru1, R.drawable.noka_y06_yuru2, R.drawable.noka_y06_yuru3, R.drawable.noka_y06_yuru4, R.drawable.noka_y06_yuru5, R.drawable.noka_y06_yuru6, R.drawable.noka_y06_yuru7, R.drawable.noka_y06_yuru8, R.drawable.noka_y06_yuru9, R.drawable.noka_y06_yuru10, R.drawable.noka_y06_yuru11, R.drawable.noka_y06_yuru12})),
            TuplesKt.to("y07", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y07_yuru1, R.drawable.noka_y07_yuru2, R.drawable.noka_y07_yuru3, R.drawable.noka_y07_yuru4, R.drawable.noka_y07_yuru5, R.drawable.noka_y07_yuru6, R.drawable.noka_y07_yuru7, R.drawable.noka_y07_yuru8, R.drawable.noka_y07_yuru9, R.drawable.noka_y07_yuru10, R.drawable.noka_y07_yuru11, R.drawable.noka_y07_yuru12})),
            TuplesKt.to("y08", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y08_yuru1, R.drawable.noka_y08_yuru2, R.drawable.noka_y08_yuru3, R.drawable.noka_y08_yuru4, R.drawable.noka_y08_yuru5, R.drawable.noka_y08_yuru6, R.drawable.noka_y08_yuru7, R.drawable.noka_y08_yuru8, R.drawable.noka_y08_yuru9, R.drawable.noka_y08_yuru10, R.drawable.noka_y08_yuru11, R.drawable.noka_y08_yuru12})),
            TuplesKt.to("y09", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y09_yuru1, R.drawable.noka_y09_yuru2, R.drawable.noka_y09_yuru3, R.drawable.noka_y09_yuru4, R.drawable.noka_y09_yuru5, R.drawable.noka_y09_yuru6, R.drawable.noka_y09_yuru7, R.drawable.noka_y09_yuru8, R.drawable.noka_y09_yuru9, R.drawable.noka_y09_yuru10, R.drawable.noka_y09_yuru11, R.drawable.noka_y09_yuru12})),
            TuplesKt.to("y10", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y10_yuru1, R.drawable.noka_y10_yuru2, R.drawable.noka_y10_yuru3, R.drawable.noka_y10_yuru4, R.drawable.noka_y10_yuru5, R.drawable.noka_y10_yuru6, R.drawable.noka_y10_yuru7, R.drawable.noka_y10_yuru8, R.drawable.noka_y10_yuru9, R.drawable.noka_y10_yuru10, R.drawable.noka_y10_yuru11, R.drawable.noka_y10_yuru12})),
            TuplesKt.to("y11", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y11_yuru1, R.drawable.noka_y11_yuru2, R.drawable.noka_y11_yuru3, R.drawable.noka_y11_yuru4, R.drawable.noka_y11_yuru5, R.drawable.noka_y11_yuru6, R.drawable.noka_y11_yuru7, R.drawable.noka_y11_yuru8, R.drawable.noka_y11_yuru9, R.drawable.noka_y11_yuru10, R.drawable.noka_y11_yuru11, R.drawable.noka_y11_yuru12})),
            TuplesKt.to("y12", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y12_yuru1, R.drawable.noka_y12_yuru2, R.drawable.noka_y12_yuru3, R.drawable.noka_y12_yuru4, R.drawable.noka_y12_yuru5, R.drawable.noka_y12_yuru6, R.drawable.noka_y12_yuru7, R.drawable.noka_y12_yuru8, R.drawable.noka_y12_yuru9, R.drawable.noka_y12_yuru10, R.drawable.noka_y12_yuru11, R.drawable.noka_y12_yuru12})),
            TuplesKt.to("y13", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y13_yuru1, R.drawable.noka_y13_yuru2, R.drawable.noka_y13_yuru3, R.drawable.noka_y13_yuru4, R.drawable.noka_y13_yuru5, R.drawable.noka_y13_yuru6, R.drawable.noka_y13_yuru7, R.drawable.noka_y13_yuru8, R.drawable.noka_y13_yuru9, R.drawable.noka_y13_yuru10, R.drawable.noka_y13_yuru11, R.drawable.noka_y13_yuru12})),
            TuplesKt.to("y14", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y14_yuru1, R.drawable.noka_y14_yuru2, R.drawable.noka_y14_yuru3, R.drawable.noka_y14_yuru4, R.drawable.noka_y14_yuru5, R.drawable.noka_y14_yuru6, R.drawable.noka_y14_yuru7, R.drawable.noka_y14_yuru8, R.drawable.noka_y14_yuru9, R.drawable.noka_y14_yuru10, R.drawable.noka_y14_yuru11, R.drawable.noka_y14_yuru12})),
            TuplesKt.to("y15", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y15_yuru1, R.drawable.noka_y15_yuru2, R.drawable.noka_y15_yuru3, R.drawable.noka_y15_yuru4, R.drawable.noka_y15_yuru5, R.drawable.noka_y15_yuru6, R.drawable.noka_y15_yuru7, R.drawable.noka_y15_yuru8, R.drawable.noka_y15_yuru9, R.drawable.noka_y15_yuru10, R.drawable.noka_y15_yuru11, R.drawable.noka_y15_yuru12})),
            TuplesKt.to("y16", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y16_yuru1, R.drawable.noka_y16_yuru2, R.drawable.noka_y16_yuru3, R.drawable.noka_y16_yuru4, R.drawable.noka_y16_yuru5, R.drawable.noka_y16_yuru6, R.drawable.noka_y16_yuru7, R.drawable.noka_y16_yuru8, R.drawable.noka_y16_yuru9, R.drawable.noka_y16_yuru10, R.drawable.noka_y16_yuru11, R.drawable.noka_y16_yuru12})),
            TuplesKt.to("y17", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y17_yuru1, R.drawable.noka_y17_yuru2, R.drawable.noka_y17_yuru3, R.drawable.noka_y17_yuru4, R.drawable.noka_y17_yuru5, R.drawable.noka_y17_yuru6, R.drawable.noka_y17_yuru7, R.drawable.noka_y17_yuru8, R.drawable.noka_y17_yuru9, R.drawable.noka_y17_yuru10, R.drawable.noka_y17_yuru11, R.drawable.noka_y17_yuru12})),
            TuplesKt.to("y18", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y18_yuru1, R.drawable.noka_y18_yuru2, R.drawable.noka_y18_yuru3, R.drawable.noka_y18_yuru4, R.drawable.noka_y18_yuru5, R.drawable.noka_y18_yuru6, R.drawable.noka_y18_yuru7, R.drawable.noka_y18_yuru8, R.drawable.noka_y18_yuru9, R.drawable.noka_y18_yuru10, R.drawable.noka_y18_yuru11, R.drawable.noka_y18_yuru12})),
            TuplesKt.to("y19", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y19_yuru1, R.drawable.noka_y19_yuru2, R.drawable.noka_y19_yuru3, R.drawable.noka_y19_yuru4, R.drawable.noka_y19_yuru5, R.drawable.noka_y19_yuru6, R.drawable.noka_y19_yuru7, R.drawable.noka_y19_yuru8, R.drawable.noka_y19_yuru9, R.drawable.noka_y19_yuru10, R.drawable.noka_y19_yuru11, R.drawable.noka_y19_yuru12}))
    );

    /**
     * Hands out the shared walk-frame map. A lookup with an id outside y01–y19 returns null, so
     * callers need a fallback before indexing into frames. For example, get("y01").get(6) is out
     * of range because that list has indices 0 to 5. get("y02").get(6) is the seventh frame,
     * yuru7.
     */
    public Map<String, List<Integer>> getWalkSprites() {
        return walkSprites;
    }

    /**
     * Back-view animation frames in order, index 0 through 11 for arka1 through arka12. Only ids
     * y02–y19 are present, 18 keys in all, and every list has exactly 12 entries. y01 has a walk
     * list but no back list. A caller that switches from walking to this view must handle null for
     * y01, and for every k, m and p id.
     */
    private static final Map<String, List<Integer>> backSprites = MapsKt.mapOf(
            TuplesKt.to("y02", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y02_arka1, R.drawable.noka_y02_arka2, R.drawable.noka_y02_arka3, R.drawable.noka_y02_arka4, R.drawable.noka_y02_arka5, R.drawable.noka_y02_arka6, R.drawable.noka_y02_arka7, R.drawable.noka_y02_arka8, R.drawable.noka_y02_arka9, R.drawable.noka_y02_arka10, R.drawable.noka_y02_arka11, R.drawable.noka_y02_arka12})),
            TuplesKt.to("y03", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y03_arka1, R.drawable.noka_y03_arka2, R.drawable.noka_y03_arka3, R.drawable.noka_y03_arka4, R.drawable.noka_y03_arka5, R.drawable.noka_y03_arka6, R.drawable.noka_y03_arka7, R.drawable.noka_y03_arka8, R.drawable.noka_y03_arka9, R.drawable.noka_y03_arka10, R.drawable.noka_y03_arka11, R.drawable.noka_y03_arka12})),
            TuplesKt.to("y04", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y04_arka1, R.drawable.noka_y04_arka2, R.drawable.noka_y04_arka3, R.drawable.noka_y04_arka4, R.drawable.noka_y04_arka5, R.drawable.noka_y04_arka6, R.drawable.noka_y04_arka7, R.drawable.noka_y04_arka8, R.drawable.noka_y04_arka9, R.drawable.noka_y04_arka10, R.drawable.noka_y04_arka11, R.drawable.noka_y04_arka12})),
            TuplesKt.to("y05", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y05_arka1, R.drawable.noka_y05_arka2, R.drawable.noka_y05_arka3, R.drawable.noka_y05_arka4, R.drawable.noka_y05_arka5, R.drawable.noka_y05_arka6, R.drawable.noka_y05_arka7, R.drawable.noka_y05_arka8, R.drawable.noka_y05_arka9, R.drawable.noka_y05_arka10, R.drawable.noka_y05_arka11, R.drawable.noka_y05_arka12})),
            TuplesKt.to("y06", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y06_arka1, R.drawable.noka_y06_arka2, R.drawable.noka_y06_arka3, R.drawable.noka_y06_arka4, R.drawable.noka_y06_arka5, R.drawable.noka_y06_arka6, R.drawable.noka_y06_arka7, R.drawable.noka_y06_arka8, R.drawable.noka_y06_arka9, R.drawable.noka_y06_arka10, R.drawable.noka_y06_arka11, R.drawable.noka_y06_arka12})),
            TuplesKt.to("y07", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y07_arka1, R.drawable.noka_y07_arka2, R.drawable.noka_y07_arka3, R.drawable.noka_y07_arka4, R.drawable.noka_y07_arka5, R.drawable.noka_y07_arka6, R.drawable.noka_y07_arka7, R.drawable.noka_y07_arka8, R.drawable.noka_y07_arka9, R.drawable.noka_y07_arka10, R.drawable.noka_y07_arka11, R.drawable.noka_y07_arka12})),
            TuplesKt.to("y08", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y08_arka1, R.drawable.noka_y08_arka2, R.drawable.noka_y08_arka3, R.drawable.noka_y08_arka4, R.drawable.noka_y08_arka5, R.drawable.noka_y08_arka6, R.drawable.noka_y08_arka7, R.drawable.noka_y08_arka8, R.drawable.noka_y08_arka9, R.drawable.noka_y08_arka10, R.drawable.noka_y08_arka11, R.drawable.noka_y08_arka12})),
            TuplesKt.to("y09", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y09_arka1, R.drawable.noka_y09_arka2, R.drawable.noka_y09_arka3, R.drawable.noka_y09_arka4, R.drawable.noka_y09_arka5, R.drawable.noka_y09_arka6, R.drawable.noka_y09_arka7, R.drawable.noka_y09_arka8, R.drawable.noka_y09_arka9, R.drawable.noka_y09_arka10, R.drawable.noka_y09_arka11, R.drawable.noka_y09_arka12})),
            TuplesKt.to("y10", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y10_arka1, R.drawable.noka_y10_arka2, R.drawable.noka_y10_arka3, R.drawable.noka_y10_arka4, R.drawable.noka_y10_arka5, R.drawable.noka_y10_arka6, R.drawable.noka_y10_arka7, R.drawable.noka_y10_arka8, R.drawable.noka_y10_arka9, R.drawable.noka_y10_arka10, R.drawable.noka_y10_arka11, R.drawable.noka_y10_arka12})),
            TuplesKt.to("y11", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y11_arka1, R.drawable.noka_y11_arka2, R.drawable.noka_y11_arka3, R.drawable.noka_y11_arka4, R.drawable.noka_y11_arka5, R.drawable.noka_y11_arka6, R.drawable.noka_y11_arka7, R.drawable.noka_y11_arka8, R.drawable.noka_y11_arka9, R.drawable.noka_y11_arka10, R.drawable.noka_y11_arka11, R.drawable.noka_y11_arka12})),
            TuplesKt.to("y12", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y12_arka1, R.drawable.noka_y12_arka2, R.drawable.noka_y12_arka3, R.drawable.noka_y12_arka4, R.drawable.noka_y12_arka5, R.drawable.noka_y12_arka6, R.drawable.noka_y12_arka7, R.drawable.noka_y12_arka8, R.drawable.noka_y12_arka9, R.drawable.noka_y12_arka10, R.drawable.noka_y12_arka11, R.drawable.noka_y12_arka12})),
            TuplesKt.to("y13", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y13_arka1, R.drawable.noka_y13_arka2, R.drawable.noka_y13_arka3, R.drawable.noka_y13_arka4, R.drawable.noka_y13_arka5, R.drawable.noka_y13_arka6, R.drawable.noka_y13_arka7, R.drawable.noka_y13_arka8, R.drawable.noka_y13_arka9, R.drawable.noka_y13_arka10, R.drawable.noka_y13_arka11, R.drawable.noka_y13_arka12})),
            TuplesKt.to("y14", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y14_arka1, R.drawable.noka_y14_arka2, R.drawable.noka_y14_arka3, R.drawable.noka_y14_arka4, R.drawable.noka_y14_arka5, R.drawable.noka_y14_arka6, R.drawable.noka_y14_arka7, R.drawable.noka_y14_arka8, R.drawable.noka_y14_arka9, R.drawable.noka_y14_arka10, R.drawable.noka_y14_arka11, R.drawable.noka_y14_arka12})),
            TuplesKt.to("y15", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y15_arka1, R.drawable.noka_y15_arka2, R.drawable.noka_y15_arka3, R.drawable.noka_y15_arka4, R.drawable.noka_y15_arka5, R.drawable.noka_y15_arka6, R.drawable.noka_y15_arka7, R.drawable.noka_y15_arka8, R.drawable.noka_y15_arka9, R.drawable.noka_y15_arka10, R.drawable.noka_y15_arka11, R.drawable.noka_y15_arka12})),
            TuplesKt.to("y16", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y16_arka1, R.drawable.noka_y16_arka2, R.drawable.noka_y16_arka3, R.drawable.noka_y16_arka4, R.drawable.noka_y16_arka5, R.drawable.noka_y16_arka6, R.drawable.noka_y16_arka7, R.drawable.noka_y16_arka8, R.drawable.noka_y16_arka9, R.drawable.noka_y16_arka10, R.drawable.noka_y16_arka11, R.drawable.noka_y16_arka12})),
            TuplesKt.to("y17", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y17_arka1, R.drawable.noka_y17_arka2, R.drawable.noka_y17_arka3, R.drawable.noka_y17_arka4, R.drawable.noka_y17_arka5, R.drawable.noka_y17_arka6, R.drawable.noka_y17_arka7, R.drawable.noka_y17_arka8, R.drawable.noka_y17_arka9, R.drawable.noka_y17_arka10, R.drawable.noka_y17_arka11, R.drawable.noka_y17_arka12})),
            TuplesKt.to("y18", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y18_arka1, R.drawable.noka_y18_arka2, R.drawable.noka_y18_arka3, R.drawable.noka_y18_arka4, R.drawable.noka_y18_arka5, R.drawable.noka_y18_arka6, R.drawable.noka_y18_arka7, R.drawable.noka_y18_arka8, R.drawable.noka_y18_arka9, R.drawable.noka_y18_arka10, R.drawable.noka_y18_arka11, R.drawable.noka_y18_arka12})),
            TuplesKt.to("y19", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y19_arka1, R.drawable.noka_y19_arka2, R.drawable.noka_y19_arka3, R.drawable.noka_y19_arka4, R.drawable.noka_y19_arka5, R.drawable.noka_y19_arka6, R.drawable.noka_y19_arka7, R.drawable.noka_y19_arka8, R.drawable.noka_y19_arka9, R.drawable.noka_y19_arka10, R.drawable.noka_y19_arka11, R.drawable.noka_y19_arka12}))
    );

    /**
     * Returns the shared back-frame map unchanged, with no copy. It has the same key set as the
     * front and dance tables, so a presence check against one of those three maps also holds for
     * the other two, as long as all three are edited together.
     */
    public Map<String, List<Integer>> getBackSprites() {
        return backSprites;
    }

    /**
     * Dance frames for y02–y19, each list running from dans1 at index 0 to dans12 at index 11. The
     * keys match those of backSprites and frontSprites, and every list has the same length of 12.
     * So a frame index that is valid for one of these three animations is valid for the others
     * with the same id.
     */
    private static final Map<String, List<Integer>> danceSprites = MapsKt.mapOf(
            TuplesKt.to("y02", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y02_dans1, R.drawable.noka_y02_dans2, R.drawable.noka_y02_dans3, R.drawable.noka_y02_dans4, R.drawable.noka_y02_dans5, R.drawable.noka_y02_dans6, R.drawable.noka_y02_dans7, R.drawable.noka_y02_dans8, R.drawable.noka_y02_dans9, R.drawable.noka_y02_dans10, R.drawable.noka_y02_dans11, R.drawable.noka_y02_dans12})),
            TuplesKt.to("y03", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y03_dans1, R.drawable.noka_y03_dans2, R.drawable.noka_y03_dans3, R.drawable.noka_y03_dans4, R.drawable.noka_y03_dans5, R.drawable.noka_y03_dans6, R.drawable.noka_y03_dans7, R.drawable.noka_y03_dans8, R.drawable.noka_y03_dans9, R.drawable.noka_y03_dans10, R.drawable.noka_y03_dans11, R.drawable.noka_y03_dans12})),
            TuplesKt.to("y04", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y04_dans1, R.drawable.noka_y04_dans2, R.drawable.noka_y04_dans3, R.drawable.noka_y04_dans4, R.drawable.noka_y04_dans5, R.drawable.noka_y04_dans6, R.drawable.noka_y04_dans7, R.drawable.noka_y04_dans8, R.drawable.noka_y04_dans9, R.drawable.noka_y04_dans10, R.drawable.noka_y04_dans11, R.drawable.noka_y04_dans12})),
            TuplesKt.to("y05", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y05_dans1, R.drawable.noka_y05_dans2, R.drawable.noka_y05_dans3, R.drawable.noka_y05_dans4, R.drawable.noka_y05_dans5, R.drawable.noka_y05_dans6, R.drawable.noka_y05_dans7, R.drawable.noka_y05_dans8, R.drawable.noka_y05_dans9, R.drawable.noka_y05_dans10, R.drawable.noka_y05_dans11, R.drawable.noka_y05_dans12})),
            TuplesKt.to("y06", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y06_dans1, R.drawable.noka_y06_dans2, R.drawable.noka_y06_dans3, R.drawable.noka_y06_dans4, R.drawable.noka_y06_dans5, R.drawable.noka_y06_dans6, R.drawable.noka_y06_dans7, R.drawable.noka_y06_dans8, R.drawable.noka_y06_dans9, R.drawable.noka_y06_dans10, R.drawable.noka_y06_dans11, R.drawable.noka_y06_dans12})),
            TuplesKt.to("y07", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y07_dans1, R.drawable.noka_y07_dans2, R.drawable.noka_y07_dans3, R.drawable.noka_y07_dans4, R.drawable.noka_y07_dans5, R.drawable.noka_y07_dans6, R.drawable.noka_y07_dans7, R.drawable.noka_y07_dans8, R.drawable.noka_y07_dans9, R.drawable.noka_y07_dans10, R.drawable.noka_y07_dans11, R.drawable.noka_y07_dans12})),
            TuplesKt.to("y08", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y08_dans1, R.drawable.noka_y08_dans2, R.drawable.noka_y08_dans3, R.drawable.noka_y08_dans4, R.drawable.noka_y08_dans5, R.drawable.noka_y08_dans6, R.drawable.noka_y08_dans7, R.drawable.noka_y08_dans8, R.drawable.noka_y08_dans9, R.drawable.noka_y08_dans10, R.drawable.noka_y08_dans11, R.drawable.noka_y08_dans12})),
            TuplesKt.to("y09", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y09_dans1, R.drawable.noka_y09_dans2, R.drawable.noka_y09_dans3, R.drawable.noka_y09_dans4, R.drawable.noka_y09_dans5, R.drawable.noka_y09_dans6, R.drawable.noka_y09_dans7, R.drawable.noka_y09_dans8, R.drawable.noka_y09_dans9, R.drawable.noka_y09_dans10, R.drawable.noka_y09_dans11, R.drawable.noka_y09_dans12})),
            TuplesKt.to("y10", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y10_dans1, R.drawable.noka_y10_dans2, R.drawable.noka_y10_dans3, R.drawable.noka_y10_dans4, R.drawable.noka_y10_dans5, R.drawable.noka_y10_dans6, R.drawable.noka_y10_dans7, R.drawable.noka_y10_dans8, R.drawable.noka_y10_dans9, R.drawable.noka_y10_dans10, R.drawable.noka_y10_dans11, R.drawable.noka_y10_dans12})),
            TuplesKt.to("y11", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y11_dans1, R.drawable.noka_y11_dans2, R.drawable.noka_y11_dans3, R.drawable.noka_y11_dans4, R.drawable.noka_y11_dans5, R.drawable.noka_y11_dans6, R.drawable.noka_y11_dans7, R.drawable.noka_y11_dans8, R.drawable.noka_y11_dans9, R.drawable.noka_y11_dans10, R.drawable.noka_y11_dans11, R.drawable.noka_y11_dans12})),
            TuplesKt.to("y12", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y12_dans1, R.drawable.noka_y12_dans2, R.drawable.noka_y12_dans3, R.drawable.noka_y12_dans4, R.drawable.noka_y12_dans5, R.drawable.noka_y12_dans6, R.drawable.noka_y12_dans7, R.drawable.noka_y12_dans8, R.drawable.noka_y12_dans9, R.drawable.noka_y12_dans10, R.drawable.noka_y12_dans11, R.drawable.noka_y12_dans12})),
            TuplesKt.to("y13", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y13_dans1, R.drawable.noka_y13_dans2, R.drawable.noka_y13_dans3, R.drawable.noka_y13_dans4, R.drawable.noka_y13_dans5, R.drawable.noka_y13_dans6, R.drawable.noka_y13_dans7, R.drawable.noka_y13_dans8, R.drawable.noka_y13_dans9, R.drawable.noka_y13_dans10, R.drawable.noka_y13_dans11, R.drawable.noka_y13_dans12})),
            TuplesKt.to("y14", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y14_dans1, R.drawable.noka_y14_dans2, R.drawable.noka_y14_dans3, R.drawable.noka_y14_dans4, R.drawable.noka_y14_dans5, R.drawable.noka_y14_dans6, R.drawable.noka_y14_dans7, R.drawable.noka_y14_dans8, R.drawable.noka_y14_dans9, R.drawable.noka_y14_dans10, R.drawable.noka_y14_dans11, R.drawable.noka_y14_dans12})),
            TuplesKt.to("y15", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y15_dans1, R.drawable.noka_y15_dans2, R.drawable.noka_y15_dans3, R.drawable.noka_y15_dans4, R.drawable.noka_y15_dans5, R.drawable.noka_y15_dans6, R.drawable.noka_y15_dans7, R.drawable.noka_y15_dans8, R.drawable.noka_y15_dans9, R.drawable.noka_y15_dans10, R.drawable.noka_y15_dans11, R.drawable.noka_y15_dans12})),
            TuplesKt.to("y16", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y16_dans1, R.drawable.noka_y16_dans2, R.drawable.noka_y16_dans3, R.drawable.noka_y16_dans4, R.drawable.noka_y16_dans5, R.drawable.noka_y16_dans6, R.drawable.noka_y16_dans7, R.drawable.noka_y16_dans8, R.drawable.noka_y16_dans9, R.drawable.noka_y16_dans10, R.drawable.noka_y16_dans11, R.drawable.noka_y16_dans12})),
            TuplesKt.to("y17", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y17_dans1, R.drawable.noka_y17_dans2, R.drawable.noka_y17_dans3, R.drawable.noka_y17_dans4, R.drawable.noka_y17_dans5, R.drawable.noka_y17_dans6, R.drawable.noka_y17_dans7, R.drawable.noka_y17_dans8, R.drawable.noka_y17_dans9, R.drawable.noka_y17_dans10, R.drawable.noka_y17_dans11, R.drawable.noka_y17_dans12})),
            TuplesKt.to("y18", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y18_dans1, R.drawable.noka_y18_dans2, R.drawable.noka_y18_dans3, R.drawable.noka_y18_dans4, R.drawable.noka_y18_dans5, R.drawable.noka_y18_dans6, R.drawable.noka_y18_dans7, R.drawable.noka_y18_dans8, R.drawable.noka_y18_dans9, R.drawable.noka_y18_dans10, R.drawable.noka_y18_dans11, R.drawable.noka_y18_dans12})),
            TuplesKt.to("y19", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y19_dans1, R.drawable.noka_y19_dans2, R.drawable.noka_y19_dans3, R.drawable.noka_y19_dans4, R.drawable.noka_y19_dans5, R.drawable.noka_y19_dans6, R.drawable.noka_y19_dans7, R.drawable.noka_y19_dans8, R.drawable.noka_y19_dans9, R.drawable.noka_y19_dans10, R.drawable.noka_y19_dans11, R.drawable.noka_y19_dans12}))
    );

    /**
     * Gives callers the shared dance-frame map. A get for y01, or for any k, m or p id, yields
     * null because those ids were never inserted here.
     */
    public Map<String, List<Integer>> getDanceSprites() {
        return danceSprites;
    }

    /**
     * Front-view frames for y02–y19, twelve per id, ordered from on1 at index 0 to on12 at index
     * 11. Adding a new y id means adding matching entries to the back and dance maps too, if the
     * shared-key pattern of the three tables is to hold. Each drawable named here must also exist
     * as a resource for the code to compile.
     */
    private static final Map<String, List<Integer>> frontSprites = MapsKt.mapOf(
            TuplesKt.to("y02", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y02_on1, R.drawable.noka_y02_on2, R.drawable.noka_y02_on3, R.drawable.noka_y02_on4, R.drawable.noka_y02_on5, R.drawable.noka_y02_on6, R.drawable.noka_y02_on7, R.drawable.noka_y02_on8, R.drawable.noka_y02_on9, R.drawable.noka_y02_on10, R.drawable.noka_y02_on11, R.drawable.noka_y02_on12})),
            TuplesKt.to("y03", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y03_on1, R.drawable.noka_y03_on2, R.drawable.noka_y03_on3, R.drawable.noka_y03_on4, R.drawable.noka_y03_on5, R.drawable.noka_y03_on6, R.drawable.noka_y03_on7, R.drawable.noka_y03_on8, R.drawable.noka_y03_on9, R.drawable.noka_y03_on10, R.drawable.noka_y03_on11, R.drawable.noka_y03_on12})),
            TuplesKt.to("y04", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y04_on1, R.drawable.noka_y04_on2, R.drawable.noka_y04_on3, R.drawable.noka_y04_on4, R.drawable.noka_y04_on5, R.drawable.noka_y04_on6, R.drawable.noka_y04_on7, R.drawable.noka_y04_on8, R.drawable.noka_y04_on9, R.drawable.noka_y04_on10, R.drawable.noka_y04_on11, R.drawable.noka_y04_on12})),
            TuplesKt.to("y05", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y05_on1, R.drawable.noka_y05_on2, R.drawable.noka_y05_on3, R.drawable.noka_y05_on4, R.drawable.noka_y05_on5, R.drawable.noka_y05_on6, R.drawable.noka_y05_on7, R.drawable.noka_y05_on8, R.drawable.noka_y05_on9, R.drawable.noka_y05_on10, R.drawable.noka_y05_on11, R.drawable.noka_y05_on12})),
            TuplesKt.to("y06", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y06_on1, R.drawable.noka_y06_on2, R.drawable.noka_y06_on3, R.drawable.noka_y06_on4, R.drawable.noka_y06_on5, R.drawable.noka_y06_on6, R.drawable.noka_y06_on7, R.drawable.noka_y06_on8, R.drawable.noka_y06_on9, R.drawable.noka_y06_on10, R.drawable.noka_y06_on11, R.drawable.noka_y06_on12})),
            TuplesKt.to("y07", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y07_on1, R.drawable.noka_y07_on2, R.drawable.noka_y07_on3, R.drawable.noka_y07_on4, R.drawable.noka_y07_on5, R.drawable.noka_y07_on6, R.drawable.noka_y07_on7, R.drawable.noka_y07_on8, R.drawable.noka_y07_on9, R.drawable.noka_y07_on10, R.drawable.noka_y07_on11, R.drawable.noka_y07_on12})),
            TuplesKt.to("y08", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y08_on1, R.drawable.noka_y08_on2, R.drawable.noka_y08_on3, R.drawable.noka_y08_on4, R.drawable.noka_y08_on5, R.drawable.noka_y08_on6, R.drawable.noka_y08_on7, R.drawable.noka_y08_on8, R.drawable.noka_y08_on9, R.drawable.noka_y08_on10, R.drawable.noka_y08_on11, R.drawable.noka_y08_on12})),
            TuplesKt.to("y09", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y09_on1, R.drawable.noka_y09_on2, R.drawable.noka_y09_on3, R.drawable.noka_y09_on4, R.drawable.noka_y09_on5, R.drawable.noka_y09_on6, R.drawable.noka_y09_on7, R.drawable.noka_y09_on8, R.drawable.noka_y09_on9, R.drawable.noka_y09_on10, R.drawable.noka_y09_on11, R.drawable.noka_y09_on12})),
            TuplesKt.to("y10", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y10_on1, R.drawable.noka_y10_on2, R.drawable.noka_y10_on3, R.drawable.noka_y10_on4, R.drawable.noka_y10_on5, R.drawable.noka_y10_on6, R.drawable.noka_y10_on7, R.drawable.noka_y10_on8, R.drawable.noka_y10_on9, R.drawable.noka_y10_on10, R.drawable.noka_y10_on11, R.drawable.noka_y10_on12})),
            TuplesKt.to("y11", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y11_on1, R.drawable.noka_y11_on2, R.drawable.noka_y11_on3, R.drawable.noka_y11_on4, R.drawable.noka_y11_on5, R.drawable.noka_y11_on6, R.drawable.noka_y11_on7, R.drawable.noka_y11_on8, R.drawable.noka_y11_on9, R.drawable.noka_y11_on10, R.drawable.noka_y11_on11, R.drawable.noka_y11_on12})),
            TuplesKt.to("y12", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y12_on1, R.drawable.noka_y12_on2, R.drawable.noka_y12_on3, R.drawable.noka_y12_on4, R.drawable.noka_y12_on5, R.drawable.noka_y12_on6, R.drawable.noka_y12_on7, R.drawable.noka_y12_on8, R.drawable.noka_y12_on9, R.drawable.noka_y12_on10, R.drawable.noka_y12_on11, R.drawable.noka_y12_on12})),
            TuplesKt.to("y13", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y13_on1, R.drawable.noka_y13_on2, R.drawable.noka_y13_on3, R.drawable.noka_y13_on4, R.drawable.noka_y13_on5, R.drawable.noka_y13_on6, R.drawable.noka_y13_on7, R.drawable.noka_y13_on8, R.drawable.noka_y13_on9, R.drawable.noka_y13_on10, R.drawable.noka_y13_on11, R.drawable.noka_y13_on12})),
            TuplesKt.to("y14", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y14_on1, R.drawable.noka_y14_on2, R.drawable.noka_y14_on3, R.drawable.noka_y14_on4, R.drawable.noka_y14_on5, R.drawable.noka_y14_on6, R.drawable.noka_y14_on7, R.drawable.noka_y14_on8, R.drawable.noka_y14_on9, R.drawable.noka_y14_on10, R.drawable.noka_y14_on11, R.drawable.noka_y14_on12})),
            TuplesKt.to("y15", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y15_on1, R.drawable.noka_y15_on2, R.drawable.noka_y15_on3, R.drawable.noka_y15_on4, R.drawable.noka_y15_on5, R.drawable.noka_y15_on6, R.drawable.noka_y15_on7, R.drawable.noka_y15_on8, R.drawable.noka_y15_on9, R.drawable.noka_y15_on10, R.drawable.noka_y15_on11, R.drawable.noka_y15_on12})),
            TuplesKt.to("y16", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y16_on1, R.drawable.noka_y16_on2, R.drawable.noka_y16_on3, R.drawable.noka_y16_on4, R.drawable.noka_y16_on5, R.drawable.noka_y16_on6, R.drawable.noka_y16_on7, R.drawable.noka_y16_on8, R.drawable.noka_y16_on9, R.drawable.noka_y16_on10, R.drawable.noka_y16_on11, R.drawable.noka_y16_on12})),
            TuplesKt.to("y17", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y17_on1, R.drawable.noka_y17_on2, R.drawable.noka_y17_on3, R.drawable.noka_y17_on4, R.drawable.noka_y17_on5, R.drawable.noka_y17_on6, R.drawable.noka_y17_on7, R.drawable.noka_y17_on8, R.drawable.noka_y17_on9, R.drawable.noka_y17_on10, R.drawable.noka_y17_on11, R.drawable.noka_y17_on12})),
            TuplesKt.to("y18", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y18_on1, R.drawable.noka_y18_on2, R.drawable.noka_y18_on3, R.drawable.noka_y18_on4, R.drawable.noka_y18_on5, R.drawable.noka_y18_on6, R.drawable.noka_y18_on7, R.drawable.noka_y18_on8, R.drawable.noka_y18_on9, R.drawable.noka_y18_on10, R.drawable.noka_y18_on11, R.drawable.noka_y18_on12})),
            TuplesKt.to("y19", CollectionsKt.listOf(new Integer[]{R.drawable.noka_y19_on1, R.drawable.noka_y19_on2, R.drawable.noka_y19_on3, R.drawable.noka_y19_on4, R.drawable.noka_y19_on5, R.drawable.noka_y19_on6, R.drawable.noka_y19_on7, R.drawable.noka_y19_on8, R.drawable.noka_y19_on9, R.drawable.noka_y19_on10, R.drawable.noka_y19_on11, R.drawable.noka_y19_on12}))
    );

    /**
     * Returns the shared front-frame map itself, not a copy.
     */
    public Map<String, List<Integer>> getFrontSprites() {
        return frontSprites;
    }

    /**
     * Portrait sprites — p01, p02, p03, p04 (only p04 has oturan + ayakta).
     */
    private static final Map<String, Pair> portraitSprites = MapsKt.mapOf(
            TuplesKt.to("p01", TuplesKt.to(R.drawable.noka_p01_ayakta, null)),
            TuplesKt.to("p02", TuplesKt.to(R.drawable.noka_p02_ayakta, null)),
            TuplesKt.to("p03", TuplesKt.to(R.drawable.noka_p03_ayakta, null)),
            TuplesKt.to("p04", TuplesKt.to(R.drawable.noka_p04_oturan, R.drawable.noka_p04_ayakta))
    );

    /**
     * The pair layout differs from getSittingStandingSprites. For p01, p02 and p03, the ayakta id
     * sits in first and second is null. Only p04 follows the oturan-first, ayakta-second order. A
     * caller that always reads second for the standing image gets null for three of the four ids.
     * A caller that always reads first gets the sitting image only for p04. The returned map is
     * the stored static instance.
     */
    public Map<String, Pair> getPortraitSprites() {
        return portraitSprites;
    }

    /**
     * The only ids pickKey can return, and their order sets the mapping from remainder to id:
     * remainder 0 is k01, 1 is k02 and 2 is k03. Each of these ids appears in the sitting and
     * standing table, though none has a walk, back, front or dance entry. Adding a key changes the
     * divisor in pickKey, so the same seed may map to a different id afterwards.
     */
    private static final List<String> spriteKeys = CollectionsKt.listOf(new String[]{"k01", "k02", "k03"});

    /**
     * A hand-set constant, not computed from spriteKeys or from any sprite map, so editing those
     * tables leaves it at 8. Like any static final primitive with a literal initializer, it is
     * inlined into callers at compile time.
     */
    public static final int spriteCount = 8;

    /**
     * Reduces the seed with Math.floorMod against the key count, currently 3. floorMod always
     * returns a value from 0 up to size minus 1, even for negative seeds. With seed 7 it gives 1
     * and returns "k02". With seed -1 it gives 2 and returns "k03", where Java's % operator would
     * give -1 and make get throw. The cast to int is safe because the remainder is below the list
     * size. Equal seeds always yield the same id while spriteKeys stays unchanged.
     */
    public String pickKey(long seed) {
        return spriteKeys.get((int) Math.floorMod(seed, (long) spriteKeys.size()));
    }
}

package com.pelvalin.app.ui.room.noka

import D.x0_2
import Z.m_2

object NokaComposables {
    // Each content lambda is wrapped with its fixed composition key
    val firstButtonContent: Function3<x0_2, m_2, Int, Unit> = h0.d_2(606836407, FirstButtonContent, false)
    val secondButtonContent: Function3<x0_2, m_2, Int, Unit> = h0.d_2(172330809, SecondButtonContent, false)
    /**
     * Dialog and hint text take no scope parameter, unlike the three button contents, so they are
     * Function2.
     */
    val dialogTextContent: Function2<m_2, Int, Unit> = h0.d_2(-242808578, DialogTextContent, false)
    val thirdButtonContent: Function3<x0_2, m_2, Int, Unit> = h0.d_2(-1687983776, ThirdButtonContent, false)
    val hintTextContent: Function2<m_2, Int, Unit> = h0.d_2(2141939175, HintTextContent, false)
}

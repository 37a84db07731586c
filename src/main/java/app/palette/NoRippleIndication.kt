package app.palette

/**
 * Stateless singleton: identity equality and a fixed hash keep every use of it equal to every
 * other.
 */
object NoRippleIndication : y.f0_2 {
    override fun b(interactionSource: C.k_2): K0.m_2 {
        return PressIndicationNode(interactionSource)
    }

    override fun equals(other: Any?): Boolean {
        return other === this
    }

    override fun hashCode(): Int {
        return 31250
    }
}

package app.family

/** The list-row key selectors are the single-argument [MomentLambda] kinds (4: moment id, 24: prize id). */
typealias RowKeySelector = MomentLambda

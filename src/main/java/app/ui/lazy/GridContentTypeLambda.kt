package app.ui.lazy

/** The grid's content type: the same lambda as the lists'. */
typealias GridContentTypeLambda = app.lists.ContentTypeLambda
